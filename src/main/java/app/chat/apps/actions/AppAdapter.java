/*
 * Supplies rows for a list or grid widget from a list of AppItem entries, each row showing an icon
 * and a name. getView inflates the row layout only when no recycled view is given and caches the
 * two child views in a ViewHolder stored as the view's tag, so recycled rows skip the lookups.
 * Each bound row also records its position under a keyed tag and forwards clicks to the single
 * listener passed in.
 */
package app.chat.apps.actions;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AppAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<AppItem> items = new ArrayList<>();
    public View.OnClickListener listener;

    public AppAdapter(Context context, ArrayList<AppItem> data, View.OnClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // A null list keeps the empty list created at the field, so getCount returns 0 instead of
        // throwing.
        if (data != null) {
            this.items = data;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AppItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(LayoutIds.item_app, null);
            viewHolder.icon = convertView.findViewById(ViewIds.iv_icon);
            viewHolder.name = convertView.findViewById(ViewIds.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AppItem appBean = items.get(position);
        if (appBean != null) {
            viewHolder.icon.setImageResource(appBean.getIcon());
            viewHolder.name.setText(appBean.getName());
            // The keyed tag sits beside the plain tag that holds the ViewHolder, so both survive,
            // and the view passed to onClick carries its row position.
            convertView.setTag(ViewIds.item_pos, position);
            convertView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView icon;
        public TextView name;
    }
}
