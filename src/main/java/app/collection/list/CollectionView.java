package app.collection.list;

import app.backup.prefs.MessageView;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import java.util.List;

/**
 * View side of the collection list. The callers shown pass scrollToTop as true exactly when
 * direction is 1.
 */
public interface CollectionView extends MessageView<CollectionPresenter> {

    /**
     * Show collection beans in UI.
     *
     * @param collectionBeans List of collection beans.
     * @param direction       Load direction.
     * @param scrollToTop     Scroll to top.
     */
    void showCollections(List<CollectionBean> collectionBeans, int direction, boolean scrollToTop);

    /**
     * Hide loading.
     */
    void hideLoading();
}
