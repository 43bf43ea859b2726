/*
 * Single callback that a row holder invokes when dragging that row ends.
 */
package ai.ralnerel.eachchat.android.channel.sort;

public interface DragListener {
    void onEndDrag();
}
