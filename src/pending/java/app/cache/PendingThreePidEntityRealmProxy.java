/*
 * Backs the six fields of PendingThreePidEntity (email, msisdn, clientSecret, sendAttempt, sid,
 * submitUrl) with a Realm table row instead of Java fields. A column-info object maps each field
 * name to its column index, and every getter and setter reaches the row through proxyState. P()
 * binds proxyState and columnInfo from the current thread's object context. Static helpers move
 * data into the database: copy stages values in an OsObjectBuilder, and insert, insertOrUpdate and
 * insertList write natively while a cache maps each object to its row. createDetachedCopy reads a
 * row back into a plain entity, and equals and hashCode identify an object by realm path, table
 * name and row index.
 */
package app.cache;

import app.cache.EventColumnInfo.ColumnInfo;
import app.cache.EventColumnInfo.RealmObjectProxy;
import app.cache.EventColumnInfo.Row;
import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import sdk.client.core.internal.data.database.model.PendingThreePidEntity;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PendingThreePidEntityRealmProxy extends PendingThreePidEntity
        implements RealmObjectProxy, PendingThreePidAccessor {

    /**
     * Holds the column index of each field in the PendingThreePidEntity table, resolved by field
     * name from the schema when it is built. copy later passes maxColumnIndex to OsObjectBuilder.
     */
    public static final class PendingThreePidEntityColumnInfo extends ColumnInfo {
        public long emailIndex;
        public long msisdnIndex;
        public long clientSecretIndex;
        public long sendAttemptIndex;
        public long sidIndex;
        public long submitUrlIndex;
        public long maxColumnIndex;

        public PendingThreePidEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the six field columns looked up below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PendingThreePidEntity");
            this.emailIndex = a("email", "email", objectSchemaInfo);
            this.msisdnIndex = a("msisdn", "msisdn", objectSchemaInfo);
            this.clientSecretIndex = a("clientSecret", "clientSecret", objectSchemaInfo);
            this.sendAttemptIndex = a("sendAttempt", "sendAttempt", objectSchemaInfo);
            this.sidIndex = a("sid", "sid", objectSchemaInfo);
            this.submitUrlIndex = a("submitUrl", "submitUrl", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        // Copies all column indices from one column info to another.
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is column info for another
            // model.
            PendingThreePidEntityColumnInfo src = (PendingThreePidEntityColumnInfo) rawSrc;
            PendingThreePidEntityColumnInfo dst = (PendingThreePidEntityColumnInfo) rawDst;
            dst.emailIndex = src.emailIndex;
            dst.msisdnIndex = src.msisdnIndex;
            dst.clientSecretIndex = src.clientSecretIndex;
            dst.sendAttemptIndex = src.sendAttemptIndex;
            dst.sidIndex = src.sidIndex;
            dst.submitUrlIndex = src.submitUrlIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Stays null until P() runs; every accessor, hashCode and equals dereference it, so they need
     * a bound proxy.
     */
    public ProxyState<PendingThreePidEntity> proxyState;
    /**
     * Read by every accessor and static writer to find a field's column; assigned in P() from the
     * object context.
     */
    public PendingThreePidEntityColumnInfo columnInfo;
    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns the
     * same instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public PendingThreePidEntityRealmProxy() {
        proxyState.h();
    }

    // Binds this proxy to the realm, row and column info of the current thread's object context.
    @Override
    public void P() {
        // This guard makes P() idempotent: a second call keeps the existing realm, row and column
        // binding.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.a_2 context = BaseRealm.c.get();
        columnInfo = (PendingThreePidEntityColumnInfo) context.c();
        proxyState = new ProxyState<PendingThreePidEntity>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }


    @Override
    public String getEmail() {
        // Each getter calls b() on the owning realm (the same object whose getPath is used in
        // equals) before reading the row at the field's column.
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.emailIndex);
    }

    @Override
    public void setEmail(String value) {
        // Two write paths. When proxyState.e() is true the value goes through the row's Table by
        // row index, and the realm's b() call is skipped; when a() is also false the method
        // returns without writing. Otherwise the row is written directly after b().
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // Null is accepted and stored as a null cell. In createExpectedObjectSchemaInfo the
            // last flag is false for email, msisdn and submitUrl, the columns whose setters take
            // null, and true for clientSecret, sendAttempt and sid.
            if (value == null) {
                row.getTable().a(columnInfo.emailIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.emailIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.emailIndex);
        } else {
            proxyState.d().setString(columnInfo.emailIndex, value);
        }

    }


    @Override
    public String getMsisdn() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.msisdnIndex);
    }

    @Override
    public void setMsisdn(String value) {
        // Same two write paths as setEmail, applied to the msisdn column, and null is likewise
        // stored as a null cell.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.msisdnIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.msisdnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.msisdnIndex);
        } else {
            proxyState.d().setString(columnInfo.msisdnIndex, value);
        }

    }


    @Override
    public String getClientSecret() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.clientSecretIndex);
    }

    @Override
    public void setClientSecret(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // Null is rejected with IllegalArgumentException on both paths before anything is
            // written; clientSecret is one of the columns registered with the last flag true.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'clientSecret' to null.");
            }
            row.getTable().a(columnInfo.clientSecretIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.c().b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'clientSecret' to null.");
        }
        proxyState.d().setString(columnInfo.clientSecretIndex, value);

    }


    @Override
    public int getSendAttempt() {
        proxyState.c().b();
        // The stored long is narrowed to int, so a value beyond int range wraps: for example, 2^32
        // + 5 reads back as 5.
        return (int) proxyState.d().getLong(columnInfo.sendAttemptIndex);
    }

    @Override
    public void setSendAttempt(int value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // An int cannot be null, so there is no null branch; the value is widened to long
            // because the column is declared INTEGER.
            row.getTable().b(columnInfo.sendAttemptIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.c().b();
        proxyState.d().setLong(columnInfo.sendAttemptIndex, (long) value);

    }


    @Override
    public String getSid() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.sidIndex);
    }

    @Override
    public void setSid(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // Like clientSecret, sid refuses null on both paths with IllegalArgumentException,
            // before any write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sid' to null.");
            }
            row.getTable().a(columnInfo.sidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.c().b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sid' to null.");
        }
        proxyState.d().setString(columnInfo.sidIndex, value);

    }


    @Override
    public String getSubmitUrl() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.submitUrlIndex);
    }

    @Override
    public void setSubmitUrl(String value) {
        // Same two write paths as setEmail; a null submitUrl is stored as a null cell.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.submitUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.submitUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.submitUrlIndex);
        } else {
            proxyState.d().setString(columnInfo.submitUrlIndex, value);
        }

    }


    /**
     * Declares the six columns in the same order the column info resolves them. The last flag is
     * true only for clientSecret, sendAttempt and sid, the three fields whose setters cannot store
     * null (sendAttempt because it is a primitive).
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("PendingThreePidEntity", 6, 0);
        builder.a("email", RealmFieldType.STRING, false, false, false);
        builder.a("msisdn", RealmFieldType.STRING, false, false, false);
        RealmFieldType type = RealmFieldType.STRING;
        // result is the same builder object, so clientSecret is added to the one schema together
        // with the other five columns.
        final OsObjectSchemaInfo.a_2 result = builder;
        result.a("clientSecret", type, false, false, true);
        builder.a("sendAttempt", RealmFieldType.INTEGER, false, false, true);
        builder.a("sid", RealmFieldType.STRING, false, false, true);
        builder.a("submitUrl", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PendingThreePidEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PendingThreePidEntityColumnInfo(schemaInfo);
    }

    /**
     * Hands the realm, the row and this model's column info (fetched through realm.p()) to the
     * thread's object context. The proxy is then constructed, and the context's a() is called only
     * after that, so construction happens while the context carries this realm and row.
     */
    public static PendingThreePidEntityRealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.a_2 objectContext = BaseRealm.c.get();
        objectContext.a(
                realm,
                row,
                realm.p().a(PendingThreePidEntity.class),
                false,
                Collections.emptyList());
        PendingThreePidEntityRealmProxy obj = new PendingThreePidEntityRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns object itself when it already belongs to a realm at the same path as this one. If
     * the owning realm's d field differs from this realm's d, the method throws before the path is
     * compared. If the cache already maps the object, the earlier proxy is returned. Otherwise the
     * work goes to copy, with update and flags passed through unchanged.
     */
    public static PendingThreePidEntity copyOrUpdate(Realm realm, PendingThreePidEntityColumnInfo columnInfo, PendingThreePidEntity object, boolean update, Map<RealmModel2, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
            BaseRealm.c.get();
            // copy fills this cache from source object to the proxy it created, so a source seen
            // again during the same operation returns that proxy instead of adding another row.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (PendingThreePidEntity) cachedRealmObject;
            }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static PendingThreePidEntity copy(Realm realm, PendingThreePidEntityColumnInfo columnInfo, PendingThreePidEntity newObject, boolean update, Map<RealmModel2, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PendingThreePidEntity) cachedRealmObject;
        }
        // This cast holds for plain entities and proxies alike, since both are
        // PendingThreePidAccessor.
        PendingThreePidAccessor realmObjectSource = (PendingThreePidAccessor) newObject;

        Table table = realm.c(PendingThreePidEntity.class);
        // The builder is sized by maxColumnIndex from the column info, and each value below is
        // placed at its field's column index.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);


        // The five strings are staged with builder.b, including nulls, and the int sendAttempt
        // with builder.a.
        builder.b(columnInfo.emailIndex, realmObjectSource.getEmail());

        builder.b(columnInfo.msisdnIndex, realmObjectSource.getMsisdn());

        builder.b(columnInfo.clientSecretIndex, realmObjectSource.getClientSecret());

        builder.a(columnInfo.sendAttemptIndex, realmObjectSource.getSendAttempt());

        builder.b(columnInfo.sidIndex, realmObjectSource.getSid());

        builder.b(columnInfo.submitUrlIndex, realmObjectSource.getSubmitUrl());

        // builder.a() yields the new row, which createProxyFromRow wraps in a managed proxy.
        Row row = builder.a();
        PendingThreePidEntityRealmProxy realmObjectCopy = createProxyFromRow(realm, row);

        // Recording the source here lets later copy or copyOrUpdate calls with the same cache
        // return this proxy.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);


        return realmObjectCopy;
    }

    /**
     * Writes object as a new row with native setters and returns the row index. An object already
     * managed by a realm at the same path is not written again; its existing row index is returned
     * instead.
     */
    public static long insert(Realm realm, PendingThreePidEntity object, Map<RealmModel2, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(PendingThreePidEntity.class);
        long tableNativePtr = table.getNativePtr();
        PendingThreePidEntityColumnInfo columnInfo = (PendingThreePidEntityColumnInfo) realm.p().a(PendingThreePidEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The cache gets the new row index before any field is written.
        cache.put(object, rowIndex);
        String realmGet$email = ((PendingThreePidAccessor) object).getEmail();
        // Null strings are skipped here, so the cell keeps whatever createRow put there.
        // insertOrUpdate and insertList write an explicit null instead.
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$msisdn = ((PendingThreePidAccessor) object).getMsisdn();
        if (realmGet$msisdn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msisdnIndex, rowIndex, realmGet$msisdn, false);
        }
        String realmGet$clientSecret = ((PendingThreePidAccessor) object).getClientSecret();
        if (realmGet$clientSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, realmGet$clientSecret, false);
        }
        // sendAttempt is a primitive, so it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.sendAttemptIndex, rowIndex, ((PendingThreePidAccessor) object).getSendAttempt(), false);
        String realmGet$sid = ((PendingThreePidAccessor) object).getSid();
        if (realmGet$sid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sidIndex, rowIndex, realmGet$sid, false);
        }
        String realmGet$submitUrl = ((PendingThreePidAccessor) object).getSubmitUrl();
        if (realmGet$submitUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.submitUrlIndex, rowIndex, realmGet$submitUrl, false);
        }
        return rowIndex;
    }

    /**
     * Works like insert, except that each null string is written with nativeSetNull. It always
     * creates a new row with OsObject.createRow and never searches for an existing one.
     */
    public static long insertOrUpdate(Realm realm, PendingThreePidEntity object, Map<RealmModel2, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(PendingThreePidEntity.class);
        long tableNativePtr = table.getNativePtr();
        PendingThreePidEntityColumnInfo columnInfo = (PendingThreePidEntityColumnInfo) realm.p().a(PendingThreePidEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$email = ((PendingThreePidAccessor) object).getEmail();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$msisdn = ((PendingThreePidAccessor) object).getMsisdn();
        if (realmGet$msisdn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msisdnIndex, rowIndex, realmGet$msisdn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msisdnIndex, rowIndex, false);
        }
        String realmGet$clientSecret = ((PendingThreePidAccessor) object).getClientSecret();
        if (realmGet$clientSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, realmGet$clientSecret, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sendAttemptIndex, rowIndex, ((PendingThreePidAccessor) object).getSendAttempt(), false);
        String realmGet$sid = ((PendingThreePidAccessor) object).getSid();
        if (realmGet$sid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sidIndex, rowIndex, realmGet$sid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sidIndex, rowIndex, false);
        }
        String realmGet$submitUrl = ((PendingThreePidAccessor) object).getSubmitUrl();
        if (realmGet$submitUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.submitUrlIndex, rowIndex, realmGet$submitUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.submitUrlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Writes every entity from the iterator. The table, its native pointer and the column info are
     * resolved once before the loop, and nulls are written explicitly as in insertOrUpdate. Every
     * element must be a PendingThreePidEntity, or the cast throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel2> objects, Map<RealmModel2, Long> cache) {
        Table table = realm.c(PendingThreePidEntity.class);
        long tableNativePtr = table.getNativePtr();
        PendingThreePidEntityColumnInfo columnInfo = (PendingThreePidEntityColumnInfo) realm.p().a(PendingThreePidEntity.class);
        PendingThreePidEntity object = null;
        while (objects.hasNext()) {
            object = (PendingThreePidEntity) objects.next();
            // Skips objects already in the cache, including ones written earlier in this same
            // loop, so an entity that appears twice gets one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object managed by a realm at the same path gets its existing row index cached
            // instead of a new row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$email = ((PendingThreePidAccessor)object).getEmail();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
            }
            String realmGet$msisdn = ((PendingThreePidAccessor)object).getMsisdn();
            if (realmGet$msisdn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.msisdnIndex, rowIndex, realmGet$msisdn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.msisdnIndex, rowIndex, false);
            }
            String realmGet$clientSecret = ((PendingThreePidAccessor)object).getClientSecret();
            if (realmGet$clientSecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, realmGet$clientSecret, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sendAttemptIndex, rowIndex, ((PendingThreePidAccessor)object).getSendAttempt(), false);
            String realmGet$sid = ((PendingThreePidAccessor)object).getSid();
            if (realmGet$sid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sidIndex, rowIndex, realmGet$sid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sidIndex, rowIndex, false);
            }
            String realmGet$submitUrl = ((PendingThreePidAccessor)object).getSubmitUrl();
            if (realmGet$submitUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.submitUrlIndex, rowIndex, realmGet$submitUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.submitUrlIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. Each cache entry is created with currentDepth
     * and the new copy. A cached entry whose a field is at or below currentDepth returns its copy
     * untouched. Otherwise the same copy is refilled and a is lowered: for example, an entry with
     * a = 3 reached at depth 1 is refilled and set to 1, and then a visit at depth 2 returns it as
     * is.
     */
    public static PendingThreePidEntity createDetachedCopy(PendingThreePidEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel2, RealmObjectProxy.CacheData<RealmModel2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel2> cachedObject = cache.get(realmObject);
        PendingThreePidEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PendingThreePidEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel2>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (PendingThreePidEntity) cachedObject.b;
            }
            unmanagedObject = (PendingThreePidEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Both sides are used through PendingThreePidAccessor. When realmObject is a proxy, the
        // getters read from its row.
        PendingThreePidAccessor unmanagedCopy = unmanagedObject;
        PendingThreePidAccessor realmSource = realmObject;
        unmanagedCopy.setEmail(realmSource.getEmail());
        unmanagedCopy.setMsisdn(realmSource.getMsisdn());
        unmanagedCopy.setClientSecret(realmSource.getClientSecret());
        unmanagedCopy.setSendAttempt(realmSource.getSendAttempt());
        unmanagedCopy.setSid(realmSource.getSid());
        unmanagedCopy.setSubmitUrl(realmSource.getSubmitUrl());


        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObjectHelper.isValid rejects this proxy. Otherwise it
     * returns one {name:value} group per field, comma-separated, inside "PendingThreePidEntity =
     * proxy[...]", for example {sendAttempt:2}.
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PendingThreePidEntity = proxy[");

        stringBuilder.append("{email:");
        // The getter runs twice for each nullable field, once for the null test and once for the
        // value.
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msisdn:");
        stringBuilder.append(getMsisdn() != null ? getMsisdn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientSecret:");
        // clientSecret, sendAttempt and sid are appended directly; StringBuilder prints a null
        // String as "null".
        stringBuilder.append(getClientSecret());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendAttempt:");
        stringBuilder.append(getSendAttempt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sid:");
        stringBuilder.append(getSid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submitUrl:");
        stringBuilder.append(getSubmitUrl() != null ? getSubmitUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the proxy state that ties this object to its realm row.
    @Override
    public ProxyState<?> H() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme; these are the same
     * three values equals compares, so equal proxies hash alike. The index is folded to an int by
     * XOR of its high and low halves. For example, index 5 gives 5, and index 2^32 + 5 gives 4
     * because the high half is 1 and 1 ^ 5 = 4.
     */
    @Override
    public int hashCode() {
        // Needs a bound proxyState; before P() runs, this line throws NullPointerException.
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().d();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and share realm path, table name
     * and row index. A null path or table name matches only another null. A plain
     * PendingThreePidEntity never equals a proxy, because the getClass check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PendingThreePidEntityRealmProxy aPendingThreePidEntity = (PendingThreePidEntityRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aPendingThreePidEntity.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().d();
        String otherTableName = aPendingThreePidEntity.proxyState.d().getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aPendingThreePidEntity.proxyState.d().getIndex()) return false;

        return true;
    }

}
