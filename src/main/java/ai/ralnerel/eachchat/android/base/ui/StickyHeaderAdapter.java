/*
 * Adapter contract grouping rows under shared headers: equal getHeaderId values share a header,
 * NO_HEADER marks rows without one.
 */
package ai.ralnerel.eachchat.android.base.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据联动Adapter
 * @param <T> T
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long NO_HEADER = -1L;

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
