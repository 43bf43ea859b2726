/*
 * Base for every search kind: subclasses supply queryResults. Callers use search for an
 * asynchronous lookup that cancels the one before it and delivers on the main thread, or
 * searchSync to run the query on the current thread; both skip the query when the keyword is
 * empty.
 */
package app.contacts.search2;

import app.contacts.search.SearchResultListener;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public abstract class SearchStrategy {

    /**
     * Holds the latest search's subscription so the next call can cancel it.
     */
    public Disposable disposable;
    public SearchParam searchParam;

    public SearchStrategy(SearchParam searchParam) {
        this.searchParam = searchParam;
    }

    public void search(String keyWord, SearchResultListener callBack) {
        // Disposing the earlier subscription first means only the newest keyword's results reach
        // the callback, even if an older query finishes later.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // 如果筛选输入框是空值，直接返回。不需要搜索
        if (TextUtils.isEmpty(keyWord)) {
            // Answered at once on the calling thread with null, not with an empty list.
            callBack.onResults(null);
            return;
        }

        // Queries run one at a time on RxJava's single shared thread, and results are delivered on
        // the Android main thread; a thrown error is only logged and the callback gets nothing.
        disposable = io.reactivex.Observable.<List<IDisplayBean>>create(emitter -> {
            List<IDisplayBean> results = queryResults(keyWord);
            if (results == null) {
                // Turns a null from queryResults into an empty list before it reaches the
                // callback.
                results = new ArrayList<>();
            }
            emitter.onNext(results);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callBack::onResults,
                        throwable -> android.util.Log.e("SearchStrategy", "search failed", throwable));
    }

    public List<IDisplayBean> searchSync(String keyWord) {
        // 筛选输入框有值，才能搜索
        if (!TextUtils.isEmpty(keyWord)) {
            // Unlike search, a null from queryResults is passed through unchanged.
            return queryResults(keyWord);
        }
        return null;
    }

    public abstract List<IDisplayBean> queryResults(String keyWord);
}
