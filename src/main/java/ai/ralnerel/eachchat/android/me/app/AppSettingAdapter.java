/*
 * Feeds a RecyclerView that mixes section title rows with app rows and lets app rows be reordered
 * by dragging. Each row's view type comes from AppSettingBean.getItemType, which picks the layout
 * and holder. SimpleItemTouchHelperCallback calls isCanMove and onItemMove, and AppViewHolder is
 * given the DragListener so it can report when a drag ends.
 */
package ai.ralnerel.eachchat.android.me.app;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AppSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    private List<AppSettingBean> data;
    private DragListener dragListener;

    public AppSettingAdapter(Context context, List<AppSettingBean> data, DragListener dragListener) {
        this.context = context;
        this.data = data;
        this.dragListener = dragListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type APP (1) gets the app row layout; any other type, such as TITLE (0), gets the title
        // layout.
        if (viewType == AppSettingBean.APP) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.app_setting_item, parent, false);
            return new AppViewHolder(view, dragListener);
        } else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.app_setting_title_item, parent, false);
            return new AppTitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This dispatch matches onCreateViewHolder: holders not built for APP are
        // AppTitleViewHolder, so the cast holds.
        if (holder instanceof AppViewHolder) {
            ((AppViewHolder) holder).bindView(data.get(position));
        } else {
            ((AppTitleViewHolder) holder).bindView(data.get(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * No row is removed; the callback shown never calls this.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Moves the entry within the shared list, so the caller's list holds the new order once the
     * drag ends.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove, then insert at the target: moving 0 to 2 in [A, B, C] gives [B, C] and then [B,
        // C, A].
        AppSettingBean prev = data.remove(fromPosition);
        data.add(toPosition, prev);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public boolean isCanMove(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof AppViewHolder) {
            return true;
        }
        return false;
    }
}
