/*
 * List adapter that reports zero items, with null items and ids of 0, so a list bound to it shows
 * no rows.
 */
package app.chat.group.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class PanelAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
