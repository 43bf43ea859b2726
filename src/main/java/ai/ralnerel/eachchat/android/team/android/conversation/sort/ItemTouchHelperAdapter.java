package ai.ralnerel.eachchat.android.team.android.conversation.sort;

import androidx.recyclerview.widget.RecyclerView;

/**
 *  * 回调
 */
public interface ItemTouchHelperAdapter {

    /**
     * 当一个Item被滑动删除的时候
     * @param position 被删除的数据的位置
     */
    public void onItemDismiss(int position);

    /**
     * 当Item被拖拽的时候
     * @param fromPosition 拖拽前的位置
     * @param toPosition   拖拽后的位置
     */
    public void onItemMove(int fromPosition, int toPosition);

    /**
     * Returning false gives the holder no drag or swipe flags, so it stays in place.
     */
    boolean isCanMove(RecyclerView.ViewHolder viewHolder);
}
