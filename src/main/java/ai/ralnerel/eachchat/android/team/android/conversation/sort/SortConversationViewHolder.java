/*
 * Row holder that highlights itself while being dragged. When the gesture ends, it restores the
 * normal background and notifies the drag-end listener set by the adapter, if any.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.sort;

import app.resources.AppGlobals;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.team.R;

@SuppressWarnings("WeakerAccess")
public class SortConversationViewHolder extends BaseViewHolder implements ItemTouchHelperViewHolder {

    private DragListener dragListener;
    private View view;

    public SortConversationViewHolder(View view) {
        super(view);
    }

    /**
     * Reassigned on each bind, so a recycled holder reports to the current adapter's listener.
     */
    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(AppGlobals.getAppContext().getResources().getColor(R.color.listview_item_press));
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(AppGlobals.getAppContext().getResources().getColor(R.color.listview_item_normal));
        // 拖拽结束，通知监听者
        if (dragListener != null) {
            dragListener.onEndDrag();
        }
    }
}
