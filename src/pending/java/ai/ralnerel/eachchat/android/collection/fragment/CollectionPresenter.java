/*
 * Presenter for one collection type. Each operation builds an RxJava Observable that does its
 * store or network work on a new thread and delivers the result to the view on the Android main
 * thread. initData shows the newest locally stored page. loadMoreData asks the model for a page
 * from the server and either shows it or reports refreshFail. The remove methods call the model,
 * post a collection_delete_success CollectionEvent on success, and show a success or failure
 * toast.
 */
package ai.ralnerel.eachchat.android.collection.fragment;

import ai.ralnerel.eachchat.android.base.BaseModule;
import ai.ralnerel.eachchat.android.base.event.CollectionEvent;
import ai.ralnerel.eachchat.android.collection.Constant;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.db.CollectionStoreHelper;

import com.ralnerel.ai.android.collection.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectionPresenter implements CollectionContract.Presenter {
    private CollectionContract.View view;
    private CollectionModel model;
    /**
     * Collection-type constant fixed at construction, which selects what every call loads.
     */
    private int type;

    public CollectionPresenter(CollectionContract.View view, int type) {
        this.view = view;
        this.type = type;
        this.model = new CollectionModel(this);
    }

    @Override
    public void initData() {
        Observable.create((ObservableEmitter<List<CollectionBean>> emitter) -> {
            // Reads up to Constant.PAGE_COUNT items from the local store off the main thread. A
            // null result becomes an empty list, so the view gets a list, shown as direction 1
            // with isFresh true.
            List<CollectionBean> list = CollectionStoreHelper.getLastCollections(type, Constant.PAGE_COUNT);
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<List<CollectionBean>>() {
            @Override
            public void onNext(List<CollectionBean> collectionBeans) {
                view.showData(collectionBeans, 1, true);
            }
        });
    }

    @Override
    public void loadMoreData(long sequenceId, int direction) {
        Observable.create((ObservableEmitter<List<CollectionBean>> emitter) -> {
            int[] types;
            // 103 类型同时查询 105 类型
            if (type == Constant.COLLECTION_FILE) {
                types = new int[]{Constant.COLLECTION_FILE, Constant.COLLECTION_VOICE};
            } else {
                types = new int[]{type};
            }
            // Direction 1 counts as a refresh: the model rewrites the local store from the
            // response, and the view gets isFresh true. Any other direction leaves the store
            // untouched and passes isFresh false.
            List<CollectionBean> list = model.getCollectionsByTypes(types, sequenceId, direction, Constant.PAGE_COUNT, direction == 1);
            // A copy of the list is emitted. A null list means failure and completes the stream
            // without a value, and the observer turns that into refreshFail.
            if (list != null) {
                emitter.onNext(new ArrayList<>(list));
            } else {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<List<CollectionBean>>() {
            @Override
            public void onNext(List<CollectionBean> list) {
                view.showData(list, direction, direction == 1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only the failure branch completes the stream, because the success branch never
                // calls onComplete. refreshFail therefore marks a failed load, not the end of a
                // good one.
                view.refreshFail();
            }
        });
    }

    @Override
    public void removeCollection(String collectionId) {
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            boolean isSuccess = model.removeCollection(collectionId);
            emitter.onNext(isSuccess);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // On success the deleted id is posted as collection_delete_success. The toast's
                // second argument is true only on failure.
                if (success) {
                    CollectionEvent collectionEvent = new CollectionEvent("collection_delete_success");
                    collectionEvent.setCollectionId(collectionId);
                    EventBus.getDefault().post(collectionEvent);
                }
                view.showToast(success ? BaseModule.getContext().getString(R.string.delete_success) : BaseModule.getContext().getString(R.string.delete_fail), !success);
            }
        });
    }

    @Override
    public void removeGroupCollection(String collectionId, String extentObj) {
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            boolean isSuccess = model.removeGroupCollection(collectionId);
            emitter.onNext(isSuccess);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // Success here posts the same collection_delete_success event as removeCollection,
                // in addition to the collection_group_delete event the model has already posted
                // from the worker thread.
                if (success) {
                    CollectionEvent collectionEvent = new CollectionEvent("collection_delete_success");
                    collectionEvent.setCollectionId(collectionId);
                    EventBus.getDefault().post(collectionEvent);
                }
                view.showToast(success ? BaseModule.getContext().getString(R.string.delete_success) : BaseModule.getContext().getString(R.string.delete_fail), !success);
            }
        });
    }
}
