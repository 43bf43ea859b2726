/*
 * Delivers search results to the search fragment. Each emitted list goes to setResults, after
 * which the loading indicator is hidden. onError and onComplete also hide the indicator, and
 * onError additionally toasts network_exception using the fragment's context. Being a
 * DisposableObserver, it can be disposed by its owner to stop updates.
 */
package app.collection.search;

import app.util.ToastUtils2;
import app.collection.StringRes;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchFragment;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

public class SearchFragmentObserver extends DisposableObserver<List<CollectionBean>> {

    public final SearchFragment fragment;

    public SearchFragmentObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<CollectionBean> collectionBeanList) {
        this.fragment.setResults(collectionBeanList);
        this.fragment.showLoading(false);
    }

    @Override
    public void onError(Throwable th) {
        this.fragment.showLoading(false);
        ToastUtils2.show(this.fragment.getContext(), StringRes.network_exception);
    }

    @Override
    public void onComplete() {
        this.fragment.showLoading(false);
    }
}
