/*
 * Callback fired when a drag of an app row ends.
 */
package ai.ralnerel.eachchat.android.me.app;

public interface DragListener {
    void onEndDrag();
}
