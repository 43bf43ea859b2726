/*
 * Callbacks an adapter can delegate to for creating, binding and identifying view holders of type
 * T.
 */
package app.backup.prefs;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerDataSource<T extends RecyclerView.ViewHolder> {
    T onCreateViewHolder2(ViewGroup parent);

    void onBindViewHolder2(T holder, int position);

    long getItemId(int position);
}
