/*
 * Binds the TrustLevelEntity model, which holds two nullable booleans, to a Realm table row.
 * Column positions are looked up once into TrustLevelEntityColumnInfo. Each accessor then checks
 * that the realm is still valid and reads or writes the row held in proxyState. Static helpers
 * copy plain objects into the realm (copyOrUpdate, copy), insert them directly as native rows
 * (insert, insertOrUpdate, insertList), or copy managed ones back out as plain objects
 * (createDetachedCopy). Each helper takes an identity cache, so an object met twice in one pass
 * maps to a single row or copy. fromRow fills the thread-local object context before constructing
 * a proxy and clears it afterwards.
 */
package app.cache;

import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.cache.internal.ColumnInfo;
import app.cache.internal.RealmObjectProxy;
import app.cache.internal.Row;
import app.crypto.gossip.types.TrustLevelEntity;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class TrustLevelEntityRealmProxy extends TrustLevelEntity
    implements RealmObjectProxy, TrustLevelEntityRealmProxyInterface {

    /**
     * Holds the column index of each field in the realm's schema, resolved by field name when the
     * object is constructed.
     */
    public static final class TrustLevelEntityColumnInfo extends ColumnInfo {
        public long crossSignedVerifiedIndex;
        public long locallyVerifiedIndex;
        /**
         * Highest column index in the table's schema; copy passes it to OsObjectBuilder to size
         * the new row.
         */
        public long maxColumnIndexValue;

        public TrustLevelEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Two columns are registered below, matching the count passed here.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TrustLevelEntity");
            this.crossSignedVerifiedIndex = addColumnDetails("crossSignedVerified", "crossSignedVerified", objectSchemaInfo);
            this.locallyVerifiedIndex = addColumnDetails("locallyVerified", "locallyVerified", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TrustLevelEntityColumnInfo src = (TrustLevelEntityColumnInfo) rawSrc;
            final TrustLevelEntityColumnInfo dst = (TrustLevelEntityColumnInfo) rawDst;
            dst.crossSignedVerifiedIndex = src.crossSignedVerifiedIndex;
            dst.locallyVerifiedIndex = src.locallyVerifiedIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load; getExpectedObjectSchemaInfo hands out this shared instance rather
     * than rebuilding it.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    public TrustLevelEntityColumnInfo columnInfo;
    public ProxyState<TrustLevelEntity> proxyState;

    public TrustLevelEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectDependencies() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TrustLevelEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TrustLevelEntity>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Boolean getCrossSignedVerified() {
        proxyState.getRealm().checkIfValid();
        // A null cell is returned as null rather than false, because the column is declared
        // nullable.
        if (proxyState.getRow().isNull(columnInfo.crossSignedVerifiedIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow().getBoolean(columnInfo.crossSignedVerifiedIndex);
    }

    @Override
    public void setCrossSignedVerified(java.lang.Boolean value) {
        // While the object is being built, writes go through the table with the default flag set,
        // and they are dropped when the context said default values are not accepted. After
        // construction they go straight to the row, following a validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.crossSignedVerifiedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.crossSignedVerifiedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.crossSignedVerifiedIndex);
                return;
            }
            proxyState.getRow().setBoolean(columnInfo.crossSignedVerifiedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Boolean getLocallyVerified() {
        // Same pattern as getCrossSignedVerified: a validity check, then null for an empty cell.
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.locallyVerifiedIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow().getBoolean(columnInfo.locallyVerifiedIndex);
    }

    @Override
    public void setLocallyVerified(java.lang.Boolean value) {
        // Mirrors setCrossSignedVerified for the locallyVerified column, including the dropped
        // write when defaults are not accepted during construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.locallyVerifiedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.locallyVerifiedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.locallyVerifiedIndex);
                return;
            }
            proxyState.getRow().setBoolean(columnInfo.locallyVerifiedIndex, value);
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table with two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TrustLevelEntity", 2, 0);
        // The three false flags mark the property as not a primary key, not indexed and not
        // required, so both columns accept null.
        builder.addPersistedProperty("crossSignedVerified", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("locallyVerified", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Each call builds a fresh TrustLevelEntityColumnInfo from the given schema.
     */
    public static TrustLevelEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrustLevelEntityColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static TrustLevelEntityRealmProxy fromRow(BaseRealm realm, Row objectRow) {
        // Loads the realm, row, the schema's column info, a false accept-default flag and no
        // excluded fields into the thread-local context that injectDependencies reads.
        final BaseRealm.RealmContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm,
            objectRow,
            realm.getSchema().getColumnInfo(TrustLevelEntity.class),
            false,
            Collections.<String> emptyList());
        TrustLevelEntityRealmProxy obj = new TrustLevelEntityRealmProxy();
        // Cleared right after construction, so the next object built on this thread does not pick
        // up this realm and row.
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static TrustLevelEntity copyOrUpdate(Realm realm, TrustLevelEntityColumnInfo columnInfo, TrustLevelEntity object, boolean update, Map<RealmModel2,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object managed by a realm on another thread is rejected with
        // IllegalArgumentException. One already managed by a realm at the same path is returned as
        // is, without copying.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.getProxyState().getRealm() != null) {
                BaseRealm otherRealm = objectProxy.getProxyState().getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.objectContext.get();
        // An object already copied during this pass returns its existing proxy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TrustLevelEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads both values through the proxy interface and writes them into a new row through
     * OsObjectBuilder. It then wraps that row in a proxy with fromRow and records the proxy in
     * cache against the source object.
     */
    public static TrustLevelEntity copy(Realm realm, TrustLevelEntityColumnInfo columnInfo, TrustLevelEntity newObject, boolean update, Map<RealmModel2,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TrustLevelEntity) cachedRealmObject;
        }

        TrustLevelEntityRealmProxyInterface realmObjectSource = (TrustLevelEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(TrustLevelEntity.class);
        // The import flags travel with the builder into row creation.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.crossSignedVerifiedIndex, realmObjectSource.getCrossSignedVerified());
        builder.addBoolean(columnInfo.locallyVerifiedIndex, realmObjectSource.getLocallyVerified());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        TrustLevelEntityRealmProxy realmObjectCopy = fromRow(realm, row);
        // Cached before returning, so later references to the same source in this pass reuse this
        // copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, TrustLevelEntity object, Map<RealmModel2,Long> cache) {
        // An object already managed by a realm at the same path just reports its existing row
        // index; no row is created.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(TrustLevelEntity.class);
        long tableNativePtr = table.getNativePtr();
        TrustLevelEntityColumnInfo columnInfo = (TrustLevelEntityColumnInfo) realm.getSchema().getColumnInfo(TrustLevelEntity.class);
        // Each unmanaged object gets a new row; its index is both stored in cache and returned.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.lang.Boolean realmGet$crossSignedVerified = ((TrustLevelEntityRealmProxyInterface) object).getCrossSignedVerified();
        // Only non-null values are written, so a null field leaves that cell of the new row
        // untouched.
        if (realmGet$crossSignedVerified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.crossSignedVerifiedIndex, rowIndex, realmGet$crossSignedVerified, false);
        }
        java.lang.Boolean realmGet$locallyVerified = ((TrustLevelEntityRealmProxyInterface) object).getLocallyVerified();
        if (realmGet$locallyVerified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyVerifiedIndex, rowIndex, realmGet$locallyVerified, false);
        }
        return rowIndex;
    }

    /**
     * Follows the same flow as insert, including a new row for each unmanaged object, but a null
     * value is written as an explicit null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, TrustLevelEntity object, Map<RealmModel2,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(TrustLevelEntity.class);
        long tableNativePtr = table.getNativePtr();
        TrustLevelEntityColumnInfo columnInfo = (TrustLevelEntityColumnInfo) realm.getSchema().getColumnInfo(TrustLevelEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.lang.Boolean realmGet$crossSignedVerified = ((TrustLevelEntityRealmProxyInterface) object).getCrossSignedVerified();
        if (realmGet$crossSignedVerified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.crossSignedVerifiedIndex, rowIndex, realmGet$crossSignedVerified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.crossSignedVerifiedIndex, rowIndex, false);
        }
        java.lang.Boolean realmGet$locallyVerified = ((TrustLevelEntityRealmProxyInterface) object).getLocallyVerified();
        if (realmGet$locallyVerified != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyVerifiedIndex, rowIndex, realmGet$locallyVerified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locallyVerifiedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Walks the iterator and skips any object already in cache, so an object listed twice is
     * inserted once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel2> objects, Map<RealmModel2,Long> cache) {
        // The table, native pointer and column info are fetched once, before the loop, and shared
        // by every object.
        Table table = realm.getTable(TrustLevelEntity.class);
        long tableNativePtr = table.getNativePtr();
        TrustLevelEntityColumnInfo columnInfo = (TrustLevelEntityColumnInfo) realm.getSchema().getColumnInfo(TrustLevelEntity.class);
        TrustLevelEntity object = null;
        while (objects.hasNext()) {
            object = (TrustLevelEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already managed by a realm at this path only records its existing row
            // index.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            java.lang.Boolean realmGet$crossSignedVerified = ((TrustLevelEntityRealmProxyInterface) object).getCrossSignedVerified();
            if (realmGet$crossSignedVerified != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.crossSignedVerifiedIndex, rowIndex, realmGet$crossSignedVerified, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.crossSignedVerifiedIndex, rowIndex, false);
            }
            java.lang.Boolean realmGet$locallyVerified = ((TrustLevelEntityRealmProxyInterface) object).getLocallyVerified();
            if (realmGet$locallyVerified != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.locallyVerifiedIndex, rowIndex, realmGet$locallyVerified, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locallyVerifiedIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input; for example, with maxDepth 0 a call at depth
     * 0 copies and a call at depth 1 returns null.
     */
    public static TrustLevelEntity createDetachedCopy(TrustLevelEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel2, RealmObjectProxy.CacheData<RealmModel2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel2> cachedObject = cache.get(realmObject);
        TrustLevelEntity unmanagedObject;
        // On the first visit, a plain TrustLevelEntity is created and cached with the current
        // depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new TrustLevelEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel2>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TrustLevelEntity) cachedObject.object;
            } else {
                // For example, a copy cached at depth 3 and met again at depth 1 is kept as the
                // same instance, refilled below, and its minDepth becomes 1.
                unmanagedObject = (TrustLevelEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        TrustLevelEntityRealmProxyInterface unmanagedCopy = (TrustLevelEntityRealmProxyInterface) unmanagedObject;
        TrustLevelEntityRealmProxyInterface realmSource = (TrustLevelEntityRealmProxyInterface) realmObject;

        // Deep copy of crossSignedVerified
        unmanagedCopy.setCrossSignedVerified(realmSource.getCrossSignedVerified());

        // Deep copy of locallyVerified
        unmanagedCopy.setLocallyVerified(realmSource.getLocallyVerified());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns a fixed marker for an invalid object rather than touching its row; otherwise it
        // prints something like TrustLevelEntity =
        // proxy[{crossSignedVerified:true},{locallyVerified:null}].
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TrustLevelEntity = proxy[");
        stringBuilder.append("{crossSignedVerified:");
        stringBuilder.append(getCrossSignedVerified() != null ? getCrossSignedVerified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locallyVerified:");
        stringBuilder.append(getLocallyVerified() != null ? getLocallyVerified() : "null");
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
        // Hashes identity, not field values: the realm path, table name and row index are
        // combined, starting from 17 and multiplying by 31 at each step.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves; for example, row 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they are the same class and point at the same row index
        // of the same table in a realm at the same path. Field values are never compared, which
        // keeps equals consistent with hashCode.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TrustLevelEntityRealmProxy aTrustLevelEntity = (TrustLevelEntityRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aTrustLevelEntity.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aTrustLevelEntity.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aTrustLevelEntity.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
