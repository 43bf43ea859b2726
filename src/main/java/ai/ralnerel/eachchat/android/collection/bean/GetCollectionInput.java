/*
 * Paging query for one collection type, adding a sort order to the position and page size. All
 * fields are public ints or longs that default to 0, so any field never set reads as 0.
 */
package ai.ralnerel.eachchat.android.collection.bean;

import java.io.Serializable;

public class GetCollectionInput implements Serializable {
    public int collectionType;
    public long sequenceId;
    public int perPage;
    public int sortOrder;

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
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

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
