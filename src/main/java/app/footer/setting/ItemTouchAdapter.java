/*
 * Operations DragItemCallback needs from an adapter to reorder rows by dragging.
 */
package app.footer.setting;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchAdapter {
    void onItemMove(int fromPosition, int toPosition);

    boolean canDrag(RecyclerView.ViewHolder viewHolder);
}
