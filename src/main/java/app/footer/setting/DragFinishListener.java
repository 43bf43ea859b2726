/*
 * ItemViewHolder calls this after a drag ends and the row's highlight is reset.
 */
package app.footer.setting;

public interface DragFinishListener {

    void onDragFinished();

}
