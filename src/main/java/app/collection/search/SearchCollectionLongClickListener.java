/*
 * Forwards a long press on a child view of a search result to the activity. The activity shows an
 * item menu anchored at the pressed view, for the CollectionBean found at that adapter position.
 */
package app.collection.search;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchCollectionLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {

    public final SearchCollectionActivity activity;

    public SearchCollectionLongClickListener(SearchCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        this.activity.showItemMenu(view, (CollectionBean) adapter.getItem(position));
        // Returning true consumes the long press, so the release does not also open the item.
        return true;
    }
}
