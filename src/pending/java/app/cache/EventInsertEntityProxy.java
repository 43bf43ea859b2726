/*
 * Maps EventInsert objects onto the three string columns of the EventInsertEntity table:
 * insertTypeStr, which may be null, and eventId and eventType, whose setters reject null. Column
 * positions are resolved per schema into EventInsertEntityColumnInfo. Every getter and setter
 * reads them through the columnInfo field, which P() fills together with proxyState from the
 * context held in BaseRealm.c. The static methods move data into and out of the table:
 * copyOrUpdate and copy build a managed row from any EventInsertSource, insert, insertOrUpdate and
 * insertList write rows through the native table pointer, and createDetachedCopy fills a plain
 * EventInsert from a managed one. Each of them takes an identity cache, so an object met twice
 * with the same cache maps to a single row or copy.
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
import app.cache.internal.Row;
import app.cache.internal.RealmObjectProxy;
import sdk.core.internal.data.database.model.event.EventInsert;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EventInsertEntityProxy extends EventInsert
    implements RealmObjectProxy, EventInsertSource {

    /**
     * Caches the column positions of insertTypeStr, eventId and eventType as found in one schema;
     * accessors and static writers index rows through these fields rather than by column name.
     */
    public static final class EventInsertEntityColumnInfo extends ColumnInfo {
        public long maxColumnIndex;
        public long insertTypeStrIndex;
        public long eventIdIndex;
        public long eventTypeIndex;

        /**
         * Looks each column up by name in the EventInsertEntity schema; super(3) matches the three
         * columns looked up here and declared in createExpectedObjectSchemaInfo, so adding a
         * column means changing all three places.
         */
        public EventInsertEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("EventInsertEntity");
            this.insertTypeStrIndex = this.a("insertTypeStr", "insertTypeStr", objectSchemaInfo);
            this.eventIdIndex = this.a("eventId", "eventId", objectSchemaInfo);
            this.eventTypeIndex = this.a("eventType", "eventType", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        /**
         * Transfers every index field, maxColumnIndex included; a new index field left out here
         * would keep its old value in the destination. Both arguments must be
         * EventInsertEntityColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            EventInsertEntityColumnInfo src = (EventInsertEntityColumnInfo)rawSrc;
            EventInsertEntityColumnInfo dst = (EventInsertEntityColumnInfo)rawDst;
            dst.insertTypeStrIndex = src.insertTypeStrIndex;
            dst.eventIdIndex = src.eventIdIndex;
            dst.eventTypeIndex = src.eventTypeIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getSchemaInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until P() runs; the getters, setters, hashCode and equals all
     * dereference them, so those may only be called after P().
     */
    public EventInsertEntityColumnInfo columnInfo;
    public ProxyState<EventInsert> proxyState;

    public EventInsertEntityProxy() {
        this.proxyState.h();
    }

    /**
     * Runs its body at most once per instance: when proxyState is already set it returns at once,
     * keeping the column info and state from the first call. Otherwise it takes the column info,
     * and four settings for the new ProxyState, from the current context in BaseRealm.c.
     */
    @Override
    public void P() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmContext context = BaseRealm.c.get();
        this.columnInfo = (EventInsertEntityColumnInfo)context.c();
        this.proxyState = new ProxyState<EventInsert>(this);
        this.proxyState.a(context.e());
        this.proxyState.b(context.f());
        this.proxyState.a(context.b());
        this.proxyState.a(context.d());
    }

    /**
     * Calls b() on the BaseRealm returned by proxyState.c(), then reads the string from the Row
     * returned by d() at the indexed column; getEventId and getEventType follow the same pattern.
     */
    @Override
    public String getInsertTypeStr() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.insertTypeStrIndex);
    }

    /**
     * Has three cases. When proxyState.e() is false, the value goes straight into the row, with
     * null stored as a column null. When e() and a() are both true, it is written through the
     * row's table with a final true flag. When e() is true and a() is false, nothing is written
     * and no error is raised.
     */
    @Override
    public void setInsertTypeStr(String value) {
        if (!this.proxyState.e()) {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.insertTypeStrIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.insertTypeStrIndex, value);
            }
        } else if (this.proxyState.a()) {
            Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.insertTypeStrIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.insertTypeStrIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getEventId() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.eventIdIndex);
    }

    /**
     * Takes the same three cases as setInsertTypeStr, but null throws IllegalArgumentException in
     * both writing branches instead of being stored. When e() is true and a() is false, even null
     * passes without an error.
     */
    @Override
    public void setEventId(String value) {
        if (!this.proxyState.e()) {
            this.proxyState.c().b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            } else {
                this.proxyState.d().setString(this.columnInfo.eventIdIndex, value);
            }
        } else if (this.proxyState.a()) {
            Row row = this.proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            } else {
                row.getTable().a(this.columnInfo.eventIdIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getEventType() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.eventTypeIndex);
    }

    /**
     * Follows setEventId exactly, rejecting null for eventType in the same two branches.
     */
    @Override
    public void setEventType(String value) {
        if (!this.proxyState.e()) {
            this.proxyState.c().b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventType' to null.");
            } else {
                this.proxyState.d().setString(this.columnInfo.eventTypeIndex, value);
            }
        } else if (this.proxyState.a()) {
            Row row = this.proxyState.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventType' to null.");
            } else {
                row.getTable().a(this.columnInfo.eventTypeIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Declares three string fields for EventInsertEntity; the final flag is true only for eventId
     * and eventType, the two fields whose setters reject null, and false for insertTypeStr, which
     * accepts null.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("EventInsertEntity", 3, 0);
        builder.a("insertTypeStr", RealmFieldType.STRING, false, false, false);
        builder.a("eventId", RealmFieldType.STRING, false, false, true);
        builder.a("eventType", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds column info from the given schema, so every index comes from that schema's lookup by
     * name.
     */
    public static EventInsertEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventInsertEntityColumnInfo(schemaInfo);
    }

    /**
     * Fills the context in BaseRealm.c with the realm, the row and the column info for
     * EventInsert, constructs the proxy, and calls objectContext.a() only after the constructor
     * returns; that order must be kept.
     */
    public static EventInsertEntityProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmContext objectContext = BaseRealm.c.get();
        objectContext.a(realm, row, realm.p().a(EventInsert.class), false, Collections.emptyList());
        EventInsertEntityProxy obj = new EventInsertEntityProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the object itself when it is a proxy attached to a realm with the same path, and
     * throws when its realm's d differs from this realm's d. Any other object falls through to the
     * cache check and then to copy, including a proxy attached to another path with a matching d.
     * The update flag is passed on to copy unchanged.
     */
    public static EventInsert copyOrUpdate(Realm realm, EventInsertEntityColumnInfo columnInfo, EventInsert object, boolean update, Map<RealmModel2, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        boolean canUpdate = object instanceof RealmObjectProxy;
        if (canUpdate) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.H().c() != null) {
                BaseRealm otherRealm = proxy.H().c();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.c.get();
        // A hit means this object was already copied with this cache, so the earlier managed copy
        // is returned instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventInsert)cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Requires newObject to implement EventInsertSource, otherwise the cast throws
     * ClassCastException. Creates one new row holding the three field values, wraps it with
     * createFromRow and records the pair in cache, so later calls with the same cache return this
     * proxy instead of adding another row.
     */
    public static EventInsert copy(Realm realm, EventInsertEntityColumnInfo columnInfo, EventInsert newObject, boolean update, Map<RealmModel2, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventInsert)cachedRealmObject;
        } else {
            EventInsertSource realmObjectSource = (EventInsertSource)newObject;
            Table table = realm.c(EventInsert.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.b(columnInfo.insertTypeStrIndex, realmObjectSource.getInsertTypeStr());
            builder.b(columnInfo.eventIdIndex, realmObjectSource.getEventId());
            builder.b(columnInfo.eventTypeIndex, realmObjectSource.getEventType());
            Row row = builder.a();
            EventInsertEntityProxy realmObjectCopy = createFromRow(realm, row);
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Returns the existing row index without writing when the object is a proxy attached to a
     * realm with the same path. Otherwise it appends a new row and writes only the non-null
     * fields, so a null field keeps whatever the new row starts with instead of being set
     * explicitly.
     */
    public static long insert(Realm realm, EventInsert object, Map<RealmModel2, Long> cache) {
        boolean exists = object instanceof RealmObjectProxy;
        if (exists) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.H().c() != null && proxy.H().c().getPath().equals(realm.getPath())) {
                return proxy.H().d().getIndex();
            }
        }

        Table table = realm.c(EventInsert.class);
        long tableNativePtr = table.getNativePtr();
        EventInsertEntityColumnInfo columnInfo = (EventInsertEntityColumnInfo)realm.p().a(EventInsert.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any field is written, so the mapping stays in the cache
        // even if a later write throws.
        cache.put(object, rowIndex);
        String insertTypeStrValue = object.getInsertTypeStr();
        if (insertTypeStrValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insertTypeStrIndex, rowIndex, insertTypeStrValue, false);
        }

        String eventIdValue = object.getEventId();
        if (eventIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, eventIdValue, false);
        }

        String eventTypeValue = object.getEventType();
        if (eventTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, eventTypeValue, false);
        }

        return rowIndex;
    }

    /**
     * Same as insert except that each null field is written as an explicit null with
     * nativeSetNull. No existing row is looked up by any field, so an object not already attached
     * to a realm at this path always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, EventInsert object, Map<RealmModel2, Long> cache) {
        boolean exists = object instanceof RealmObjectProxy;
        if (exists) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.H().c() != null && proxy.H().c().getPath().equals(realm.getPath())) {
                return proxy.H().d().getIndex();
            }
        }

        Table table = realm.c(EventInsert.class);
        long tableNativePtr = table.getNativePtr();
        EventInsertEntityColumnInfo columnInfo = (EventInsertEntityColumnInfo)realm.p().a(EventInsert.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String insertTypeStrValue = object.getInsertTypeStr();
        if (insertTypeStrValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insertTypeStrIndex, rowIndex, insertTypeStrValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insertTypeStrIndex, rowIndex, false);
        }

        String eventIdValue = object.getEventId();
        if (eventIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, eventIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
        }

        String eventTypeValue = object.getEventType();
        if (eventTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, eventTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Fetches the table pointer and column info once and reuses them for every element. Each
     * element must be an EventInsert, or the cast throws ClassCastException. Fields are written as
     * in insertOrUpdate, with nulls set explicitly, and the method returns only when the iterator
     * is exhausted.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel2> objects, Map<RealmModel2, Long> cache) {
        Table table = realm.c(EventInsert.class);
        long tableNativePtr = table.getNativePtr();
        EventInsertEntityColumnInfo columnInfo = (EventInsertEntityColumnInfo)realm.p().a(EventInsert.class);

        while(true) {
            while(true) {
                EventInsert object;
                // skip objects that were already written in this batch
                do {
                    if (!objects.hasNext()) {
                        return;
                    }

                    object = (EventInsert)objects.next();
                } while(cache.containsKey(object));

                // An element already attached to a realm at this path gets no new row; its
                // existing row index is recorded, so a repeat of it later in the iterator is
                // skipped by the cache check.
                boolean exists = object instanceof RealmObjectProxy;
                if (exists) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.H().c() != null && proxy.H().c().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.H().d().getIndex());
                        continue;
                    }
                }

                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String insertTypeStrValue = object.getInsertTypeStr();
                if (insertTypeStrValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.insertTypeStrIndex, rowIndex, insertTypeStrValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.insertTypeStrIndex, rowIndex, false);
                }

                String eventIdValue = object.getEventId();
                if (eventIdValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, eventIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
                }

                String eventTypeValue = object.getEventType();
                if (eventTypeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, eventTypeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache keeps, per
     * managed object, the unmanaged copy and the depth it was filled at. A hit at that depth or
     * deeper returns the copy as is, and a hit at a shallower depth refills the same instance and
     * lowers the stored depth. For example, a copy made at depth 2 is refilled when met again at
     * depth 1, then returned unchanged at depth 3.
     */
    public static EventInsert createDetachedCopy(EventInsert realmObject, int currentDepth, int maxDepth, Map<RealmModel2, RealmObjectProxy.CacheData<RealmModel2>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel2> cachedObject = cache.get(realmObject);
            EventInsert unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new EventInsert();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.a) {
                    return (EventInsert)cachedObject.b;
                }

                unmanagedObject = (EventInsert)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            // Both casts require EventInsert to implement EventInsertSource; all three fields are
            // copied, including a null insertTypeStr.
            EventInsertSource unmanagedCopy = (EventInsertSource)unmanagedObject;
            EventInsertSource realmSource = (EventInsertSource)realmObject;
            unmanagedCopy.setInsertTypeStr(realmSource.getInsertTypeStr());
            unmanagedCopy.setEventId(realmSource.getEventId());
            unmanagedCopy.setEventType(realmSource.getEventType());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Prints Invalid object when RealmObjectHelper.isValid fails; otherwise, with insertTypeStr
     * null, eventId abc and eventType open, it yields EventInsertEntity =
     * proxy[{insertTypeStr:null},{eventId:abc},{eventType:open}].
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("EventInsertEntity = proxy[");
            stringBuilder.append("{insertTypeStr:");
            stringBuilder.append(this.getInsertTypeStr() != null ? this.getInsertTypeStr() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{eventId:");
            stringBuilder.append(this.getEventId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{eventType:");
            stringBuilder.append(this.getEventType());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Exposes proxyState; copyOrUpdate, insert, insertOrUpdate and insertList call H() on incoming
     * proxies to compare their realm path and to read their row index.
     */
    @Override
    public ProxyState<?> H() {
        return this.proxyState;
    }

    /**
     * Hashes where the row lives, not its field values: realm path, table name and row index,
     * combined in the 17 and 31 pattern. The long index is folded as rowIndex ^ (rowIndex >>> 32),
     * so index 5 contributes 5. Editing a field leaves the hash unchanged, and two proxies of the
     * same row hash alike, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.c().getPath();
        String tableName = this.proxyState.d().getTable().d();
        long rowIndex = this.proxyState.d().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, table name and row index; a null
     * path or table name matches only another null, and field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            EventInsertEntityProxy aEventInsertEntity = (EventInsertEntityProxy)o;
            String path = this.proxyState.c().getPath();
            String otherPath = aEventInsertEntity.proxyState.c().getPath();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.d().getTable().d();
            String otherTableName = aEventInsertEntity.proxyState.d().getTable().d();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            boolean sameRow = this.proxyState.d().getIndex() == aEventInsertEntity.proxyState.d().getIndex();
            return sameRow;
        } else {
            return false;
        }
    }
}
