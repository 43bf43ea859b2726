/*
 * Loads a page of notifications for an INotifyView, first from the local store and then from the
 * server when that page is short. getData reads up to PAGE_COUNT stored items on a new thread and
 * hands them to the view on the main thread. A short result triggers getFromServer, which saves a
 * successful reply into the store before passing it on. One getData call can therefore reach the
 * view twice, first with fromServer false and then true. A failed or erroring server call reports
 * getDataError instead.
 */
package ai.ralnerel.eachchat.android.notify;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.NotifyStoreHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotifyDataModel {
    /**
     * Page size for both the store query and the server's perPage. The view also compares batch
     * sizes against it to decide whether more pages remain.
     */
    public static final int PAGE_COUNT = 20;
    private INotifyView view;

    public NotifyDataModel(INotifyView view) {
        this.view = view;
    }

    public void getData(long startTime, String notifyId) {
        getFromDB(startTime, new SimpleObserver<List<NotifyBean>>() {
            @Override
            public void onNext(List<NotifyBean> notifyBeans) {
                view.addData(notifyBeans, false);
                // Not a full page locally: fetch the rest from the server after the last known id
                if(notifyBeans.size()<PAGE_COUNT) {
                    // When the store returned nothing, the caller's notifyId is used. For example,
                    // 7 stored items send the 7th item's id, while 20 items skip the server
                    // entirely.
                    String nextId = notifyId;
                    if(notifyBeans.size()>0) {
                        nextId = notifyBeans.get(notifyBeans.size() - 1).getNotifyId();
                    }
                    getFromServer(nextId);
                }
            }
        });
    }

    private void getFromDB(long startTime, Observer<List<NotifyBean>> subscriber) {
        Observable.create((ObservableEmitter<List<NotifyBean>> emitter) -> {
            List<NotifyBean> datas = NotifyStoreHelper.getNotify(startTime, PAGE_COUNT);
            // A null from the store becomes an empty list, so onNext never receives null.
            if (datas == null) {
                datas = new ArrayList<>();
            }
            emitter.onNext(datas);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private void getFromServer(String notifyId) {
        Service.getNotifyService().getNotifyV2(1, notifyId, "0", PAGE_COUNT)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        NotifyStoreHelper.bulkInsert(response.getResults());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<NotifyBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<NotifyBean>> response) {
                        if (!response.isSuccess()) {
                            view.getDataError();
                            return;
                        }
                        view.addData(response.getResults(), true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.getDataError();
                    }
                });
    }
}
