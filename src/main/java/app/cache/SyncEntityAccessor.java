/*
 * Declares get and set methods for a sync record's numeric id and next-batch string.
 */
package app.cache;

public interface SyncEntityAccessor {

    long getId();
    void setId(long id);
    void setNextBatch(String value);
    String getNextBatch();
}
