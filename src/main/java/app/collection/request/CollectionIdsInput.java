/*
 * Request body holding the collection ids that deleteCollections sends.
 */
package app.collection.request;

import java.util.List;

public class CollectionIdsInput {
    public List<String> collectionIds;

    public void setCollectionIds(List<String> collectionIds) {
        this.collectionIds = collectionIds;
    }

}
