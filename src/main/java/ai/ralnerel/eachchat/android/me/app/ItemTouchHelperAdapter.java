/*
 * Lets the touch callback ask whether a row may move and move it.
 */
package ai.ralnerel.eachchat.android.me.app;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);
    void onItemMove(int fromPosition, int toPosition);
    boolean isCanMove(RecyclerView.ViewHolder viewHolder);
}
