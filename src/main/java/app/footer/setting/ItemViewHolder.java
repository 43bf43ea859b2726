/*
 * Shows one menu entry row with its colour icon and title, and reacts to drags. The row has a
 * pressed background while held, and goes back to normal and calls the DragFinishListener when
 * released. The layout also contains a title view, which bind shows instead of the item layout for
 * a title entry.
 */
package app.footer.setting;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.footer.FooterItem2;

public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
    public ImageView icon;
    public TextView name;
    public View layout;
    public TextView titleView;
    /**
     * This may be null, so onItemClear checks it before calling.
     */
    public DragFinishListener dragListener;

    public ItemViewHolder(View itemView, DragFinishListener dragFinishListener) {
        super(itemView);
        icon = itemView.findViewById(R.id.app_icon_iv);
        name = itemView.findViewById(R.id.app_name_tv);
        layout = itemView.findViewById(R.id.app_layout);
        titleView = itemView.findViewById(R.id.app_set_title);
        dragListener = dragFinishListener;
    }

    public void bind(FooterSettingEntry bean) {
        FooterItem2 menuItem = bean.getFooterItem();
        // For a non-title entry menuItem must be non-null, or the icon line below throws.
        if (bean.isTitle()) {
            titleView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            titleView.setText(bean.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);

            // The row shows the item's colour icon, not its normal or focus icon.
            icon.setImageResource(menuItem.getColorRes());
            name.setText(menuItem.getTitleRes());
        }
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(YQLApplication.getApplication().getResources().getColor(R.color.listview_item_press));
    }

    @Override
    public void onItemClear() {
        this.itemView.setBackgroundColor(YQLApplication.getApplication().getResources().getColor(R.color.listview_item_normal));
        // This runs after every drag ends, including a pickup with no move, so the listener can
        // receive an order that has not changed.
        if (dragListener != null) {
            dragListener.onDragFinished();
        }
    }
}
