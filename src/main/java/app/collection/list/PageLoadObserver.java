/*
 * Delivers a fetched page to the view with the direction it was requested in, scrolling to top
 * only for direction 1. When the stream completes, it hides the loading indicator.
 */
package app.collection.list;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import java.util.List;

class PageLoadObserver extends SimpleObserver<List<CollectionBean>> {

    private final CollectionPresenterImpl presenter;

    private final int direction;

    PageLoadObserver(CollectionPresenterImpl presenter, int direction) {
        this.presenter = presenter;
        this.direction = direction;
    }

    @Override
    public void onNext(List<CollectionBean> collectionBeans) {
        presenter.getView().showCollections(collectionBeans, direction, direction == 1);
    }

    @Override
    public void onComplete() {
        // The base observer's completion handling runs before the indicator is hidden.
        super.onComplete();
        presenter.getView().hideLoading();
    }
}
