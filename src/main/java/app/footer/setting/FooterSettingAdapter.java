/*
 * Backs the footer menu settings list, where title rows (view type 0) separate draggable item rows
 * (view type 1). It keeps the caller's list object itself, so each reorder made by onItemMove
 * changes that list in place. The DragFinishListener passed to every item holder lets the owner
 * read the new order once a drag ends. DragItemCallback consults canDrag and onItemMove during a
 * drag.
 */
package app.footer.setting;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FooterSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {
    public Context context;
    /**
     * This is the same list the caller passed in; edits here are visible to the caller.
     */
    public List<FooterSettingEntry> items;
    public DragFinishListener dragListener;

    public FooterSettingAdapter(Context context, List<FooterSettingEntry> data, DragFinishListener dragListener) {
        this.context = context;
        this.items = data;
        this.dragListener = dragListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from FooterSettingEntry.getItemType, which is 1 only when the entry
        // wraps a footer item.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.app_setting_item, parent, false);
            return new ItemViewHolder(itemView, dragListener);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.app_setting_title_item, parent, false);
            return new TitleViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch by holder class matches the view type chosen in onCreateViewHolder.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).bind(items.get(position));
        } else {
            ((TitleViewHolder)holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Moves the entry, shifting the rows between, as notifyItemMoved tells the view. For example,
     * from 1 to 3 turns [a,b,c,d] into [a,c,d,b].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        FooterSettingEntry formItem = items.remove(fromPosition);
        items.add(toPosition, formItem);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public boolean canDrag(RecyclerView.ViewHolder viewHolder) {
        // Only item rows can be picked up, but onItemMove does not check the target, so an item
        // dropped over a title row still moves and can cross into the other section.
        return viewHolder instanceof ItemViewHolder;
    }
}
