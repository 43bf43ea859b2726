/*
 * Keyword search query over several collection types, with a sequence id position, page size and
 * sort order. It is a plain holder with no checks, so a null keyword or type array stays null.
 */
package ai.ralnerel.eachchat.android.collection.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {
    public long sequenceId;
    public int[] collectionTypes;
    public int perPage;
    public int sortOrder;
    public String keyword;

    public int[] getCollectionTypes() {
        return collectionTypes;
    }

    /**
     * The parameter is named in the singular but takes the whole type array, which is stored by
     * reference.
     */
    public void setCollectionTypes(int[] collectionType) {
        this.collectionTypes = collectionType;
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
