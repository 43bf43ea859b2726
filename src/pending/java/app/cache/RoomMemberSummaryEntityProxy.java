/*
 * Binds a member-summary record to one database row of an eight-column table. The getters and
 * setters read and write that row through column indexes that the nested ColumnInfo resolves, and
 * the static helpers describe the expected table layout and move plain objects into the table.
 * copyOrUpdate either finds a row by primary key and hands off to updateRealmObject, or falls back
 * to copy, which builds a new row and wraps it via createFromRow. insert, insertOrUpdate and
 * insertAll write straight through native Table calls, and createDetachedCopy goes the other way,
 * filling a plain object from a proxy. A proxy takes its columnInfo and proxyState from the
 * context in e_2.c, so that context must be filled before a proxy is built; the cache maps keep
 * one source object from being handled twice in a call.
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

import app.database.model.RoomMemberSummaryEntity;
import app.cache.B;
import app.cache.G;
import app.cache.O;
import app.cache.Q;
import app.cache.e_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Each instance stands for one stored row. Every field access goes through proxyState and the
 * column indexes in columnInfo, not through fields of the entity superclass.
 */
public class RoomMemberSummaryEntityProxy extends RoomMemberSummaryEntity
        implements RealmObjectProxy, RoomMemberSummaryEntityInterface {

    /**
     * Holds the column index of each of the eight persisted fields, resolved by name from the
     * schema, so accessors do not rely on column order.
     */
    public static final class RoomMemberSummaryEntityColumnInfo extends ColumnInfo {

        public long membershipStrIndex;
        public long primaryKeyIndex;
        public long userIdIndex;
        public long roomIdIndex;
        public long displayNameIndex;
        public long avatarUrlIndex;
        public long reasonIndex;
        public long isDirectIndex;
        /**
         * Passed to OsObjectBuilder in copy and updateRealmObject when a row is built.
         */
        public long maxColumnIndexValue;

        public RoomMemberSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 here and in createExpectedSchemaInfo is the column count. Adding a field means
            // raising both counts and adding an index field.
            super(8);
            // The table name is the same string used in createExpectedSchemaInfo, and each column
            // name below matches a property registered there.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RoomMemberSummaryEntity");
            this.membershipStrIndex = a("membershipStr", "membershipStr", objectSchemaInfo);
            this.primaryKeyIndex = a("primaryKey", "primaryKey", objectSchemaInfo);
            this.userIdIndex = a("userId", "userId", objectSchemaInfo);
            this.roomIdIndex = a("roomId", "roomId", objectSchemaInfo);
            this.displayNameIndex = a("displayName", "displayName", objectSchemaInfo);
            this.avatarUrlIndex = a("avatarUrl", "avatarUrl", objectSchemaInfo);
            this.reasonIndex = a("reason", "reason", objectSchemaInfo);
            this.isDirectIndex = a("isDirect", "isDirect", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.a();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RoomMemberSummaryEntityColumnInfo src = (RoomMemberSummaryEntityColumnInfo) rawSrc;
            final RoomMemberSummaryEntityColumnInfo dst = (RoomMemberSummaryEntityColumnInfo) rawDst;
            dst.membershipStrIndex = src.membershipStrIndex;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.avatarUrlIndex = src.avatarUrlIndex;
            dst.reasonIndex = src.reasonIndex;
            dst.isDirectIndex = src.isDirectIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getSchemaInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedSchemaInfo();
    /**
     * Set by P() from the shared context; every getter and setter reads its column index from
     * here.
     */
    public RoomMemberSummaryEntityColumnInfo columnInfo;
    public B<RoomMemberSummaryEntity> proxyState;

    public RoomMemberSummaryEntityProxy() {

        proxyState.h();
    }

    @Override
    public void P() {
        if (proxyState != null) {
            return;
        }
        // The context must already hold what createFromRow or copyOrUpdate passed to
        // objectContext.a(...). Its four values are copied into the new proxyState in this order.
        final e_2.a_2 context = e_2.c.get();
        columnInfo = (RoomMemberSummaryEntityColumnInfo) context.c();
        proxyState = new B<RoomMemberSummaryEntity>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public String getMembershipStr() {
        // Each accessor calls proxyState.c().b() before touching the row, so whatever that call
        // enforces holds for every read and write.
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.membershipStrIndex);
    }

    @Override
    public void setMembershipStr(String value) {
        // The setters share one shape. When proxyState.e() is true, the write goes through the
        // row's Table with a final true argument, and it is dropped entirely when proxyState.a()
        // is false. Otherwise the value is written straight to the row. A null is stored as null
        // here, because membershipStr is nullable.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // In this branch a null goes through the three-argument Table call, and a string goes
            // through the four-argument one.
            if (value == null) {
                row.getTable().a(columnInfo.membershipStrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.membershipStrIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.membershipStrIndex);
            return;
        }
        proxyState.d().setString(columnInfo.membershipStrIndex, value);
    }

    @Override
    public String getPrimaryKey() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void setPrimaryKey(String value) {
        // Under proxyState.e() an attempt to set the key is silently ignored. On every other path
        // the setter throws, so the key of a stored row cannot change through the proxy.
        if (proxyState.e()) {
            return;
        }
        proxyState.c().b();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    public String getUserId() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(String value) {
        // userId rejects null with IllegalArgumentException in both branches, before anything is
        // written.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            row.getTable().a(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.c().b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        }
        proxyState.d().setString(columnInfo.userIdIndex, value);
    }

    @Override
    public String getRoomId() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.roomIdIndex);
    }

    @Override
    public void setRoomId(String value) {
        // roomId follows the same null rule as userId: a null throws in either branch, and no
        // write happens.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            row.getTable().a(columnInfo.roomIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
        }
        proxyState.d().setString(columnInfo.roomIdIndex, value);
    }

    @Override
    public String getDisplayName() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.displayNameIndex);
    }

    @Override
    public void setDisplayName(String value) {
        // displayName, like avatarUrl and reason below, is nullable, so a null is stored as null
        // instead of being rejected.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.displayNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.displayNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.displayNameIndex);
            return;
        }
        proxyState.d().setString(columnInfo.displayNameIndex, value);
    }

    @Override
    public String getAvatarUrl() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.avatarUrlIndex);
    }

    @Override
    public void setAvatarUrl(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.avatarUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.avatarUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.avatarUrlIndex);
            return;
        }
        proxyState.d().setString(columnInfo.avatarUrlIndex, value);
    }

    @Override
    public String getReason() {
        proxyState.c().b();
        return proxyState.d().getString(columnInfo.reasonIndex);
    }

    @Override
    public void setReason(String value) {
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.reasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.reasonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().b();
        if (value == null) {
            proxyState.d().setNull(columnInfo.reasonIndex);
            return;
        }
        proxyState.d().setString(columnInfo.reasonIndex, value);
    }

    @Override
    public boolean getIsDirect() {
        proxyState.c().b();
        return proxyState.d().getBoolean(columnInfo.isDirectIndex);
    }

    @Override
    public void setIsDirect(boolean value) {
        // A boolean cannot be null, so unlike the string setters there is no null branch.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.isDirectIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.c().b();
        proxyState.d().setBoolean(columnInfo.isDirectIndex, value);
    }

    public static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // The builder gets the table name and a count of 8 properties. Each call below passes a
        // name, a type and three flags.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RoomMemberSummaryEntity", 8, 0);
        builder.a("membershipStr", RealmFieldType.STRING, false, false, false);
        // Only primaryKey passes true as the first flag. primaryKey, userId, roomId and
        // displayName pass true as the second flag. The last flag is true for userId and roomId,
        // whose setters reject null, for the boolean isDirect, and for primaryKey; the three
        // nullable string fields without an index flag carry false throughout.
        builder.a("primaryKey", RealmFieldType.STRING, true, true, true);
        builder.a("userId", RealmFieldType.STRING, false, true, true);
        builder.a("roomId", RealmFieldType.STRING, false, true, true);
        builder.a("displayName", RealmFieldType.STRING, false, true, false);
        builder.a("avatarUrl", RealmFieldType.STRING, false, false, false);
        builder.a("reason", RealmFieldType.STRING, false, false, false);
        builder.a("isDirect", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static RoomMemberSummaryEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Returns a fresh index table resolved against the given schema on each call.
        return new RoomMemberSummaryEntityColumnInfo(schemaInfo);
    }

    public static RoomMemberSummaryEntityProxy createFromRow(e_2 realm, Row row) {
        // The context is filled with the realm, the row, this class's column info, false and an
        // empty list before the constructor runs, because the new proxy takes its state from that
        // context. objectContext.a() is called once the proxy exists.
        final e_2.a_2 objectContext = e_2.c.get();
        objectContext.a(realm, row,
                realm.p().a(RoomMemberSummaryEntity.class), false,
                Collections.<String>emptyList());
        RoomMemberSummaryEntityProxy obj = new RoomMemberSummaryEntityProxy();
        objectContext.a();
        return obj;
    }

    public static RoomMemberSummaryEntity copyOrUpdate(G realm, RoomMemberSummaryEntityColumnInfo columnInfo,
                                                       RoomMemberSummaryEntity object, boolean update, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already bound to a database is checked first. A different value of d throws,
        // and a matching path means the object already lives here, so it is returned unchanged and
        // not copied.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
            final e_2 otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
            if (otherRealm.d != realm.d) {
                throw new IllegalArgumentException(
                        "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object bound to a database at another path falls through and is copied like a
            // plain one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final e_2.a_2 objectContext = e_2.c.get();
        // A source object already copied during this call gets its earlier copy back, so repeated
        // or shared references produce a single row.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (RoomMemberSummaryEntity) realmObject;
        }

        RoomMemberSummaryEntityProxy realmObjectCopy = null;
        // With update set, the primary key decides. A key that matches no row gives -1, update
        // becomes false, and copy inserts a new row. A matching row is wrapped in a proxy, cached
        // against the source, and overwritten by updateRealmObject.
        if (update) {
            final Table table = realm.c(RoomMemberSummaryEntity.class);
            final long pkColumnIndex = columnInfo.primaryKeyIndex;
            long rowIndex = table.a(pkColumnIndex, object.getPrimaryKey());
            if (rowIndex == -1L) {
                update = false;
            } else {
                // The finally makes the objectContext.a() call run on every path, even if building
                // the proxy throws.
                try {
                    objectContext.a(realm, table.i(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new RoomMemberSummaryEntityProxy();
                    ((Map) cache).put(object, realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (update) ? updateRealmObject(realm, columnInfo, realmObjectCopy, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from every field of the plain object, wraps it with createFromRow and
     * caches the proxy against the source. A source already in the cache returns its existing
     * copy.
     */
    public static RoomMemberSummaryEntity copy(G realm, RoomMemberSummaryEntityColumnInfo columnInfo,
                                               RoomMemberSummaryEntity newObject, boolean update, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (RoomMemberSummaryEntity) realmObject;
        }

        final RoomMemberSummaryEntityInterface realmObjectSource = newObject;
        final Table table = realm.c(RoomMemberSummaryEntity.class);
        // The builder is created with maxColumnIndexValue and the caller's flags, passed through
        // unchanged.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.b(columnInfo.membershipStrIndex, realmObjectSource.getMembershipStr());
        // The primary key is written like any other field, with no lookup. Routing an existing key
        // to updateRealmObject is left to copyOrUpdate's search.
        builder.b(columnInfo.primaryKeyIndex, realmObjectSource.getPrimaryKey());
        builder.b(columnInfo.userIdIndex, realmObjectSource.getUserId());
        builder.b(columnInfo.roomIdIndex, realmObjectSource.getRoomId());
        builder.b(columnInfo.displayNameIndex, realmObjectSource.getDisplayName());
        builder.b(columnInfo.avatarUrlIndex, realmObjectSource.getAvatarUrl());
        builder.b(columnInfo.reasonIndex, realmObjectSource.getReason());
        builder.a(columnInfo.isDirectIndex, realmObjectSource.getIsDirect());

        // builder.a() yields the Row that createFromRow wraps in a new proxy.
        Row row = builder.a();
        RoomMemberSummaryEntityProxy realmObjectCopy = createFromRow(realm, row);

        ((Map) cache).put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(G realm, RoomMemberSummaryEntity object, Map<O, Long> cache) {
        // A proxy already stored at the same path is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        final Table table = realm.c(RoomMemberSummaryEntity.class);
        final long tableNativePtr = table.getNativePtr();
        final RoomMemberSummaryEntityColumnInfo columnInfo = (RoomMemberSummaryEntityColumnInfo) realm.p().a(RoomMemberSummaryEntity.class);
        final long pkColumnIndex = columnInfo.primaryKeyIndex;
        // Only a non-null key is searched, so a null key always reaches createRowWithPrimaryKey.
        long rowIndex = -1L;
        final Object primaryKeyValue = object.getPrimaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Unlike insertOrUpdate, an existing row with this key is not reused; the else branch runs
        // only for a duplicate key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // duplicate primary key; this call does not return
            Table.a(primaryKeyValue);
        }
        ((Map) cache).put(object, rowIndex);
        // Only non-null strings are written, so a null leaves that column of the new row
        // untouched. isDirect is always written.
        String realmGet$membershipStr = object.getMembershipStr();
        if (realmGet$membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, realmGet$membershipStr, false);
        }
        String realmGet$userId = object.getUserId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$roomId = object.getRoomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
        }
        String realmGet$displayName = object.getDisplayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        }
        String realmGet$avatarUrl = object.getAvatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl, false);
        }
        String realmGet$reason = object.getReason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDirectIndex, rowIndex, object.getIsDirect(), false);
        return rowIndex;
    }

    public static long insertOrUpdate(G realm, RoomMemberSummaryEntity object, Map<O, Long> cache) {
        // Uses the same key lookup as insert, except that a row found by key is reused and
        // overwritten instead of rejected.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        final Table table = realm.c(RoomMemberSummaryEntity.class);
        final long tableNativePtr = table.getNativePtr();
        final RoomMemberSummaryEntityColumnInfo columnInfo = (RoomMemberSummaryEntityColumnInfo) realm.p().a(RoomMemberSummaryEntity.class);
        final long pkColumnIndex = columnInfo.primaryKeyIndex;
        long rowIndex = -1L;
        final Object primaryKeyValue = object.getPrimaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        ((Map) cache).put(object, rowIndex);
        // Every column is written, nulls included, so an update also clears old values. For
        // example, a stored displayName of "Ann" becomes null when the object's displayName is
        // null.
        String realmGet$membershipStr = object.getMembershipStr();
        if (realmGet$membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, realmGet$membershipStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, false);
        }
        String realmGet$userId = object.getUserId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$roomId = object.getRoomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
        }
        String realmGet$displayName = object.getDisplayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        String realmGet$avatarUrl = object.getAvatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, false);
        }
        String realmGet$reason = object.getReason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDirectIndex, rowIndex, object.getIsDirect(), false);
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each object, fetching the table pointer and column info
     * once for the whole batch. It returns nothing; row indexes are reported only through cache.
     */
    public static void insertAll(G realm, Iterator<? extends O> objects, Map<O, Long> cache) {
        final Table table = realm.c(RoomMemberSummaryEntity.class);
        final long tableNativePtr = table.getNativePtr();
        final RoomMemberSummaryEntityColumnInfo columnInfo = (RoomMemberSummaryEntityColumnInfo) realm.p().a(RoomMemberSummaryEntity.class);
        final long pkColumnIndex = columnInfo.primaryKeyIndex;
        RoomMemberSummaryEntity object = null;
        while (objects.hasNext()) {
            object = (RoomMemberSummaryEntity) objects.next();
            // Objects already in cache are skipped, so an object listed twice is written once.
            if(!cache.containsKey(object)) {
                // A proxy already stored at this path is only recorded with its row index; nothing
                // is written for it.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                final Object primaryKeyValue = object.getPrimaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // As in insertOrUpdate, an existing key reuses its row, so a duplicate key in the
                // batch updates that row instead of failing.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                ((Map) cache).put(object, rowIndex);
                String realmGet$membershipStr = object.getMembershipStr();
                if (realmGet$membershipStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, realmGet$membershipStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrIndex, rowIndex, false);
                }
                String realmGet$userId = object.getUserId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                String realmGet$roomId = object.getRoomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
                }
                String realmGet$displayName = object.getDisplayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
                }
                String realmGet$avatarUrl = object.getAvatarUrl();
                if (realmGet$avatarUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, false);
                }
                String realmGet$reason = object.getReason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDirectIndex, rowIndex, object.getIsDirect(), false);
            }
        }
    }

    public static RoomMemberSummaryEntity createDetachedCopy(RoomMemberSummaryEntity realmObject, int currentDepth, int maxDepth, Map<O, RealmObjectProxy.CacheData<O>> cache) {
        // Returns null for a null input, or once currentDepth passes maxDepth, which stops
        // recursion at the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final RoomMemberSummaryEntity unmanagedObject;
        // The cache keeps the shallowest depth at which each source was copied. For example, a
        // source first reached at depth 2 is cached with 2. Reached again at depth 1, since 1 < 2,
        // the same plain object is refilled and its depth lowered to 1. Reached later at depth 3,
        // since 3 >= 1, the cached object is returned untouched.
        if (cachedObject == null) {
            unmanagedObject = new RoomMemberSummaryEntity();
            ((Map) cache).put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (RoomMemberSummaryEntity) cachedObject.b;
            }
            unmanagedObject = (RoomMemberSummaryEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // target is a plain entity, so these calls use the entity's own setters, not this proxy's.
        final RoomMemberSummaryEntityInterface target = unmanagedObject;
        final RoomMemberSummaryEntityInterface source = realmObject;
        target.setMembershipStr(source.getMembershipStr());
        target.setPrimaryKey(source.getPrimaryKey());
        target.setUserId(source.getUserId());
        target.setRoomId(source.getRoomId());
        target.setDisplayName(source.getDisplayName());
        target.setAvatarUrl(source.getAvatarUrl());
        target.setReason(source.getReason());
        target.setIsDirect(source.getIsDirect());
        return unmanagedObject;
    }

    /**
     * Reached from copyOrUpdate only after a row with the same primary key was found. All eight
     * fields of newObject go into a builder, builder.b() is called, and realmObject, the proxy
     * over that row, is returned as is.
     */
    public static RoomMemberSummaryEntity updateRealmObject(G realm, RoomMemberSummaryEntityColumnInfo columnInfo, RoomMemberSummaryEntity realmObject,
                                                            RoomMemberSummaryEntity newObject, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RoomMemberSummaryEntityInterface realmObjectSource = newObject;
        final Table table = realm.c(RoomMemberSummaryEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.b(columnInfo.membershipStrIndex, realmObjectSource.getMembershipStr());
        builder.b(columnInfo.primaryKeyIndex, realmObjectSource.getPrimaryKey());
        builder.b(columnInfo.userIdIndex, realmObjectSource.getUserId());
        builder.b(columnInfo.roomIdIndex, realmObjectSource.getRoomId());
        builder.b(columnInfo.displayNameIndex, realmObjectSource.getDisplayName());
        builder.b(columnInfo.avatarUrlIndex, realmObjectSource.getAvatarUrl());
        builder.b(columnInfo.reasonIndex, realmObjectSource.getReason());
        builder.a(columnInfo.isDirectIndex, realmObjectSource.getIsDirect());
        builder.b();
        return realmObject;
    }

    @Override
    public String toString() {
        // When Q.d(this) is false, no getter runs and a fixed text is returned.
        if (!Q.d(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomMemberSummaryEntity = proxy[");
        stringBuilder.append("{membershipStr:");
        // Nullable fields print the word null explicitly, while primaryKey, userId and roomId are
        // appended directly.
        stringBuilder.append(getMembershipStr() != null ? getMembershipStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(getPrimaryKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(getUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(getRoomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(getDisplayName() != null ? getDisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:");
        stringBuilder.append(getAvatarUrl() != null ? getAvatarUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(getReason() != null ? getReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDirect:");
        stringBuilder.append(getIsDirect());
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
        // Identity is the database path, the table name and the row index, matching equals, so two
        // proxies over the same row hash alike.
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().d();
        long rowIndex = proxyState.d().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to 32 bits. For example, index 5 gives 5 ^ 0 = 5, which is added
        // to 31 times the running result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Field values are ignored. Two proxies are equal when they share a path, a table name and
        // a row index, even if they are different instances. A plain entity or any other class is
        // never equal, because getClass must match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoomMemberSummaryEntityProxy aRoomMemberSummaryEntity = (RoomMemberSummaryEntityProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aRoomMemberSummaryEntity.proxyState.c().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().d();
        String otherTableName = aRoomMemberSummaryEntity.proxyState.d().getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().getIndex() != aRoomMemberSummaryEntity.proxyState.d().getIndex()) return false;

        return true;
    }
}
