package ai.ralnerel.eachchat.android.channel.sort;

/**
 * ItemTouchHelper item touch状态回调监听
 * {@link ai.ralnerel.eachchat.android.channel.sort.SortChannelViewHolder}
 */

public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
