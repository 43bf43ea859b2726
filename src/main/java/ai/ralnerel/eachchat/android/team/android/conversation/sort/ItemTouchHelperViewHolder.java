package ai.ralnerel.eachchat.android.team.android.conversation.sort;

/**
 *  * 回调
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Item 被选中时候的状态改变
     */
    public void onItemSelected();

    /**
     * Item 拖拽结束后状态改变
     */
    public void onItemClear();
}
