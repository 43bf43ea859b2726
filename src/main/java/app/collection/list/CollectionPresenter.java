package app.collection.list;

import app.backup.prefs.Marker;

/**
 * Contract for a collection list presenter. Results are not returned; they reach the bound
 * CollectionView through observers.
 */
public interface CollectionPresenter extends Marker {

    /**
     * Load collection from cache.
     */
    void loadCache();

    /**
     * Load collection from server by page.
     *
     * @param sequenceId Sequence id.
     * @param direction  Load direction.
     */
    void loadPage(long sequenceId, int direction);

    /**
     * Delete collection from server.
     *
     * @param collectionId Collection's id.
     */
    void deleteCollection(String collectionId);

    /**
     * Delete collection group.
     * @param collectionId Collection's id.
     */
    void deleteCollectionGroup(String collectionId,String favId);
}
