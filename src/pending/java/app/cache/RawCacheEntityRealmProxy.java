/*
 * Maps a cached record with three persisted columns, a string primary key url, a required string
 * data and an integer lastUpdatedTimestamp, onto rows of a Realm table. Static helpers build the
 * expected schema and resolve column indexes into ColumnInfo, which every accessor and writer
 * reads. Writes go either through OsObjectBuilder (copy and update, chosen by copyOrUpdate) or
 * straight to native table setters (insert, insertOrUpdate), while createDetachedCopy reads a
 * managed row back into a plain RawCacheEntity. injectRealmContext takes realm, row and column
 * info from the thread-local BaseRealm.localContext, which copyOrUpdate and createFromRow set
 * before constructing a proxy and clear afterward.
 */
package app.cache;

import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.cache.EventColumnInfo.Row;
import app.cache.EventColumnInfo.RealmObjectProxy;
import app.cache.EventColumnInfo.RealmObjectProxy.CacheData;
import sdk.client.core.android.internal.database.model.RawCacheEntity;

/**
 * RawCacheEntity
 *
 * Raw cache
 */
public class RawCacheEntityRealmProxy extends RawCacheEntity
    implements RealmObjectProxy, RawCacheEntityRealmProxyInterface {

    /**
     * Built once at class load; getExpectedObjectSchemaInfo hands out this same instance on every
     * call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes resolved by name for the realm this proxy is bound to; every getter and
     * setter reads its position from here.
     */
    public ColumnInfo columnInfo;
    /**
     * Carries the realm, the row and the construction flags; it stays null until
     * injectRealmContext assigns it, and every accessor dereferences it.
     */
    public ProxyState<RawCacheEntity> proxyState;

    /**
     * Ends the construction phase that the setters test through isUnderConstruction, so later
     * setter calls write to the row.
     */
    public RawCacheEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectRealmContext() {
        // Returns early once bound, so a second call keeps the existing state instead of rebinding
        // to whatever the context now holds.
        if(proxyState != null) return;
        // The caller must have filled the context on this same thread, as copyOrUpdate and
        // createFromRow do.
        BaseRealm.RealmContext context = BaseRealm.localContext.get();
        this.columnInfo = (ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
        // Validity is checked before each read, so a read on a closed realm fails here rather than
        // touching a stale row.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
        // While under construction the key is ignored, because the row already received its url
        // when it was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction every call throws, even with the current value, because the primary
        // key is fixed once the row exists.
        proxyState.getRealm().checkIfValid();
        // Primary key fields are not allowed to be changed after they have been set.
        throw new RealmException("Primary key field 'url' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String getData() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.dataIndex);
    }

    @Override
    public void setData(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context disabled default values, assignments made during construction are
            // dropped and the row keeps its stored value.
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
            }
            // During construction the value is written through the table by row index, with the
            // default-value flag set to true.
            row.getTable().setString(columnInfo.dataIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        // Null is rejected in both branches, matching the required flag given to data in
        // createExpectedObjectSchemaInfo.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
        }
        proxyState.getRow().setString(columnInfo.dataIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long getLastUpdatedTimestamp() {
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.lastUpdatedTimestampIndex);
    }

    @Override
    public void setLastUpdatedTimestamp(long value) {
        // Same construction rules as setData; a primitive long needs no null check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.lastUpdatedTimestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.lastUpdatedTimestampIndex, value);
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Class name plus counts of 3 persisted and 0 computed properties; the first count must
        // match the three addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RawCacheEntity", 3, 0);
        // The booleans are primary key, indexed and required: url is all three, so findFirstString
        // on it can locate a row by key.
        builder.addPersistedProperty("url", RealmFieldType.STRING, true, true, true);
        // data is required but neither key nor indexed; lastUpdatedTimestamp below has the same
        // flags.
        builder.addPersistedProperty("data", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("lastUpdatedTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /**
     * Each index is looked up by column name in the realm's own schema, so the proxy does not
     * depend on physical column order.
     */
    public static final class ColumnInfo extends EventColumnInfo.ColumnInfo {
        public long urlIndex;
        public long dataIndex;
        public long lastUpdatedTimestampIndex;
        public long maxColumnIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RawCacheEntity");
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.dataIndex = addColumnDetails("data", "data", objectSchemaInfo);
            this.lastUpdatedTimestampIndex = addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
            // Passed to OsObjectBuilder in copy and update as the upper bound of column positions
            // it may receive.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(EventColumnInfo.ColumnInfo rawSrc, EventColumnInfo.ColumnInfo rawDst) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo dst = (ColumnInfo) rawDst;
            dst.urlIndex = src.urlIndex;
            dst.dataIndex = src.dataIndex;
            dst.lastUpdatedTimestampIndex = src.lastUpdatedTimestampIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Returns the source unchanged when it is already managed by a realm at the same path, and
     * throws for a managed object from a realm on another thread. With update true and an existing
     * row for the url, the row is updated; otherwise a new row is copied in. Example: update true,
     * url "a" absent gives copy; "a" present gives a proxy bound to that row, then update.
     */
    @SuppressWarnings("all")
    public static RawCacheEntity copyOrUpdate(Realm realm, ColumnInfo columnInfo, RawCacheEntity object, boolean update, Map<RealmModel2, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
            // Thread is compared before path, so an object from another thread throws even when
            // both realms share a path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmContext realmContext = BaseRealm.localContext.get();
        // The cache is keyed by source object, so the same source met twice in one operation maps
        // to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RawCacheEntity) cachedRealmObject;
        }

        RawCacheEntity realmObject = null;
        // Starts as the caller's update flag and is cleared when no row holds the url, turning the
        // request into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RawCacheEntity.class);
            long pkColumnIndex = columnInfo.urlIndex;
            String value = ((RawCacheEntityRealmProxyInterface) object).getUrl();
            // Looks up the primary key column; NO_MATCH means no row has this url yet.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the new proxy to the found row through the thread-local context, with
                    // default values refused and no excluded fields.
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RawCacheEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the found row from leaking into a later proxy
                    // built on this thread, even if construction throws.
                    realmContext.clear();
                }
            }
        }

        // update writes onto the proxy created above; copy creates a fresh row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RawCacheEntity copy(Realm realm, ColumnInfo columnInfo, RawCacheEntity newObject, boolean update, Map<RealmModel2, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier copy instead of creating a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RawCacheEntity) cachedRealmObject;
        }

        RawCacheEntityRealmProxyInterface realmObjectSource = (RawCacheEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(RawCacheEntity.class);
        // The builder gathers all three values and createNewObject writes them as one new row;
        // flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.urlIndex, realmObjectSource.getUrl());
        builder.addString(columnInfo.dataIndex, realmObjectSource.getData());
        builder.addInteger(columnInfo.lastUpdatedTimestampIndex, realmObjectSource.getLastUpdatedTimestamp());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy and caches it under the source, so later references to the
        // same source resolve to this copy.
        RawCacheEntityRealmProxy realmObjectCopy = createFromRow(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Fills the thread-local context with the realm, the row and the realm's schema column info so
     * the proxy constructed next can be bound to them, then clears it.
     */
    public static RawCacheEntityRealmProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmContext realmContext = BaseRealm.localContext.get();
        realmContext.set(
                realm,
                row,
                realm.getSchema().getColumnInfo(RawCacheEntity.class),
                false,
                Collections.<String>emptyList());
        RawCacheEntityRealmProxy obj = new RawCacheEntityRealmProxy();
        realmContext.clear();
        return obj;
    }

    /**
     * Returns the existing row index when the object is already managed by a realm at this path.
     * Otherwise creates a row keyed by url and writes the other fields with native setters; an
     * existing row with the same url raises a duplicate-key exception.
     */
    public static long insert(Realm realm, RawCacheEntity object, Map<RealmModel2, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                && ((RealmObjectProxy) object).getProxyState().getRealm().getPath()
                .equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(RawCacheEntity.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RawCacheEntity.class);
        long pkColumnIndex = columnInfo.urlIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RawCacheEntityRealmProxyInterface) object).getUrl();
        // A null url skips the lookup, so rowIndex stays NO_MATCH and creation is attempted with a
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Insert never overwrites: a row already holding this url leads to the duplicate
            // primary key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for this source, letting batch callers detect objects already
        // written.
        cache.put(object, rowIndex);
        String realmGet$data = ((RawCacheEntityRealmProxyInterface) object).getData();
        // Null data is skipped, leaving the new row's column as created.
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampIndex, rowIndex, ((RawCacheEntityRealmProxyInterface) object).getLastUpdatedTimestamp(), false);
        return rowIndex;
    }

    /**
     * Like insert, but a row already holding the url is reused and its fields overwritten; null
     * data is written as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, RawCacheEntity object, Map<RealmModel2, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                && ((RealmObjectProxy) object).getProxyState().getRealm().getPath()
                .equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(RawCacheEntity.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RawCacheEntity.class);
        long pkColumnIndex = columnInfo.urlIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RawCacheEntityRealmProxyInterface) object).getUrl();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$data = ((RawCacheEntityRealmProxyInterface) object).getData();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampIndex, rowIndex, ((RawCacheEntityRealmProxyInterface) object).getLastUpdatedTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table, native pointer and column info are fetched once before
     * the loop, and objects already in the cache are skipped, so a repeated object is written
     * once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel2> objects, Map<RealmModel2, Long> cache) {
        Table table = realm.getTable(RawCacheEntity.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RawCacheEntity.class);
        long pkColumnIndex = columnInfo.urlIndex;
        RealmModel2 object = null;
        while (objects.hasNext()) {
            object = (RealmModel2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                        && ((RealmObjectProxy) object).getProxyState().getRealm().getPath()
                        .equals(realm.getPath())) {
                    // An object managed by this realm only has its row index recorded; nothing is
                    // written.
                    cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    Object primaryKeyValue = ((RawCacheEntityRealmProxyInterface) object).getUrl();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$data = ((RawCacheEntityRealmProxyInterface) object).getData();
                    if (realmGet$data != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampIndex, rowIndex, ((RawCacheEntityRealmProxyInterface) object).getLastUpdatedTimestamp(), false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache remembers the smallest depth at
     * which each object was copied: an object first copied at depth 2 and met again at depth 1 is
     * refilled and its minDepth set to 1, while meeting it at depth 3 returns the cached copy
     * untouched.
     */
    public static RawCacheEntity createDetachedCopy(RawCacheEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel2, CacheData<RealmModel2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel2> cachedObject = cache.get(realmObject);
        RawCacheEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RawCacheEntity();
            // Registering before the fields are copied lets repeated encounters find this copy
            // through the cache.
            cache.put(realmObject, new CacheData<RealmModel2>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RawCacheEntity) cachedObject.object;
            }
            unmanagedObject = (RawCacheEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RawCacheEntityRealmProxyInterface unmanagedObjectSource = (RawCacheEntityRealmProxyInterface) realmObject;
        RawCacheEntityRealmProxyInterface unmanagedCopy = (RawCacheEntityRealmProxyInterface) unmanagedObject;
        unmanagedCopy.setUrl(unmanagedObjectSource.getUrl());
        unmanagedCopy.setData(unmanagedObjectSource.getData());
        unmanagedCopy.setLastUpdatedTimestamp(unmanagedObjectSource.getLastUpdatedTimestamp());
        return unmanagedObject;
    }

    /**
     * Collects all three values, url included, and applies them with updateExistingObject to the
     * existing object with that key; it returns realmObject, the proxy bound to that row by
     * copyOrUpdate.
     */
    public static RawCacheEntity update(Realm realm, ColumnInfo columnInfo, RawCacheEntity realmObject, RawCacheEntity newObject, Map<RealmModel2, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RawCacheEntityRealmProxyInterface realmObjectSource = (RawCacheEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(RawCacheEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addString(columnInfo.urlIndex, realmObjectSource.getUrl());
        builder.addString(columnInfo.dataIndex, realmObjectSource.getData());
        builder.addInteger(columnInfo.lastUpdatedTimestampIndex, realmObjectSource.getLastUpdatedTimestamp());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Invalid objects render as "Invalid object" rather than calling getters whose validity
        // check would throw.
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        // For url "u", data "d" and timestamp 5 the result is RawCacheEntity =
        // proxy[{url:u},{data:d},{lastUpdatedTimestamp:5}].
        StringBuilder stringBuilder = new StringBuilder("RawCacheEntity = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(getData());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedTimestamp:");
        stringBuilder.append(getLastUpdatedTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the identity of the stored row, realm path, table name and row index, the same
        // three values equals compares.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; for index 5 the high half is
        // 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain RawCacheEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        app.cache.RawCacheEntityRealmProxy aRawCacheEntity = (app.cache.RawCacheEntityRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aRawCacheEntity.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aRawCacheEntity.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path and table, so equal row indexes mean the same stored row.
        return proxyState.getRow().getIndex() == aRawCacheEntity.proxyState.getRow().getIndex();
    }

}
