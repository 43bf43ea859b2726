/*
 * Keyword search query for a single collection type, with the same paging fields as the multi-type
 * search holder in this package. It does no validation, and every number stays 0 until set.
 */
package ai.ralnerel.eachchat.android.collection.bean;

import java.io.Serializable;

public class SearchCollectionBean implements Serializable {
    public long sequenceId;
    public int collectionType;
    public int perPage;
    public int sortOrder;
    /**
     * Stored as given; an empty or null keyword is not rejected here.
     */
    public String keyword;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
