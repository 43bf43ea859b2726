/*
 * Maps WithHeldSessionEntity objects onto rows of a table with six string columns, and back.
 * newInstance fills the shared BaseRealm.c context before constructing a proxy, and P() binds the
 * proxy to that row by reading the same context. After that, each getter and setter goes through
 * proxyState to the row, using a column index held in WithHeldSessionColumnInfo. The static copy,
 * insert and insertList methods write an entity's six fields into new rows, using identity maps
 * keyed by source object so one object yields one row per call chain. createDetachedCopy goes the
 * other way, and equality and hashing use realm path, table name and row index.
 */
package app.cache;

import app.cache.internal.ColumnInfo;
import app.cache.internal.RealmObjectProxy;
import app.cache.internal.Row;
import app.crypto.gossip.types.WithHeldSessionEntity;
import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WithHeldSessionProxy extends WithHeldSessionEntity implements RealmObjectProxy, WithHeldSessionAccessor {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * each call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Column indexes for the six fields; null until P() runs, and every getter and setter reads
     * its index from here.
     */
    public WithHeldSessionColumnInfo columnInfo;
    /**
     * Binding to the realm and row; P() leaves an existing value untouched, so it is assigned at
     * most once.
     */
    public ProxyState<WithHeldSessionEntity> proxyState;

    public WithHeldSessionProxy() {
        proxyState.h();
    }

    /**
     * Lazily binds the proxy to the row that newInstance put in BaseRealm.c, so it only works
     * after that context has been filled; a second call returns at once and keeps the first
     * binding.
     */
    @Override
    public void P() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.c.get();
        this.columnInfo = (WithHeldSessionColumnInfo) context.c();
        this.proxyState = new ProxyState<WithHeldSessionEntity>((WithHeldSessionEntity) this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }


    /**
     * Calls b() on the BaseRealm from proxyState.c() before reading, then returns the string at
     * roomIdIndex of the bound row, which may be null since the schema marks no column as
     * required.
     */
    @Override
    public String getRoomId() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.roomIdIndex);
    }

    /**
     * Every setter in this class follows this two-path shape and differs only in the column index
     * it writes.
     */
    @Override
    public void setRoomId(String value) {
        // When e() is true the write goes through the row's table with true as the last argument,
        // and is dropped without error when a() is false; otherwise the second path below runs.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // A null value is stored as a column null rather than as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.roomIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.roomIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Same b() call as in the getters, made before the write through the bound row.
        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.roomIdIndex);
        } else {
            proxyState.d().setString(columnInfo.roomIdIndex, value);
        }
    }


    /**
     * Reads algorithmIndex the same way getRoomId reads roomIdIndex.
     */
    @Override
    public String getAlgorithm() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.algorithmIndex);
    }

    /**
     * Writes algorithmIndex through the same two paths as setRoomId.
     */
    @Override
    public void setAlgorithm(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().setNull(columnInfo.algorithmIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.algorithmIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.algorithmIndex);
        } else {
            proxyState.d().setString(columnInfo.algorithmIndex, value);
        }
    }


    /**
     * Reads sessionIdIndex, one of the two indexed columns.
     */
    @Override
    public String getSessionId() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.sessionIdIndex);
    }

    /**
     * Writes sessionIdIndex through the same two paths as setRoomId.
     */
    @Override
    public void setSessionId(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sessionIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.sessionIdIndex);
        } else {
            proxyState.d().setString(columnInfo.sessionIdIndex, value);
        }
    }


    /**
     * Reads senderKeyIndex, the other indexed column.
     */
    @Override
    public String getSenderKey() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.senderKeyIndex);
    }

    /**
     * Writes senderKeyIndex through the same two paths as setRoomId.
     */
    @Override
    public void setSenderKey(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().setNull(columnInfo.senderKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.senderKeyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.senderKeyIndex);
        } else {
            proxyState.d().setString(columnInfo.senderKeyIndex, value);
        }
    }


    /**
     * Reads codeStringIndex the same way as the other getters.
     */
    @Override
    public String getCodeString() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.codeStringIndex);
    }

    /**
     * Writes codeStringIndex through the same two paths as setRoomId.
     */
    @Override
    public void setCodeString(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeStringIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.codeStringIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.codeStringIndex);
        } else {
            proxyState.d().setString(columnInfo.codeStringIndex, value);
        }
    }


    /**
     * Reads reasonIndex the same way as the other getters.
     */
    @Override
    public String getReason() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.reasonIndex);
    }

    /**
     * Writes reasonIndex through the same two paths as setRoomId.
     */
    @Override
    public void setReason(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reasonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.reasonIndex);
        } else {
            proxyState.d().setString(columnInfo.reasonIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects: class name WithHeldSessionEntity, room for six
     * persisted and no computed properties, all of type STRING. The class and property names here
     * must match the names WithHeldSessionColumnInfo looks up, or the column indexes will not
     * resolve.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("WithHeldSessionEntity", 6, 0);
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("algorithm", RealmFieldType.STRING, false, false, false);
        // By Realm's builder argument order, sessionId and senderKey are marked indexed; none of
        // the six is a primary key or required, so all accept null.
        builder.addPersistedProperty("sessionId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("senderKey", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("codeString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reason", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance cached in expectedObjectSchemaInfo rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the six column indexes against the given schema, which must contain an object
     * schema named WithHeldSessionEntity.
     */
    public static WithHeldSessionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WithHeldSessionColumnInfo(schemaInfo);
    }

    /**
     * Order matters here: the context must hold the realm, row and column info before the
     * constructor runs, because P() reads them from that context; a() is called on the context
     * only after construction. The false flag and empty list are passed through unchanged.
     */
    public static WithHeldSessionProxy newInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.c.get();
        objectContext.a(realm, row, realm.p().a(WithHeldSessionEntity.class), false, Collections.emptyList());
        WithHeldSessionProxy obj = new WithHeldSessionProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a proxy on a realm with the same path,
     * returns a cached copy when this call chain has seen the object, and otherwise delegates to
     * copy to write a new row.
     */
    public static WithHeldSessionEntity copyOrUpdate(Realm realm, WithHeldSessionColumnInfo columnInfo, WithHeldSessionEntity object, boolean update, Map<RealmModel2,RealmObjectProxy> cache, Set<ImportFlag> limits) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
            // Throws IllegalArgumentException when the d fields of the two realms differ, before
            // any path comparison or copying.
            if (otherRealm.d != realm.d) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm, so no new row is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.c.get();
        // The cache holds proxies made earlier in the same call chain, so one source object never
        // produces two rows.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (WithHeldSessionEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, limits);
        }
    }

    /**
     * Builds a new row from the six field values through OsObjectBuilder, wraps it in a proxy, and
     * records it in the cache before returning. A cache hit returns the earlier proxy, and the
     * update flag plays no part in the writes below.
     */
    public static WithHeldSessionEntity copy(Realm realm, WithHeldSessionColumnInfo columnInfo, WithHeldSessionEntity newObject, boolean update, Map<RealmModel2,RealmObjectProxy> cache, Set<ImportFlag> limits) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WithHeldSessionEntity) cachedRealmObject;
        }

        // Fields are read through the accessor interface, so the source may be a plain entity or
        // another proxy.
        WithHeldSessionAccessor realmObjectSource = (WithHeldSessionAccessor) newObject;

        Table table = realm.c(WithHeldSessionEntity.class);
        // The builder is sized by maxColumnIndex from the column info and receives the caller's
        // import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, limits);

        builder.addString(columnInfo.roomIdIndex, realmObjectSource.getRoomId());
        builder.addString(columnInfo.algorithmIndex, realmObjectSource.getAlgorithm());
        builder.addString(columnInfo.sessionIdIndex, realmObjectSource.getSessionId());
        builder.addString(columnInfo.senderKeyIndex, realmObjectSource.getSenderKey());
        builder.addString(columnInfo.codeStringIndex, realmObjectSource.getCodeString());
        builder.addString(columnInfo.reasonIndex, realmObjectSource.getReason());

        // All six values are written in one step when the object is created, not one setter call
        // at a time.
        Row row = builder.createNewObject();
        WithHeldSessionProxy realmObjectCopy = newInstance(realm, row);
        // Keyed by the source object, so a later copy or copyOrUpdate of the same object returns
        // this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one entity into a new row through native table calls and returns that row's index. A
     * null field is skipped, so that column keeps whatever OsObject.createRow gave it.
     */
    public static long insert(Realm realm, WithHeldSessionEntity object, Map<RealmModel2,Long> cache) {
        // A proxy already on a realm with this path is not duplicated; its existing row index is
        // returned and no row is created.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(WithHeldSessionEntity.class);
        long tableNativePtr = table.getNativePtr();
        WithHeldSessionColumnInfo columnInfo = (WithHeldSessionColumnInfo) realm.p().a(WithHeldSessionEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any field is written, so the mapping exists even if a
        // later write throws.
        cache.put(object, rowIndex);
        String realmGet$roomId = object.getRoomId();
        // Only non-null strings are written; null fields are left as the new row holds them.
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
        }
        String realmGet$algorithm = object.getAlgorithm();
        if (realmGet$algorithm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.algorithmIndex, rowIndex, realmGet$algorithm, false);
        }
        String realmGet$sessionId = object.getSessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
        }
        String realmGet$senderKey = object.getSenderKey();
        if (realmGet$senderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderKeyIndex, rowIndex, realmGet$senderKey, false);
        }
        String realmGet$codeString = object.getCodeString();
        if (realmGet$codeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeStringIndex, rowIndex, realmGet$codeString, false);
        }
        String realmGet$reason = object.getReason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        }
        return rowIndex;
    }

    /**
     * Same flow as insert, except that a null field is written as an explicit null instead of
     * being skipped, so all six columns are set on the new row.
     */
    public static long insertOrUpdate(Realm realm, WithHeldSessionEntity object, Map<RealmModel2,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(WithHeldSessionEntity.class);
        long tableNativePtr = table.getNativePtr();
        WithHeldSessionColumnInfo columnInfo = (WithHeldSessionColumnInfo) realm.p().a(WithHeldSessionEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$roomId = object.getRoomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
        } else {
            // Explicit null keeps the stored value in step with the entity even for null fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
        }
        String realmGet$algorithm = object.getAlgorithm();
        if (realmGet$algorithm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.algorithmIndex, rowIndex, realmGet$algorithm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.algorithmIndex, rowIndex, false);
        }
        String realmGet$sessionId = object.getSessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, false);
        }
        String realmGet$senderKey = object.getSenderKey();
        if (realmGet$senderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderKeyIndex, rowIndex, realmGet$senderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderKeyIndex, rowIndex, false);
        }
        String realmGet$codeString = object.getCodeString();
        if (realmGet$codeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeStringIndex, rowIndex, realmGet$codeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeStringIndex, rowIndex, false);
        }
        String realmGet$reason = object.getReason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer and column info are fetched once for
     * the whole iterator, then each object gets a new row with all six columns set, nulls
     * included. Each element must be a WithHeldSessionEntity or the cast throws
     * ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel2> objects, Map<RealmModel2,Long> cache) {
        Table table = realm.c(WithHeldSessionEntity.class);
        long tableNativePtr = table.getNativePtr();
        WithHeldSessionColumnInfo columnInfo = (WithHeldSessionColumnInfo) realm.p().a(WithHeldSessionEntity.class);
        WithHeldSessionEntity object = null;
        while (objects.hasNext()) {
            object = (WithHeldSessionEntity) objects.next();
            // An object already in the cache was written earlier, so duplicates in the iterator
            // yield one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy on a realm with this path gets its existing row index in the cache instead
            // of a new row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$roomId = object.getRoomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
            }
            String realmGet$algorithm = object.getAlgorithm();
            if (realmGet$algorithm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.algorithmIndex, rowIndex, realmGet$algorithm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.algorithmIndex, rowIndex, false);
            }
            String realmGet$sessionId = object.getSessionId();
            if (realmGet$sessionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, false);
            }
            String realmGet$senderKey = object.getSenderKey();
            if (realmGet$senderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.senderKeyIndex, rowIndex, realmGet$senderKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.senderKeyIndex, rowIndex, false);
            }
            String realmGet$codeString = object.getCodeString();
            if (realmGet$codeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeStringIndex, rowIndex, realmGet$codeString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeStringIndex, rowIndex, false);
            }
            String realmGet$reason = object.getReason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged WithHeldSessionEntity holding the six field values of a managed one. The
     * cache maps each source to its copy and the depth at which it was filled, so a source seen
     * more than once yields one copy per call chain.
     */
    public static WithHeldSessionEntity createDetachedCopy(WithHeldSessionEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel2, RealmObjectProxy.CacheData<RealmModel2>> cache) {
        // Depth is checked first: with maxDepth 0, a call at depth 0 copies and a call at depth 1
        // returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel2> cachedObject = cache.get(realmObject);
        WithHeldSessionEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WithHeldSessionEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy filled at the same or a shallower depth is reused as is. For example, a copy
            // cached at depth 2 is returned unchanged when met again at depth 3, but met at depth
            // 1 it is refilled and its depth becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (WithHeldSessionEntity) cachedObject.b;
            }
            unmanagedObject = (WithHeldSessionEntity) cachedObject.b;
            // Recording the shallower depth stops later, deeper visits from refilling the copy
            // again.
            cachedObject.a = currentDepth;
        }
        WithHeldSessionAccessor unmanagedCopy = (WithHeldSessionAccessor) unmanagedObject;
        WithHeldSessionAccessor realmSource = (WithHeldSessionAccessor) realmObject;
        unmanagedCopy.setRoomId(realmSource.getRoomId());
        unmanagedCopy.setAlgorithm(realmSource.getAlgorithm());
        unmanagedCopy.setSessionId(realmSource.getSessionId());
        unmanagedCopy.setSenderKey(realmSource.getSenderKey());
        unmanagedCopy.setCodeString(realmSource.getCodeString());
        unmanagedCopy.setReason(realmSource.getReason());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.d reports false for this proxy. Otherwise it
     * prints each field in schema order, for example WithHeldSessionEntity =
     * proxy[{roomId:r1},{algorithm:null},...], with a null field shown as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.d(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WithHeldSessionEntity = proxy[");
        stringBuilder.append("{roomId:");
        stringBuilder.append(getRoomId() != null ? getRoomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{algorithm:");
        stringBuilder.append(getAlgorithm() != null ? getAlgorithm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionId:");
        stringBuilder.append(getSessionId() != null ? getSessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderKey:");
        stringBuilder.append(getSenderKey() != null ? getSenderKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codeString:");
        stringBuilder.append(getCodeString() != null ? getCodeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(getReason() != null ? getReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the proxyState field as it is, so it is null before P() has run.
     */
    @Override
    public ProxyState<?> H() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17 and 31 multipliers, matching the
     * three values equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().d();
        long rowIndex = proxyState.d().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. For example,
        // rowIndex 5 gives 5, and rowIndex 2^32 + 3 gives (2^32 + 3) ^ 1 = 2^32 + 2, whose int
        // cast is 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row: same realm path, same table name and
     * same row index, even if they are distinct proxy objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a proxy never equals a plain WithHeldSessionEntity
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        WithHeldSessionProxy aWithHeldSession = (WithHeldSessionProxy) o;
        String realmName = proxyState.c().getPath();
        String otherRealmName = aWithHeldSession.proxyState.c().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null)
            return false;
        String tableName = proxyState.d().getTable().d();
        String otherTableName = aWithHeldSession.proxyState.d().getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;
        if (proxyState.d().getIndex() != aWithHeldSession.proxyState.d().getIndex()) return false;

        return true;
    }

    /**
     * Holds the resolved column index of each of the six properties plus maxColumnIndex; the
     * getters, setters and static writers of the proxy read all their indexes from an instance of
     * this class.
     */
    public static final class WithHeldSessionColumnInfo extends ColumnInfo {
        public long roomIdIndex;
        public long algorithmIndex;
        public long sessionIdIndex;
        public long senderKeyIndex;
        public long codeStringIndex;
        public long reasonIndex;
        public long maxColumnIndex;

        /**
         * Looks up each property by name in the WithHeldSessionEntity object schema; each name
         * must match a property declared in createExpectedObjectSchema. The 6 passed to the
         * superclass matches the six columns added here.
         */
        public WithHeldSessionColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WithHeldSessionEntity");
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.algorithmIndex = addColumnDetails("algorithm", "algorithm", objectSchemaInfo);
            this.sessionIdIndex = addColumnDetails("sessionId", "sessionId", objectSchemaInfo);
            this.senderKeyIndex = addColumnDetails("senderKey", "senderKey", objectSchemaInfo);
            this.codeStringIndex = addColumnDetails("codeString", "codeString", objectSchemaInfo);
            this.reasonIndex = addColumnDetails("reason", "reason", objectSchemaInfo);
            // Taken from the schema through a() and later passed to OsObjectBuilder in copy.
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        /**
         * Copies all seven index fields from source to destination; both arguments must be
         * WithHeldSessionColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WithHeldSessionColumnInfo src = (WithHeldSessionColumnInfo) rawSrc;
            final WithHeldSessionColumnInfo dst = (WithHeldSessionColumnInfo) rawDst;
            dst.roomIdIndex = src.roomIdIndex;
            dst.algorithmIndex = src.algorithmIndex;
            dst.sessionIdIndex = src.sessionIdIndex;
            dst.senderKeyIndex = src.senderKeyIndex;
            dst.codeStringIndex = src.codeStringIndex;
            dst.reasonIndex = src.reasonIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

}
