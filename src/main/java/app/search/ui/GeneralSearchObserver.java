/*
 * Receives one batch of search results for a search fragment and feeds it to the fragment's list
 * adapter, treating the batch either as a fresh result set or as a further page. Thirty items
 * count as a full page, matching the remote strategies' page size.
 */
package app.search.ui;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.v2.AbsSearchFragment;

import java.util.List;

public class GeneralSearchObserver extends SimpleObserver<List<IDisplayBean>> {

    public final AbsSearchFragment fragment;
    public final boolean loadMore;
    public final ResultsCallback callback;

    public GeneralSearchObserver(AbsSearchFragment fragment, boolean loadMore, ResultsCallback callback) {
        this.fragment = fragment;
        this.loadMore = loadMore;
        this.callback = callback;
    }

    @Override
    public void onNext(List<IDisplayBean> ete) {
        // Results that arrive after the fragment is detached, finishing or without an activity are
        // ignored.
        if (fragment.isDetached()
                || fragment.isFinishing()
                || null == fragment.getActivity()) {
            return;
        }
        if (!loadMore) {
            callback.updateEmptyView(ete, loadMore);
            fragment.showResults(ete);
            // Only a full page of 30 enables load more; e.g. 12 results leave it off.
            if (null != ete && ete.size() == 30) {
                fragment.adapter.setEnableLoadMore(true);
            }
        } else {
            // A short page, e.g. 12 items, ends paging with loadMoreEnd and returns before
            // loadMoreComplete.
            if (null != ete && ete.size() < 30) {
                fragment.adapter.loadMoreEnd();
                return;
            }
            if (null != ete) {
                fragment.adapter.addData(ete);
            }
        }
        fragment.adapter.loadMoreComplete();
    }

}
