/*
 * Lets a row react when a drag starts and ends.
 */
package ai.ralnerel.eachchat.android.me.app;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
