/*
 * Handles each batch of message search results for the message search activity. It clears the
 * searching state, then updates the adapter, replacing the list on a fresh search or appending on
 * load more. A page of 30 counts as full.
 */
package app.search.ui;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.v2.SearchMessageActivity;

import android.view.View;

import java.util.List;

public class MessageResultsObserver extends SimpleObserver<List<IDisplayBean>> {

    public final SearchMessageActivity activity;
    public final boolean loadMore;

    public MessageResultsObserver(SearchMessageActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(List<IDisplayBean> data) {
        // The searching state is cleared first, for every batch, including those that end paging
        // early.
        activity.setSearching(false);
        if (!loadMore) {
            // The empty view is only shown here, never hidden; a non-empty result leaves its
            // visibility as it was.
            if (null == data || data.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.adapter.refreshData(data);
            if (null != data && data.size() == 30) {
                activity.adapter.setEnableLoadMore(true);
            }
        } else {
            // Fewer than 30 on a load-more call, e.g. 7, ends paging and skips loadMoreComplete.
            if (null != data && data.size() < 30) {
                activity.adapter.loadMoreEnd();
                return;
            }
            if (null != data) {
                activity.adapter.addData(data);
            }
        }
        activity.adapter.loadMoreComplete();
    }

}
