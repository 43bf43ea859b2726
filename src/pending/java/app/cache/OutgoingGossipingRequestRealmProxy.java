/*
 * Maps an entity with five string fields onto a Realm table row and copies such entities into and
 * out of a Realm. A managed proxy reads and writes its row through proxyState, using the column
 * indices held in columnInfo. P() fills both from the RealmObjectContext in BaseRealm.c, so
 * createFromRow populates that context before constructing a proxy. The static helpers build the
 * expected schema and column table, and store unmanaged objects either through OsObjectBuilder
 * (copy) or through direct native setters (insert, insertOrUpdate, insertList). createDetachedCopy
 * copies the other way, into plain objects, and equality and hashing identify a proxy by Realm
 * path, table name and row index.
 */
package app.cache;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.crypto.gossip.types.OutgoingGossipingRequestEntity;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Proxy subclass of the entity; every accessor is overridden so values come from and go to the
 * backing row instead of the entity's own fields.
 */
public class OutgoingGossipingRequestRealmProxy extends OutgoingGossipingRequestEntity
    implements RealmObjectProxy, OutgoingGossipingRequestRealmAccess {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by P(); all accessors dereference it, so it must be filled before any getter or setter
     * runs.
     */
    public OutgoingGossipingRequestEntityColumnInfo columnInfo;
    /**
     * Also set by P(); H() exposes it, and the copy and insert helpers check other objects' proxy
     * state through realmGet$proxyState().
     */
    public ProxyState<OutgoingGossipingRequestEntity> proxyState;

    /**
     * Holds the column index for each of the five fields, resolved against the live schema so
     * accessors can address columns by number.
     */
    public static final class OutgoingGossipingRequestEntityColumnInfo extends ColumnInfo {
        public long requestStateStrIndex;
        public long requestIdIndex;
        public long recipientsDataIndex;
        public long requestedInfoStrIndex;
        public long typeStrIndex;
        /**
         * Not used by any accessor; copy passes it to OsObjectBuilder along with the table and
         * import flags.
         */
        public long maxColumnIndex;

        public OutgoingGossipingRequestEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five addColumnDetails calls below, so adding a field means
            // changing both.
            super(5);
            // Looks up the schema by the same class name string that
            // createExpectedObjectSchemaInfo registers, so the two strings must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OutgoingGossipingRequestEntity");
            // Each field is registered with the same string for both names, and the returned index
            // is kept for the accessors.
            this.requestStateStrIndex = this.addColumnDetails("requestStateStr", "requestStateStr", objectSchemaInfo);
            this.requestIdIndex = this.addColumnDetails("requestId", "requestId", objectSchemaInfo);
            this.recipientsDataIndex = this.addColumnDetails("recipientsData", "recipientsData", objectSchemaInfo);
            this.requestedInfoStrIndex = this.addColumnDetails("requestedInfoStr", "requestedInfoStr", objectSchemaInfo);
            this.typeStrIndex = this.addColumnDetails("typeStr", "typeStr", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        /**
         * Copies all six indices field by field; both arguments are cast, so passing any other
         * ColumnInfo subclass throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            OutgoingGossipingRequestEntityColumnInfo src = (OutgoingGossipingRequestEntityColumnInfo) rawSrc;
            OutgoingGossipingRequestEntityColumnInfo dst = (OutgoingGossipingRequestEntityColumnInfo) rawDst;
            dst.requestStateStrIndex = src.requestStateStrIndex;
            dst.requestIdIndex = src.requestIdIndex;
            dst.recipientsDataIndex = src.recipientsDataIndex;
            dst.requestedInfoStrIndex = src.requestedInfoStrIndex;
            dst.typeStrIndex = src.typeStrIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    public OutgoingGossipingRequestRealmProxy() {
        proxyState.h();
    }

    /**
     * Runs its body at most once, because it returns as soon as proxyState is non-null; later
     * calls cannot replace the state.
     */
    @Override
    public void P() {
        if (proxyState != null) {
            return;
        }
        // The context has to be populated beforehand, as createFromRow does, or columnInfo and
        // proxyState receive whatever the context currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.c.get();
        columnInfo = (OutgoingGossipingRequestEntityColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public String getRequestStateStr() {
        // proxyState.c().b() is called before every row read and write in this class; the value is
        // whatever getString returns for the column, which may be null because the setters can
        // store null.
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.requestStateStrIndex);
    }

    /**
     * Writes the requestStateStr column of the backing row; the other four setters follow the same
     * two-branch pattern.
     */
    @Override
    public void setRequestStateStr(String value) {
        // While the object is still being built, values are written as table defaults
        if (proxyState.e()) {
            // When proxyState.e() is true but proxyState.a() is false, the value is dropped and
            // nothing is written.
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            // Null uses the overload without a value argument; any other string is passed through
            // with a trailing true.
            if (value == null) {
                row.getTable().a(columnInfo.requestStateStrIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.requestStateStrIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside the build branch the write goes straight to the row: setNull for null, setString
        // otherwise.
        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.requestStateStrIndex);
        } else {
            proxyState.d().setString(columnInfo.requestStateStrIndex, value);
        }
    }

    @Override
    public String getRequestId() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.requestIdIndex);
    }

    /**
     * Same two-branch write as setRequestStateStr, targeting requestIdIndex.
     */
    @Override
    public void setRequestId(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.requestIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.requestIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.requestIdIndex);
        } else {
            proxyState.d().setString(columnInfo.requestIdIndex, value);
        }
    }

    @Override
    public String getRecipientsData() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.recipientsDataIndex);
    }

    /**
     * Same two-branch write as setRequestStateStr, targeting recipientsDataIndex.
     */
    @Override
    public void setRecipientsData(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.recipientsDataIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.recipientsDataIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.recipientsDataIndex);
        } else {
            proxyState.d().setString(columnInfo.recipientsDataIndex, value);
        }
    }

    @Override
    public String getRequestedInfoStr() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.requestedInfoStrIndex);
    }

    @Override
    public void setRequestedInfoStr(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.requestedInfoStrIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.requestedInfoStrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.requestedInfoStrIndex);
        } else {
            proxyState.d().setString(columnInfo.requestedInfoStrIndex, value);
        }
    }

    @Override
    public String getTypeStr() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.typeStrIndex);
    }

    @Override
    public void setTypeStr(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.typeStrIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.typeStrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.typeStrIndex);
        } else {
            proxyState.d().setString(columnInfo.typeStrIndex, value);
        }
    }

    /**
     * Declares the table layout that the schema must match: five STRING properties, in the order
     * the column indices are registered.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 is the property count and must equal the number of builder.a calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OutgoingGossipingRequestEntity", 5, 0);
        builder.a("requestStateStr", RealmFieldType.STRING, false, false, false);
        // requestId and typeStr are the only two properties whose fourth argument is true; the
        // other three pass false in every position.
        builder.a("requestId", RealmFieldType.STRING, false, true, false);
        builder.a("recipientsData", RealmFieldType.STRING, false, false, false);
        builder.a("requestedInfoStr", RealmFieldType.STRING, false, false, false);
        builder.a("typeStr", RealmFieldType.STRING, false, true, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static OutgoingGossipingRequestEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OutgoingGossipingRequestEntityColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy: the shared context is filled with the realm, the row
     * and this class's column info before construction, then objectContext.a() is called
     * afterwards.
     */
    public static OutgoingGossipingRequestRealmProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.c.get();
        objectContext.a(realm, row, realm.p().a(OutgoingGossipingRequestEntity.class), false, Collections.<String> emptyList());
        OutgoingGossipingRequestRealmProxy obj = new OutgoingGossipingRequestRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the object itself when it is already a proxy of a Realm with the same path. It
     * throws when the proxy's Realm has a different d value than the target, and otherwise returns
     * a cached copy or makes a new one; update is passed through to copy unused.
     */
    public static OutgoingGossipingRequestEntity copyOrUpdate(Realm realm, OutgoingGossipingRequestEntityColumnInfo columnInfo, OutgoingGossipingRequestEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
            // This comparison runs before the path check, so a same-path object from a Realm whose
            // d differs still throws.
            if (otherRealm.d != realm.d) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.c.get();
        // The cache maps source objects to copies already made in this pass, so an object met
        // twice yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OutgoingGossipingRequestEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object's five values and returns a proxy on that row.
     */
    public static OutgoingGossipingRequestEntity copy(Realm realm, OutgoingGossipingRequestEntityColumnInfo columnInfo, OutgoingGossipingRequestEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OutgoingGossipingRequestEntity) cachedRealmObject;
        }

        // The entity implements the accessor interface, so the getters read its own fields here.
        OutgoingGossipingRequestRealmAccess realmObjectSource = newObject;

        Table table = realm.c(OutgoingGossipingRequestEntity.class);
        // All five values are staged in the builder and written together when builder.a() produces
        // the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.b(columnInfo.requestStateStrIndex, realmObjectSource.getRequestStateStr());
        builder.b(columnInfo.requestIdIndex, realmObjectSource.getRequestId());
        builder.b(columnInfo.recipientsDataIndex, realmObjectSource.getRecipientsData());
        builder.b(columnInfo.requestedInfoStrIndex, realmObjectSource.getRequestedInfoStr());
        builder.b(columnInfo.typeStrIndex, realmObjectSource.getTypeStr());

        Row row = builder.a();
        OutgoingGossipingRequestRealmProxy realmObjectCopy = createFromRow(realm, row);
        // Recording the copy lets later lookups of the same source, in copyOrUpdate or here, reuse
        // this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Stores an object through native setters and returns its row index; a proxy whose Realm path
     * equals the target's returns its existing index with nothing written.
     */
    public static long insert(Realm realm, OutgoingGossipingRequestEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(OutgoingGossipingRequestEntity.class);
        long tableNativePtr = table.getNativePtr();
        OutgoingGossipingRequestEntityColumnInfo columnInfo = (OutgoingGossipingRequestEntityColumnInfo) realm.p().a(OutgoingGossipingRequestEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The object is cached before its fields are set, so the index is recorded even if a later
        // setter fails.
        cache.put(object, rowIndex);
        String requestStateStr = object.getRequestStateStr();
        // Null fields are skipped, so those columns keep whatever value a newly created row gets.
        if (requestStateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestStateStrIndex, rowIndex, requestStateStr, false);
        }
        String requestId = object.getRequestId();
        if (requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, rowIndex, requestId, false);
        }
        String recipientsData = object.getRecipientsData();
        if (recipientsData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientsDataIndex, rowIndex, recipientsData, false);
        }
        String requestedInfoStr = object.getRequestedInfoStr();
        if (requestedInfoStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestedInfoStrIndex, rowIndex, requestedInfoStr, false);
        }
        String typeStr = object.getTypeStr();
        if (typeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeStrIndex, rowIndex, typeStr, false);
        }
        return rowIndex;
    }

    /**
     * Differs from insert only in how it treats null: each null field is written explicitly with
     * nativeSetNull. A new row is still created for every object that is not already a proxy of
     * this Realm.
     */
    public static long insertOrUpdate(Realm realm, OutgoingGossipingRequestEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(OutgoingGossipingRequestEntity.class);
        long tableNativePtr = table.getNativePtr();
        OutgoingGossipingRequestEntityColumnInfo columnInfo = (OutgoingGossipingRequestEntityColumnInfo) realm.p().a(OutgoingGossipingRequestEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String requestStateStr = object.getRequestStateStr();
        if (requestStateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestStateStrIndex, rowIndex, requestStateStr, false);
        } else {
            // The trailing false is the same one passed to nativeSetString.
            Table.nativeSetNull(tableNativePtr, columnInfo.requestStateStrIndex, rowIndex, false);
        }
        String requestId = object.getRequestId();
        if (requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, rowIndex, requestId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, rowIndex, false);
        }
        String recipientsData = object.getRecipientsData();
        if (recipientsData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientsDataIndex, rowIndex, recipientsData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipientsDataIndex, rowIndex, false);
        }
        String requestedInfoStr = object.getRequestedInfoStr();
        if (requestedInfoStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestedInfoStrIndex, rowIndex, requestedInfoStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestedInfoStrIndex, rowIndex, false);
        }
        String typeStr = object.getTypeStr();
        if (typeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeStrIndex, rowIndex, typeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeStrIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table, native pointer and column info are looked up once
     * and reused for every object.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c(OutgoingGossipingRequestEntity.class);
        long tableNativePtr = table.getNativePtr();
        OutgoingGossipingRequestEntityColumnInfo columnInfo = (OutgoingGossipingRequestEntityColumnInfo) realm.p().a(OutgoingGossipingRequestEntity.class);
        OutgoingGossipingRequestEntity object = null;
        while (objects.hasNext()) {
            object = (OutgoingGossipingRequestEntity) objects.next();
            // Objects already in the cache, including a repeat of one met earlier in this
            // iterator, are skipped, so each distinct object gets at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy already stored at this Realm's path is not rewritten; its current row index
            // is just recorded in the cache.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String requestStateStr = object.getRequestStateStr();
            if (requestStateStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestStateStrIndex, rowIndex, requestStateStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestStateStrIndex, rowIndex, false);
            }
            String requestId = object.getRequestId();
            if (requestId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, rowIndex, requestId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, rowIndex, false);
            }
            String recipientsData = object.getRecipientsData();
            if (recipientsData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipientsDataIndex, rowIndex, recipientsData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recipientsDataIndex, rowIndex, false);
            }
            String requestedInfoStr = object.getRequestedInfoStr();
            if (requestedInfoStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestedInfoStrIndex, rowIndex, requestedInfoStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestedInfoStrIndex, rowIndex, false);
            }
            String typeStr = object.getTypeStr();
            if (typeStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeStrIndex, rowIndex, typeStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeStrIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy whose five fields are read from the source; null input, or a depth
     * past maxDepth, gives null.
     */
    public static OutgoingGossipingRequestEntity createDetachedCopy(OutgoingGossipingRequestEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, currentDepth 3 with maxDepth 2 returns null before the cache is touched.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OutgoingGossipingRequestEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OutgoingGossipingRequestEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as is; for example,
            // one cached at depth 1 and requested at depth 2 is returned unchanged.
            if (currentDepth >= cachedObject.a) {
                return (OutgoingGossipingRequestEntity) cachedObject.b;
            }
            // Reached only when the request is shallower than the cached depth (for example cached
            // at 2, now 1); the same instance is refilled and its depth lowered to the current
            // one.
            unmanagedObject = (OutgoingGossipingRequestEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        OutgoingGossipingRequestRealmAccess unmanagedCopy = unmanagedObject;
        OutgoingGossipingRequestRealmAccess realmSource = realmObject;

        unmanagedCopy.setRequestStateStr(realmSource.getRequestStateStr());
        unmanagedCopy.setRequestId(realmSource.getRequestId());
        unmanagedCopy.setRecipientsData(realmSource.getRecipientsData());
        unmanagedCopy.setRequestedInfoStr(realmSource.getRequestedInfoStr());
        unmanagedCopy.setTypeStr(realmSource.getTypeStr());

        return unmanagedObject;
    }

    /**
     * Gives text like OutgoingGossipingRequestEntity =
     * proxy[{requestStateStr:x},{requestId:null},...] with the five fields in schema order; a null
     * field prints as null.
     */
    @Override
    public String toString() {
        // When RealmObject.d(this) returns false, no getter is called and the fixed text is
        // returned.
        if (!RealmObject.d(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OutgoingGossipingRequestEntity = proxy[");
        stringBuilder.append("{requestStateStr:");
        stringBuilder.append(getRequestStateStr() != null ? getRequestStateStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestId:");
        stringBuilder.append(getRequestId() != null ? getRequestId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipientsData:");
        stringBuilder.append(getRecipientsData() != null ? getRecipientsData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestedInfoStr:");
        stringBuilder.append(getRequestedInfoStr() != null ? getRequestedInfoStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeStr:");
        stringBuilder.append(getTypeStr() != null ? getTypeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> H() {
        return proxyState;
    }

    /**
     * Hashes the identity that equals compares (Realm path, table name, row index), so objects
     * that are equal get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().d();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into 32 bits; for example, row 4294967297 gives 4294967297 ^
        // 1 = 4294967296, which casts to 0, the same as row 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes must match exactly, a plain entity never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        OutgoingGossipingRequestRealmProxy aOutgoingGossipingRequestEntity = (OutgoingGossipingRequestRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aOutgoingGossipingRequestEntity.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().d();
        String otherTableName = aOutgoingGossipingRequestEntity.proxyState.d().getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table name are compared first, so equal indices in different tables or files do
        // not count as equal.
        if (proxyState.d().getIndex() != aOutgoingGossipingRequestEntity.proxyState.d().getIndex()) return false;

        return true;
    }
}
