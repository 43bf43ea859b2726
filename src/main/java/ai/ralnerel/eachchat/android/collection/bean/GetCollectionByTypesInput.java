/*
 * Paging query for collections of several types at once: a list of type codes, a sequence id
 * position and a page size. No validation happens here, so a null array or a zero page size passes
 * through as set.
 */
package ai.ralnerel.eachchat.android.collection.bean;

import java.io.Serializable;

public class GetCollectionByTypesInput implements Serializable {
    public int[] collectionTypes;
    public long sequenceId;
    public int perPage;

    public int[] getCollectionTypes() {
        return collectionTypes;
    }

    public void setCollectionTypes(int[] collectionTypes) {
        this.collectionTypes = collectionTypes;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
