/*
 * Delivers cached beans to the view as a direction-1 page with scroll-to-top set, so they display
 * like a fresh first load.
 */
package app.collection.list;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import java.util.List;

class InitialLoadObserver extends SimpleObserver<List<CollectionBean>> {

    private final CollectionPresenterImpl presenter;

    InitialLoadObserver(CollectionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CollectionBean> collectionBeans) {
        presenter.getView().showCollections(collectionBeans, 1, true);
    }
}
