/*
 * Operations a touch-helper callback asks of the list: whether a row may move, row moves and row
 * dismissals.
 */
package ai.ralnerel.eachchat.android.channel.sort;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    boolean isCanMove(RecyclerView.ViewHolder viewHolder);
    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
