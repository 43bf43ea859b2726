/*
 * Callback fired when a drag gesture on a list item has ended.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.sort;

public interface DragListener {

    void onEndDrag();
}
