/*
 * Shows one app row: the app's color icon and name, or inline title text when the bean's isTitle
 * flag is set. It turns the row's background to the press color while the row is dragged, restores
 * it afterward, and then tells the DragListener the drag is over.
 */
package ai.ralnerel.eachchat.android.me.app;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.home.view.FooterItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class AppViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    private ImageView appIconIV;
    private TextView appNameTV;
    private View appView;
    private TextView titleView;
    private DragListener dragListener;
    public AppViewHolder(@NonNull View itemView, DragListener dragListener) {
        super(itemView);
        appIconIV = itemView.findViewById(R.id.app_icon_iv);
        appNameTV = itemView.findViewById(R.id.app_name_tv);
        appView = itemView.findViewById(R.id.app_layout);
        // The app row layout also holds a title view, which bindView shows in place of the app
        // when needed.
        titleView = itemView.findViewById(R.id.app_set_title);
        this.dragListener = dragListener;
    }

    public void bindView(AppSettingBean appSettingBean) {
        FooterItem footerItem = appSettingBean.getFooterItem();
        // This branch follows isTitle, not the item type, so it shows a title here only for a bean
        // that has a FooterItem and was set with setTitle(true).
        if (appSettingBean.isTitle()) {
            titleView.setVisibility(View.VISIBLE);
            // Each visibility change is also passed to VdsAgent with the same view and value.
            VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
            appView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(appView, View.GONE);
            titleView.setText(appSettingBean.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleView, View.GONE);
            appView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(appView, View.VISIBLE);
            // Uses the color icon, not the normal or focus one; footerItem must be non-null here,
            // which holds because this holder is only created for APP rows.
            appIconIV.setImageResource(footerItem.getIconColor());
            appNameTV.setText(footerItem.getName());
        }
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(YQLApplication.getContext().getResources().getColor(ai.ralnerel.eachchat.android.R.color.listview_item_press));
    }

    @Override
    public void onItemClear() {
        // Runs after the drag, when the adapter has already reordered its list, so the listener
        // sees the final order.
        itemView.setBackgroundColor(YQLApplication.getContext().getResources().getColor(ai.ralnerel.eachchat.android.R.color.listview_item_normal));
        if (dragListener != null) {
            dragListener.onEndDrag();
        }
    }


}
