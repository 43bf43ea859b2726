/*
 * Load-more callback for the search results list. When the activity's hasMore flag is set, it
 * repeats the search with the adapter's current keyword and true as the second argument. Otherwise
 * it returns without starting a request.
 */
package app.collection.search;

import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchCollectionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final SearchCollectionActivity activity;

    public SearchCollectionLoadMoreListener(SearchCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!this.activity.hasMore) return;
        SearchCollectionActivity searchCollectionActivity = this.activity;
        searchCollectionActivity.search(searchCollectionActivity.adapter.getKeyword(), true);
    }
}
