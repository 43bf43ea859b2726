/*
 * Drives long-press drag reordering of the footer settings list. ItemTouchHelper asks it which
 * rows may move and in which directions, and it forwards each drag step to the adapter's
 * onItemMove. It also tells row holders when they are picked up and let go. Swipe flags are always
 * 0, so rows are dragged but never swiped, and onSwiped is never reached.
 */
package app.footer.setting;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DragItemCallback extends ItemTouchHelper.Callback {
    /**
     * The adapter decides which rows can be dragged and applies each move to the data.
     */
    public final ItemTouchAdapter adapter;

    public DragItemCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    //是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类RecyclerView则还应该多有LEFT和RIGHT
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows the adapter refuses, such as title rows in FooterSettingAdapter, get no flags and
        // cannot be picked up.
        if (!adapter.canDrag(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    //拖拽切换时的处理
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper that the move was applied, so the drag continues
        // from the target's position; by then the adapter has already moved the data and notified
        // the view.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    //长按选中Item的时候开始调用 （长按拖动才会生效,滑动不会调用）
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When the state is idle the holder may be null, so the cast runs only for an active drag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The cast needs every holder in the list to implement ItemTouchViewHolder; both
            // holders in this package do.
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs once the interaction and its animation are over, so the holder resets its
        // look and reports that the drag finished.
        super.clearView(recyclerView, viewHolder);
        ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
        itemViewHolder.onItemClear();
    }
}
