/*
 * Base class for the search models. A subclass supplies searchOperation, and this class runs it
 * either on the caller's thread through searchSync or in the background through search. Background
 * results reach the SearchCallBack on the Android main thread, and each instance keeps at most one
 * pending search.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchCallBack;
import ai.ralnerel.eachchat.android.search.SearchParam;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSearchModel {

    public SearchParam param;

    private Disposable disposable;

    public AbsSearchModel(SearchParam param) {
        this.param = param;
    }

    public void search(String text, SearchCallBack callBack) {
        // Cancels the earlier search first, so a slower earlier query cannot deliver its result
        // after a newer one or after the empty-text reset below.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (TextUtils.isEmpty(text)) {
            callBack.searchResult(null);
            return;
        }

        // searchOperation runs on RxJava's single shared thread, and a null result becomes an
        // empty list, so the callback gets null only for empty text; a thrown error is logged and
        // the callback is not called.
        disposable = Observable.create((ObservableOnSubscribe<List<IDisplayBean>>) emitter -> {
            List<IDisplayBean> result = searchOperation(text);
            if(result == null) {
                result = new ArrayList<>();
            }
            emitter.onNext(result);
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack::searchResult,
                throwable -> Log.e("AbsSearchModel", "search failed", throwable));
    }

    public List<IDisplayBean> searchSync(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Unlike search, this passes a null from searchOperation through unchanged.
        return searchOperation(text);
    }

    public abstract List<IDisplayBean> searchOperation(String text);

}
