/*
 * Receives search results for the search activity from an RxJava stream. Each emitted list goes to
 * onSearchResult, and the searching animation is turned off after data, error and completion
 * alike. An error also shows the network_exception toast. As a DisposableObserver, the caller can
 * dispose it to stop receiving results.
 */
package app.collection.search;

import app.util.ToastUtils2;
import app.collection.StringRes;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionActivity;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

public class SearchCollectionObserver extends DisposableObserver<List<CollectionBean>> {

    public final SearchCollectionActivity activity;

    public SearchCollectionObserver(SearchCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<CollectionBean> collectionBeanList) {
        this.activity.onSearchResult(collectionBeanList);
        this.activity.toggleSearchingAnimation(false);
    }

    @Override
    public void onError(Throwable th) {
        this.activity.toggleSearchingAnimation(false);
        ToastUtils2.show(this.activity, StringRes.network_exception);
    }

    @Override
    public void onComplete() {
        this.activity.toggleSearchingAnimation(false);
    }
}
