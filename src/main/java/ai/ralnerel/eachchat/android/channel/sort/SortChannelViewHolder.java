/*
 * Row holder that tints itself while being dragged, restores its color when the gesture ends, and
 * then reports the drag end to the listener the adapter set on it.
 */
package ai.ralnerel.eachchat.android.channel.sort;

import app.resources.AppGlobals;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.channel.R;

public class SortChannelViewHolder extends BaseViewHolder implements ItemTouchHelperViewHolder{

    private DragListener dragListener;

    public SortChannelViewHolder(View view) {
        super(view);

    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(AppGlobals.getAppContext().getResources()
                .getColor(R.color.listview_item_press));
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(AppGlobals.getAppContext().getResources()
                .getColor(R.color.listview_item_normal));
        // Null until the adapter's convert has bound this holder.
        if (dragListener != null){
            dragListener.onEndDrag();
        }
    }
}
