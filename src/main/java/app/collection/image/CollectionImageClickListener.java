/*
 * Routes taps on items of the collected-images grid to the owning fragment. A child tap either
 * toggles the item's selection or opens its detail screen, depending on the fragment's
 * selectionMode flag. A child long press asks the fragment for an item menu anchored at the
 * pressed view. Whole-item clicks and whole-item long clicks do nothing.
 */
package app.collection.image;

import app.collection.CollectionNavigator;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.image.CollectionImageFragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

public class CollectionImageClickListener extends SimpleClickListener {

    public final CollectionImageFragment fragment;

    public CollectionImageClickListener(CollectionImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CollectionBean item = (CollectionBean) adapter.getItem(position);
        // A null item for this position is dropped, so neither selection nor navigation runs for
        // it.
        if (item == null) return;
        if (this.fragment.selectionMode) {
            this.fragment.toggleSelection(item);
        } else {
            CollectionNavigator.openImageDetail(this.fragment.getContext(), item);
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        this.fragment.showItemMenu(view, (CollectionBean) adapter.getItem(position));
    }
}
