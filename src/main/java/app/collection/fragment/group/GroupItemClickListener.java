package app.collection.fragment.group;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.CollectionTabFragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

/**
 * Rows of the group favourites tab (type 104). Its adapter binds no child views, so a long press
 * on the row opens the item menu (delete only for 104).
 */
public class GroupItemClickListener extends SimpleClickListener {

    private final CollectionTabFragment fragment;

    public GroupItemClickListener(CollectionTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CollectionBean collectionBean = (CollectionBean) adapter.getItem(position);
        if (collectionBean != null) {
            fragment.showItemMenu(view, collectionBean);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
