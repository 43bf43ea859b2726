/*
 * Maps ReadMarkerEntity objects onto a table with two string columns: getKey and setKey are bound
 * to the "roomId" primary-key column, and getValue and setValue to "eventId". Column positions are
 * looked up by name into ReadMarkerEntityColumnInfo, which the accessors read through the
 * proxyState that injectContext fills. copyOrUpdate either rebinds to an existing row found by key
 * and rewrites it through update, or builds a new row through copy. insert, insertOrUpdate and
 * insertList write straight through native table calls and record each row index in the caller's
 * cache. createDetachedCopy goes the other way and produces unmanaged instances.
 */
package app.cache;

import app.cache.internal.ColumnInfo;
import app.cache.internal.RealmObjectProxy;
import app.cache.internal.Row;
import app.database.model.ReadMarkerEntity;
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

public class ReadMarkerEntityRealmProxy extends ReadMarkerEntity
    implements RealmObjectProxy, ReadMarkerEntityRealmProxyInterface {

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance rather
   * than building a new one.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  public ReadMarkerEntityColumnInfo columnInfo;
  public ProxyState<ReadMarkerEntity> proxyState;

  /**
   * Holds the index of each column, looked up by column name, so the accessors and the static
   * writers never hard-code positions.
   */
  public static final class ReadMarkerEntityColumnInfo extends ColumnInfo {
    public long roomIdIndex;
    public long eventIdIndex;
    public long maxColumnIndex;

    public ReadMarkerEntityColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = 
          schemaInfo.a("ReadMarkerEntity");
      // Column names differ from accessor names here: the key lives in "roomId" and the value
      // lives in "eventId".
      this.roomIdIndex = 
          addColumnDetails("roomId", "roomId", objectSchemaInfo);
      this.eventIdIndex = 
          addColumnDetails("eventId", "eventId", objectSchemaInfo);
      this.maxColumnIndex = 
          objectSchemaInfo.a();
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ReadMarkerEntityColumnInfo src = (ReadMarkerEntityColumnInfo) rawSrc;
      final ReadMarkerEntityColumnInfo dst = (ReadMarkerEntityColumnInfo) rawDst;
      dst.roomIdIndex = src.roomIdIndex;
      dst.eventIdIndex = src.eventIdIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  public ReadMarkerEntityRealmProxy() {
    proxyState.h();
  }

  @Override
  public void injectContext() {
    if (proxyState != null) {
      return;
    }
    // Takes the column info and four other values from the object context, which fromRow and
    // copyOrUpdate load with arguments just before they construct a proxy.
    final BaseRealm.ObjectContext context = BaseRealm.c.get();
    this.columnInfo = (ReadMarkerEntityColumnInfo) context.c();
    this.proxyState = new ProxyState<ReadMarkerEntity>(this);
    proxyState.a(context.e());
    proxyState.b(context.f());
    proxyState.a(context.b());
    proxyState.a(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String getKey() {
    proxyState.c().b();
    // Reads the "roomId" column, which is the primary key, from the bound row.
    return (java.lang.String) proxyState.d().getString(columnInfo.roomIdIndex);
  }

  /**
   * Never writes the value: when proxyState.e() is true the call returns with no effect, and
   * otherwise it throws a RealmException.
   */
  @Override
  public void setKey(java.lang.String value) {
    // The primary key may only be written while the object is being constructed
    if (!proxyState.e()) {
      proxyState.c().b();
      throw new RealmException("Primary key field 'roomId' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String getValue() {
    proxyState.c().b();
    return (java.lang.String) proxyState.d().getString(columnInfo.eventIdIndex);
  }

  /**
   * Both write paths reject null with an IllegalArgumentException, except when proxyState.e() is
   * true and proxyState.a() is false; the method returns before the check there, so a null is
   * silently ignored.
   */
  @Override
  public void setValue(java.lang.String value) {
    if (proxyState.e()) {
      if (!proxyState.a()) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
      }
      // Writes through the row's table by column index and row index, rather than through
      // Row.setString as the other branch does.
      row.getTable().a(columnInfo.eventIdIndex, row.getIndex(), value, true);
    } else {
      proxyState.c().b();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
      }
      proxyState.d().setString(columnInfo.eventIdIndex, value);
    }
  }

  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ReadMarkerEntity", 2, 0);
    builder.a("roomId", RealmFieldType.STRING, true, true, true);
    builder.a("eventId", RealmFieldType.STRING, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  public static ReadMarkerEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ReadMarkerEntityColumnInfo(schemaInfo);
  }

  // Creates a managed proxy bound to the given row
  public static ReadMarkerEntityRealmProxy fromRow(BaseRealm realm, Row row) {
    // Looks up this class's column info from the realm and stores it, together with the realm and
    // the row, in the context before the proxy is constructed.
    final BaseRealm.ObjectContext objectContext = BaseRealm.c.get();
    objectContext.a(realm, row, realm.p().a(ReadMarkerEntity.class), false, Collections.<String> emptyList());
    ReadMarkerEntityRealmProxy obj = new ReadMarkerEntityRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Returns a managed ReadMarkerEntity for object. It returns the object itself if a realm with
   * the same path already manages it, or a cached result if one exists. Otherwise, when update is
   * true and a row with the same key exists, it rebinds to that row and updates it; in every other
   * case it makes a fresh copy.
   */
  public static ReadMarkerEntity copyOrUpdate(Realm realm, ReadMarkerEntityColumnInfo columnInfo, ReadMarkerEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().c() != null) {
      final BaseRealm realmemptyObject = ((RealmObjectProxy)object).getProxyState().c();
      // Realms whose d fields differ are refused with the thread error message, and this check
      // runs before the path comparison.
      if (realmemptyObject.d != realm.d) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
      }
      if (realmemptyObject.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.ObjectContext context = BaseRealm.c.get();
    // The cache maps source objects to the results already made in this operation, so a source
    // seen twice yields a single managed object.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (ReadMarkerEntity) cachedRealmObject;
    }

    ReadMarkerEntity realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(ReadMarkerEntity.class);
      long pkColumnIndex = columnInfo.roomIdIndex;
      // table.a returns -1 when no row has this key, and an update then falls back to copy, which
      // inserts a new row. Example: with update true and key "r1" absent, rowIndex is -1,
      // canUpdate becomes false and copy is called.
      long rowIndex = table.a(pkColumnIndex, object.getKey());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The no-argument context.a() call sits in finally so that it runs even if the proxy
          // constructor throws; the proxy is cached before update runs.
          context.a(realm, table.i(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new ReadMarkerEntityRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          context.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding both field values and returns a proxy bound to that row, or reuses
   * the cached result for the same source.
   */
  public static ReadMarkerEntity copy(Realm realm, ReadMarkerEntityColumnInfo columnInfo, ReadMarkerEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ReadMarkerEntity) cachedRealmObject;
    }

    ReadMarkerEntity realmObjectSource = (ReadMarkerEntity) newObject;

    Table table = realm.c(ReadMarkerEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.b(columnInfo.roomIdIndex, realmObjectSource.getKey());
    builder.b(columnInfo.eventIdIndex, realmObjectSource.getValue());

    // builder.a() yields the new Row, which fromRow wraps; caching the proxy under its source
    // means later references in the same operation reuse this copy.
    Row row = builder.a();
    ReadMarkerEntityRealmProxy realmObjectCopy = ReadMarkerEntityRealmProxy.fromRow(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes object straight through native table calls and returns its row index. An object that a
   * realm with the same path already manages is not written; its current row index is returned
   * instead.
   */
  public static long insert(Realm realm, ReadMarkerEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().c() != null && ((RealmObjectProxy)object).getProxyState().c().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).getProxyState().d().getIndex();
    }
    Table table = realm.c(ReadMarkerEntity.class);
    long tableNativePtr = table.getNativePtr();
    ReadMarkerEntityColumnInfo columnInfo = (ReadMarkerEntityColumnInfo) realm.p().a(ReadMarkerEntity.class);
    long pkColumnIndex = columnInfo.roomIdIndex;
    long rowIndex = -1L;
    Object primaryKeyValue = object.getKey();
    // A null key skips the lookup, so rowIndex stays -1 and a row is created with a null primary
    // key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // When a row with this key already exists, this branch calls Table.a instead of creating a
      // second row, unlike insertOrUpdate, which reuses that row.
      Table.a(primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGetEventId = ((ReadMarkerEntityRealmProxyInterface) object).getValue();
    // A null eventId leaves the column untouched here, whereas insertOrUpdate and insertList write
    // null into it explicitly.
    if (realmGetEventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGetEventId, false);
    }
    return rowIndex;
  }

  /**
   * Uses the same lookup as insert, but reuses any existing row with the key and overwrites its
   * eventId, writing null when the value is null.
   */
  public static long insertOrUpdate(Realm realm, ReadMarkerEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().c() != null && ((RealmObjectProxy)object).getProxyState().c().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).getProxyState().d().getIndex();
    }
    Table table = realm.c(ReadMarkerEntity.class);
    long tableNativePtr = table.getNativePtr();
    ReadMarkerEntityColumnInfo columnInfo = (ReadMarkerEntityColumnInfo) realm.p().a(ReadMarkerEntity.class);
    long pkColumnIndex = columnInfo.roomIdIndex;
    long rowIndex = -1L;
    Object primaryKeyValue = object.getKey();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGetEventId = ((ReadMarkerEntityRealmProxyInterface) object).getValue();
    if (realmGetEventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGetEventId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Applies the insertOrUpdate logic to each element and returns nothing. Elements already in the
   * cache are skipped, so a duplicate in the iterator is written only once, and for objects
   * already managed at the same path only the row index is recorded.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.c(ReadMarkerEntity.class);
    long tableNativePtr = table.getNativePtr();
    ReadMarkerEntityColumnInfo columnInfo = (ReadMarkerEntityColumnInfo) realm.p().a(ReadMarkerEntity.class);
    long pkColumnIndex = columnInfo.roomIdIndex;
    ReadMarkerEntity object = null;
    while (objects.hasNext()) {
      // The cast expects every element to be a ReadMarkerEntity; any other RealmModel type throws
      // a ClassCastException.
      object = (ReadMarkerEntity) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().c() != null && ((RealmObjectProxy)object).getProxyState().c().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).getProxyState().d().getIndex());
        continue;
      }
      long rowIndex = -1L;
      Object primaryKeyValue = object.getKey();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGetEventId = ((ReadMarkerEntityRealmProxyInterface) object).getValue();
      if (realmGetEventId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGetEventId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
      }
    }
  }

  /**
   * Returns an unmanaged copy, or null when realmObject is null or currentDepth exceeds maxDepth,
   * for example currentDepth 1 with maxDepth 0.
   */
  public static ReadMarkerEntity createDetachedCopy(ReadMarkerEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ReadMarkerEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ReadMarkerEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A cached copy made at the same or a shallower depth is reused as it is. Example: with a
      // cached minDepth of 2, currentDepth 3 returns that copy, while currentDepth 1 refills the
      // same instance and lowers minDepth to 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (ReadMarkerEntity) cachedObject.object;
      }
      unmanagedObject = (ReadMarkerEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ReadMarkerEntity unmanagedCopy = unmanagedObject;
    ReadMarkerEntity realmSource = realmObject;
    unmanagedCopy.setKey(realmSource.getKey());
    unmanagedCopy.setValue(((ReadMarkerEntityRealmProxyInterface)realmSource).getValue());
    return unmanagedObject;
  }

  /**
   * Rewrites both columns from newObject through a new builder and builder.b(), then returns
   * realmObject, the proxy that copyOrUpdate bound to the existing row.
   */
  public static ReadMarkerEntity update(Realm realm, ReadMarkerEntityColumnInfo columnInfo, ReadMarkerEntity realmObject, ReadMarkerEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    ReadMarkerEntity realmObjectSource = newObject;
    Table table = realm.c(ReadMarkerEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.b(columnInfo.roomIdIndex, realmObjectSource.getKey());
    builder.b(columnInfo.eventIdIndex, ((ReadMarkerEntityRealmProxyInterface) realmObjectSource).getValue());
    builder.b();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // When RealmObject.d(this) is false the fields are not read at all. Otherwise a key of "r1"
    // and a value of "e1" give "ReadMarkerEntity = proxy[{roomId:r1},{eventId:e1}]".
    if (!RealmObject.d(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ReadMarkerEntity = proxy[");
    {
      stringBuilder.append("{roomId:");
      stringBuilder.append(getKey());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{eventId:");
      stringBuilder.append(getValue());
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.c().getPath();
    String tableName = proxyState.d().getTable().d();
    long rowIndex = proxyState.d().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by XORing its high half into its low half; for example,
    // 4294967297 becomes 4294967297 ^ 1, which is 0 once cast to int.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ReadMarkerEntityRealmProxy aReadMarkerEntity = (ReadMarkerEntityRealmProxy)o;

    String path = proxyState.c().getPath();
    String otherPath = aReadMarkerEntity.proxyState.c().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().getTable().d();
    String otherTableName = aReadMarkerEntity.proxyState.d().getTable().d();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.d().getIndex() != aReadMarkerEntity.proxyState.d().getIndex()) return false;

    return true;
  }
}
