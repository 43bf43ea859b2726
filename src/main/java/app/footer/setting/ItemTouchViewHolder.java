/*
 * Hooks a row holder receives when a drag starts and ends.
 */
package app.footer.setting;

public interface ItemTouchViewHolder {

    //选中的Item的状态
    void onItemSelected();

    //完成拖动
    void onItemClear();
}
