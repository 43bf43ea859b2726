/*
 * Runs collection loads and deletes off the UI thread. Each call wraps blocking work, either a
 * local cache read or a Retrofit call through CollectionRepository, in an RxJava Observable on a
 * new thread. The result is then delivered on the Android main thread to a small observer that
 * updates the view. The category given at construction decides which collection types a page
 * request asks for.
 */
package app.collection.list;

import app.collection.store.CollectionStoreHelper;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class CollectionPresenterImpl implements CollectionPresenter {

    private CollectionView view;
    /**
     * Category from the constructor; 0 and 103 expand into several types in loadPage, and any
     * other value is requested on its own.
     */
    private int collectionType;
    private CollectionRepository repository;

    public CollectionPresenterImpl(CollectionView view, int category) {
        this.view = view;
        this.collectionType = category;
        repository = new CollectionRepository(this);
    }

    CollectionView getView() {
        return view;
    }

    @Override
    public void loadCache() {
        Observable.<List<CollectionBean>>create(emitter -> {
            // Passes 20, the same value loadPage uses as its page size; a null result becomes an
            // empty list, so the view always receives a list.
            List<CollectionBean> collectionBeans = CollectionStoreHelper.getCollections(collectionType, 20);
            if (collectionBeans == null) {
                collectionBeans = new ArrayList<>();
            }
            emitter.onNext(collectionBeans);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InitialLoadObserver(this));
    }

    @Override
    public void loadPage(long sequenceId, int direction) {
        Observable.<List<CollectionBean>>create(emitter -> {
            int perPage = 20;
            int[] collectionTypes;
            // Example: category 0 requests types 101, 102, 103 and 105; category 103 also pulls in
            // 105 (voice); any other category, say 102, requests just {102}.
            if (collectionType == 0) {
                collectionTypes = new int[]{101, 102, 103, 105};
            } else if (collectionType == 103) {
                collectionTypes = new int[]{103, 105};
            } else {
                collectionTypes = new int[]{collectionType};
            }
            // Only direction 1 writes the fetched page back to the cache, because needCache is
            // direction == 1.
            List<CollectionBean> collectionBeans = repository.fetchCollections(collectionTypes, sequenceId, direction, perPage, direction == 1);
            if (collectionBeans != null) {
                List<CollectionBean> allCollectionBeans = new ArrayList<>(collectionBeans);
                emitter.onNext(allCollectionBeans);
            } else {
                // A failed fetch completes without an item, so PageLoadObserver's onComplete hides
                // the loading indicator; a successful fetch emits onNext and does not complete
                // here.
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PageLoadObserver(this, direction));
    }

    @Override
    public void deleteCollection(String collectionId) {
        // The repository call blocks on the network, so it runs on its own new thread; its boolean
        // reaches CollectionDeleteObserver on the main thread.
        Observable.<Boolean>create(emitter -> emitter.onNext(repository.removeCollection(collectionId)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectionDeleteObserver(this, collectionId));
    }

    @Override
    public void deleteCollectionGroup(String collectionId,String favId) {
        // Uses the same threading as deleteCollection, with CollectionGroupDeleteObserver
        // reporting the result.
        Observable.<Boolean>create(emitter -> emitter.onNext(repository.removeCollectionGroup(collectionId)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectionGroupDeleteObserver(this, collectionId));
    }
}
