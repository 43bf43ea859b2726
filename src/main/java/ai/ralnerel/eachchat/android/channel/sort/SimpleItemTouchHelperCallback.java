/*
 * Turns RecyclerView drag gestures into list changes through an ItemTouchHelperAdapter, and into
 * row highlighting through the holder's ItemTouchHelperViewHolder methods. getMovementFlags
 * chooses the allowed drag directions per row, onMove forwards each move to the adapter, and
 * onSelectedChanged and clearView mark the start and end of a gesture on the holder. Every holder
 * it receives must implement ItemTouchHelperViewHolder, or the casts fail.
 */
package ai.ralnerel.eachchat.android.channel.sort;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Flags of 0 and 0 make this row neither draggable nor swipeable.
        if (!mAdapter.isCanMove(viewHolder)){
            return makeMovementFlags(0,0);
        }
        final int DRAG_FLAGS = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid layouts let a row move sideways as well as up and down, while other layouts only
        // move it vertically; swipe flags are 0 in both branches.
        if (layoutManager instanceof androidx.recyclerview.widget.GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager){
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }else{
            return makeMovementFlags(DRAG_FLAGS, 0);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        //不同Type，不可拖动。
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move was applied, so the dragged row takes the
        // target's place.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a gesture ends, ItemTouchHelper reports the idle state with a null holder, so only
        // drag or swipe states cast and highlight it.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            final ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the gesture and its settle animation finish; in SortChannelViewHolder,
        // onItemClear restores the row color and notifies the drag listener.
        super.clearView(recyclerView, viewHolder);

        final ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
        itemViewHolder.onItemClear();
    }
}
