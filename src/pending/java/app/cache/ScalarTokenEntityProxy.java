/*
 * Maps ScalarTokenEntity objects onto rows of a Realm table with two string columns: serverUrl,
 * which the lookups below use as the primary key, and token. Instance getters and setters read and
 * write through the row held in proxyState, using column indices stored in columnInfo. Static
 * methods create or find rows in several ways: copy, update, copyOrUpdate, insert, insertOrUpdate
 * and insertAll. createDetachedCopy turns a row back into a plain object. The thread-local object
 * context in e_2.c is shared state: newProxyFromRow and copyOrUpdate fill it before constructing a
 * proxy and call objectContext.a() afterwards. P then reads from that context, so binding must
 * happen between those two steps.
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

import app.cache.B;
import app.cache.G;
import app.cache.O;
import app.cache.Q;
import app.cache.e_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import sdk.client.core.session.storage.database.model.ScalarTokenEntity;

/**
 * Managed instances are of this subclass, so equals and hashCode compare row identity (realm path,
 * table name, row index) rather than field values.
 */
public class ScalarTokenEntityProxy extends ScalarTokenEntity
        implements RealmObjectProxy, ScalarTokenEntityInterface {

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays unset until P runs; every getter and setter indexes the row through it.
     */
    public ScalarTokenEntityColumnInfo columnInfo;
    /**
     * P uses null here as its "not yet bound" test, so binding happens only once per proxy.
     */
    public B<ScalarTokenEntity> proxyState;

    public ScalarTokenEntityProxy() {
        proxyState.h();
    }

    // Binds this proxy to the object context of the row being materialized.
    @Override
    @SuppressWarnings("cast")
    public void P() {
        if (this.proxyState != null) {
            return;
        }

        // The context is only filled while newProxyFromRow or copyOrUpdate is building this proxy,
        // which is why P has to run in that window.
        final e_2.a_2 context = e_2.c.get();
        columnInfo = (ScalarTokenEntityColumnInfo) context.c();
        this.proxyState = new B<>(this);

        // Copies four values from the context into the new proxy state; they are the same context
        // those callers filled with the realm, row, column info, flag and list.
        this.proxyState.a(context.e());
        this.proxyState.b(context.f());
        this.proxyState.a(context.b());
        this.proxyState.a(context.d());
    }

    @Override
    public String getServerUrl() {
        // proxyState.c().b() is called before every row access in this class, including inside the
        // setters.
        proxyState.c().b();
        // Reads by the index resolved at schema time, so a moved column only needs columnInfo
        // updated.
        return (proxyState.d().getString(columnInfo.urlIndex));
    }

    @Override
    public void setServerUrl(String value) {
        // Throws only when e() is false; in neither branch does the value reach the row.
        if (!proxyState.e()) {
            proxyState.c().b();
            throw new RealmException(
                    "Primary key field 'serverUrl' cannot be changed after object was created.");
        }
    }

    @Override
    public String getToken() {
        proxyState.c().b();
        return (proxyState.d().getString(columnInfo.tokenIndex));
    }

    @Override
    public void setToken(String value) {
        // When e() is true, nothing is written if a() is false; otherwise the write goes through
        // the table with a final true flag instead of through the row.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // A null value is rejected with IllegalArgumentException before any write in both
            // branches, so the row never receives null from this setter.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + "token" + "' to null.");
            }
            row.getTable().a(columnInfo.tokenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + "token" + "' to null.");
        }
        proxyState.d().setString(columnInfo.tokenIndex, value);
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 matches the two properties added below; serverUrl and token differ only in their
        // first two boolean flags.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ScalarTokenEntity", 2, 0);
        builder.a("serverUrl", RealmFieldType.STRING, true, true, true);
        builder.a("token", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ScalarTokenEntityColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new ScalarTokenEntityColumnInfo(osSchemaInfo);
    }

    @SuppressWarnings("cast")
    public static ScalarTokenEntityProxy newProxyFromRow(e_2 realm, Row row) {
        // The context is filled with this type's column info from the schema, then released as
        // soon as the constructor returns.
        final e_2.a_2 objectContext = e_2.c.get();
        objectContext.a(realm, row,
                realm.p().a(ScalarTokenEntity.class), false, Collections.<String> emptyList());
        ScalarTokenEntityProxy obj = new ScalarTokenEntityProxy();
        objectContext.a();
        return obj;
    }

    @SuppressWarnings("cast")
    public static ScalarTokenEntity copyOrUpdate(G realm, ScalarTokenEntityColumnInfo columnInfo,
                                                  ScalarTokenEntity object, boolean update,
                                                  Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from a realm with the same path is returned as is. One bound to a realm
        // whose d field differs is rejected before any copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
            final e_2 otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
            if (otherRealm.d != realm.d) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final e_2.a_2 objectContext = e_2.c.get();
        // The cache makes a source object that appears more than once in one operation map to the
        // same result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScalarTokenEntity) cachedRealmObject;
        } else {
            ScalarTokenEntity realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(ScalarTokenEntity.class);
                // Looks up an existing row by serverUrl. A result of -1 turns canUpdate off, so a
                // new key falls through to copy, with update still passed as true.
                long pkColumnIndex = columnInfo.urlIndex;
                long rowIndex = table.a(pkColumnIndex, ((ScalarTokenEntityInterface) object).getServerUrl());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is filled inside try and released in finally, so a failing
                        // constructor does not leave it populated for the next call.
                        objectContext.a(realm, table.i(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new ScalarTokenEntityProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static ScalarTokenEntity copy(G realm, ScalarTokenEntityColumnInfo columnInfo,
                                  ScalarTokenEntity newObject, boolean update, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScalarTokenEntity) cachedRealmObject;
        } else {
            ScalarTokenEntityInterface realmObjectSource = (ScalarTokenEntityInterface) newObject;
            Table table = realm.c(ScalarTokenEntity.class);
            // The builder is sized by maxColumnIndex. Both columns are set before builder.a()
            // produces the row, which is then wrapped by newProxyFromRow and cached against the
            // source.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            builder.b(columnInfo.urlIndex, realmObjectSource.getServerUrl());
            builder.b(columnInfo.tokenIndex, realmObjectSource.getToken());

            Row row = builder.a();
            ScalarTokenEntityProxy realmObjectCopy = newProxyFromRow(realm, row);
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes directly through native table calls and returns the row index rather than a proxy. A
     * managed object from the same path returns its own index without writing.
     */
    public static long insert(G realm, ScalarTokenEntity object, Map<O, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(ScalarTokenEntity.class);
        long tableNativePtr = table.getNativePtr();
        ScalarTokenEntityColumnInfo columnInfo = (ScalarTokenEntityColumnInfo) realm.p().a(ScalarTokenEntity.class);
        long pkColumnIndex = columnInfo.urlIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((ScalarTokenEntityInterface) object).getServerUrl();
        // With a null key the lookup is skipped, so rowIndex stays -1 and a row is created with a
        // null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // an existing row with this primary key is rejected
            Table.a(primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // A null token leaves the column as createRowWithPrimaryKey set it; insertOrUpdate writes
        // null explicitly instead.
        String realmGetterTemp$token = ((ScalarTokenEntityInterface) object).getToken();
        if (realmGetterTemp$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGetterTemp$token, false);
        }
        return rowIndex;
    }

    /**
     * Same as insert, except that an existing row with the key is reused and its token
     * overwritten.
     */
    public static long insertOrUpdate(G realm, ScalarTokenEntity object, Map<O, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(ScalarTokenEntity.class);
        long tableNativePtr = table.getNativePtr();
        ScalarTokenEntityColumnInfo columnInfo = (ScalarTokenEntityColumnInfo) realm.p().a(ScalarTokenEntity.class);
        long pkColumnIndex = columnInfo.urlIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((ScalarTokenEntityInterface) object).getServerUrl();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGetterTemp$token = ((ScalarTokenEntityInterface) object).getToken();
        if (realmGetterTemp$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGetterTemp$token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Works like insertOrUpdate for each element, but looks up the table, native pointer and
     * column info once for the whole batch.
     */
    public static void insertAll(G realm, Iterator<? extends O> objects, Map<O, Long> cache) {
        Table table = realm.c(ScalarTokenEntity.class);
        long tableNativePtr = table.getNativePtr();
        ScalarTokenEntityColumnInfo columnInfo = (ScalarTokenEntityColumnInfo) realm.p().a(ScalarTokenEntity.class);
        long pkColumnIndex = columnInfo.urlIndex;
        ScalarTokenEntity object = null;
        while (objects.hasNext()) {
            object = (ScalarTokenEntity) objects.next();
            // Elements already in the cache are skipped, so an object listed twice is written
            // once. Each element is cast to ScalarTokenEntity without a check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((ScalarTokenEntityInterface) object).getServerUrl();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                String realmGetterTemp$token = ((ScalarTokenEntityInterface) object).getToken();
                if (realmGetterTemp$token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGetterTemp$token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
                }
            }
        }
    }

    public static ScalarTokenEntity createDetachedCopy(ScalarTokenEntity realmObject, int currentDepth, int maxDepth, Map<O, RealmObjectProxy.CacheData<O>> cache) {
        // Beyond maxDepth, or for a null source, the result is null rather than a partial copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<O> cachedObject = cache.get(realmObject);
        ScalarTokenEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScalarTokenEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<O>(currentDepth, unmanagedObject));
        } else {
            // The cache keeps the shallowest depth seen. For example, an object first copied at
            // depth 2 and met again at depth 1 is refilled and its depth set to 1, while meeting
            // it again at depth 3 returns the cached copy untouched.
            if (currentDepth >= cachedObject.a) {
                return (ScalarTokenEntity) cachedObject.b;
            }
            unmanagedObject = (ScalarTokenEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ScalarTokenEntityInterface unmanagedCopy = (ScalarTokenEntityInterface) unmanagedObject;
        ScalarTokenEntityInterface realmSource = (ScalarTokenEntityInterface) realmObject;

        // The copy is a plain ScalarTokenEntity, so these setters act on its fields, not on a row.
        unmanagedCopy.setServerUrl(realmSource.getServerUrl());
        unmanagedCopy.setToken(realmSource.getToken());
        return unmanagedObject;
    }

    /**
     * Values come from newObject and are written by builder.b() onto the row behind realmObject.
     * The same realmObject proxy is returned, so callers keep the instance copyOrUpdate cached.
     */
    public static ScalarTokenEntity update(G realm, ScalarTokenEntityColumnInfo columnInfo, ScalarTokenEntity realmObject, ScalarTokenEntity newObject, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ScalarTokenEntityInterface realmObjectSource = (ScalarTokenEntityInterface) newObject;
        Table table = realm.c(ScalarTokenEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.b(columnInfo.urlIndex, realmObjectSource.getServerUrl());
        builder.b(columnInfo.tokenIndex, realmObjectSource.getToken());
        builder.b();
        return realmObject;
    }

    @Override
    public String toString() {
        // When Q.d(this) is false the row is not read at all.
        if (!Q.d(this)) {
            return "Invalid object";
        }
        // Produces text such as ScalarTokenEntity = proxy[{serverUrl:u},{token:t}], with each
        // value taken from the row.
        StringBuilder stringBuilder = new StringBuilder("ScalarTokenEntity = proxy[");
        stringBuilder.append("{serverUrl:");
        stringBuilder.append(getServerUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(getToken());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public B<?> H() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so equal proxies hash equally.
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().d();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The xor of the high and low halves folds the 64-bit row index into an int. For example,
        // index 1L<<32 contributes 1, as index 1 does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal, and only when its path, table name
        // and row index all match.
        if (o == null || getClass() != o.getClass()) return false;
        ScalarTokenEntityProxy aScalarTokenEntity = (ScalarTokenEntityProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aScalarTokenEntity.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().d();
        String otherTableName = aScalarTokenEntity.proxyState.d().getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.d().getIndex() == aScalarTokenEntity.proxyState.d().getIndex();
    }

    /**
     * Holds the column indices resolved from the realm's schema for this type.
     */
    public static final class ScalarTokenEntityColumnInfo extends ColumnInfo {
        public long urlIndex;
        public long tokenIndex;
        public long maxColumnIndex;

        public ScalarTokenEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two columns looked up below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScalarTokenEntity");
            this.urlIndex = a("serverUrl", "serverUrl", objectSchemaInfo);
            this.tokenIndex = a("token", "token", objectSchemaInfo);
            // The builders in copy and update are sized with this value.
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScalarTokenEntityColumnInfo src = (ScalarTokenEntityColumnInfo) rawSrc;
            final ScalarTokenEntityColumnInfo dst = (ScalarTokenEntityColumnInfo) rawDst;
            dst.urlIndex = src.urlIndex;
            dst.tokenIndex = src.tokenIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}
