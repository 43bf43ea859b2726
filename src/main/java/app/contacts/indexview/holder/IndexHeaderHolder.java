/*
 * Holds a letter header row built by the contacts adapter, looking up its title TextView once when
 * the holder is created.
 */
package app.contacts.indexview.holder;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class IndexHeaderHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public IndexHeaderHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_header);
    }

}
