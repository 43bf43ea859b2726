/*
 * Binds a SyncEntity to a row in a Realm table. The nested column-info class finds where the
 * nextBatch and id columns sit, the get and set methods read and write that row, and static
 * helpers copy, update, insert or detach objects. A managed proxy gets its realm, row and column
 * info from the shared object context, which createInstance and copyOrUpdate fill just before
 * constructing it and clear just after. id is the primary key: it is set only when a row is
 * created, and the insert helpers look rows up by it. The copy helpers share a cache map so each
 * source object maps to one result.
 */
package app.cache;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import sdk.android.core.internal.storage.database.model.SyncEntity;

@SuppressWarnings("all")
public class SyncEntityProxy extends SyncEntity
    implements RealmObjectProxy, SyncEntityAccessor {

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance every
   * time.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

  /**
   * Set from the object context in realm$injectObjectContext; every get and set method reads its
   * column positions from here.
   */
  public SyncEntityColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. That method returns early once this is set, so a
   * proxy's context is injected only once.
   */
  public ProxyState<SyncEntity> proxyState;

  /**
   * Maps the SyncEntity property names nextBatch and id to their column positions in a given
   * schema.
   */
  public static final class SyncEntityColumnInfo extends ColumnInfo {

    public long nextBatchIndex;
    public long idIndex;
    public long maxColumnIndex;

    public SyncEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // Two matches the number of addColumnDetails calls below.
      super(2);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncEntity");
      this.nextBatchIndex = addColumnDetails("nextBatch", "nextBatch", objectSchemaInfo);
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      // Kept so that copy and update can size their OsObjectBuilder to the table's columns.
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final SyncEntityColumnInfo src = (SyncEntityColumnInfo) rawSrc;
      final SyncEntityColumnInfo dst = (SyncEntityColumnInfo) rawDst;
      dst.nextBatchIndex = src.nextBatchIndex;
      dst.idIndex = src.idIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  public SyncEntityProxy() {
    // Needs proxyState to be set by realm$injectObjectContext before this body runs. Until this
    // call, isUnderConstruction is true and the setters take their construction path.
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // createInstance and copyOrUpdate fill this context just before constructing a proxy and clear
    // it right after, so its values must be copied into proxyState here.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (SyncEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<SyncEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether setters called during construction write to the row;
    // createInstance and copyOrUpdate both pass false.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String getNextBatch() {
    // The realm is checked before each row read or write, so a realm that can no longer be used
    // throws before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nextBatchIndex);
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public void setNextBatch(String value) {
    // During construction, the value is dropped unless default values are accepted. When they are,
    // it is written through the table with the final default argument set to true.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The schema declares nextBatch as not required, so null is stored with setNull rather than
      // refused.
      if (value == null) {
        row.getTable().setNull(columnInfo.nextBatchIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nextBatchIndex, row.getIndex(), (String) value, true);
      }
      return;
    }
    // After construction, the realm is checked first; then null clears the column and any other
    // string is written straight to the row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nextBatchIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nextBatchIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long getId() {
    proxyState.getRealm$realm().checkIfValid();
    // id is declared required, so its column always holds a number and the read needs no null
    // handling.
    return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public void setId(long value) {
    // id is the primary key, so writes to it are ignored during construction and refused after it.
    // The realm check comes first, so an unusable realm reports that instead of the key error.
    if (proxyState.isUnderConstruction()) {
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  public static OsObjectSchemaInfo createExpectedObjectSchema() {
    // Declares the SyncEntity table with two persisted properties and no computed ones.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SyncEntity", 2, 0);
    // The three flags are primary key, indexed and required. nextBatch has none of them; id has
    // all three.
    builder.addPersistedProperty("nextBatch", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static SyncEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new SyncEntityColumnInfo(schemaInfo);
  }

  public static SyncEntityProxy createInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Fills the context with the realm, row and this realm's column info, with default values off
    // and no excluded fields. It is cleared after construction so the next proxy starts from an
    // empty context.
    objectContext.set(realm, row,
        realm.getSchema().getColumnInfo(SyncEntity.class),
        false, Collections.<String> emptyList());
    SyncEntityProxy obj = new SyncEntityProxy();
    objectContext.clear();
    return obj;
  }

  public static SyncEntity copyOrUpdate(Realm realm, SyncEntityColumnInfo columnInfo, SyncEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A managed object from a realm on another thread throws IllegalArgumentException. One managed
    // by a realm at this same path is returned as it is, with no copy.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already handled in this pass returns its earlier result, so repeated references
    // lead to one target object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SyncEntity) cachedRealmObject;
    }

    SyncEntity realmObject = null;
    boolean canUpdate = update;
    // When update is asked for, a row with the same id is wrapped and overwritten by update; if no
    // row matches, canUpdate turns false and copy creates a row. Example: with id 7 stored, id 7
    // goes to update, while id 8 finds no match and goes to copy.
    if (canUpdate) {
      Table table = realm.getTable(SyncEntity.class);
      final long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.findFirstLong(pkColumnIndex, ((SyncEntityAccessor) object).getId());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        // Clearing in finally leaves the context empty even if constructing the proxy throws.
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new SyncEntityProxy();
          // Caching before update runs lets later references to the same source reuse this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static SyncEntity copy(Realm realm, SyncEntityColumnInfo columnInfo, SyncEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A cache hit returns the earlier copy. Otherwise both values are gathered in the builder and
    // the row is made in a single createNewObject call, then wrapped by createInstance and cached
    // against the source.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SyncEntity) cachedRealmObject;
    }

    SyncEntityAccessor realmObjectSource = (SyncEntityAccessor) newObject;
    Table table = realm.getTable(SyncEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    builder.addString(columnInfo.nextBatchIndex, realmObjectSource.getNextBatch());
    builder.addInteger(columnInfo.idIndex, Long.valueOf(realmObjectSource.getId()));

    Row row = builder.createNewObject();
    SyncEntityProxy realmObjectCopy = createInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  public static long insert(Realm realm, SyncEntity object, Map<RealmModel,Long> cache) {
    // A source already managed at this realm's path isn't inserted again; its existing row index
    // is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(SyncEntity.class);
    long tableNativePtr = table.getNativePtr();
    // Column positions come from this realm's schema, not from a passed ColumnInfo.
    SyncEntityColumnInfo columnInfo = (SyncEntityColumnInfo) realm.getSchema().getColumnInfo(SyncEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((SyncEntityAccessor) object).getId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SyncEntityAccessor) object).getId());
    }
    // With no row matching the id, a new row is created with that id as primary key. A match
    // instead calls throwDuplicatePrimaryKeyException, unlike insertOrUpdate, which reuses the
    // row.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SyncEntityAccessor) object).getId());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row index is cached against the source before any field is written.
    cache.put(object, rowIndex);
    String realmGetter$nextBatch = ((SyncEntityAccessor)object).getNextBatch();
    // A null nextBatch is not written, so the new row keeps its column's default.
    if (realmGetter$nextBatch != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nextBatchIndex, rowIndex, realmGetter$nextBatch, false);
    }
    return rowIndex;
  }

  /**
   * Looks up and creates rows the same way insert does, but a matching id reuses that row.
   * nextBatch is always written, null included. Example: id 7 is stored with a nextBatch; a source
   * with id 7 and a null nextBatch keeps the row and sets its nextBatch to null.
   */
  public static long insertOrUpdate(Realm realm, SyncEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(SyncEntity.class);
    long tableNativePtr = table.getNativePtr();
    SyncEntityColumnInfo columnInfo = (SyncEntityColumnInfo) realm.getSchema().getColumnInfo(SyncEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((SyncEntityAccessor) object).getId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SyncEntityAccessor) object).getId());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SyncEntityAccessor) object).getId());
    }
    cache.put(object, rowIndex);
    String realmGetter$nextBatch = ((SyncEntityAccessor)object).getNextBatch();
    if (realmGetter$nextBatch != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nextBatchIndex, rowIndex, realmGetter$nextBatch, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nextBatchIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Follows the insertOrUpdate rules for each object, with table and column info looked up once
   * for the whole loop. Objects already in the cache are skipped. Objects managed at this path
   * have their row index cached and nothing written.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(SyncEntity.class);
    long tableNativePtr = table.getNativePtr();
    SyncEntityColumnInfo columnInfo = (SyncEntityColumnInfo) realm.getSchema().getColumnInfo(SyncEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    SyncEntity object = null;
    while (objects.hasNext()) {
      object = (SyncEntity) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((SyncEntityAccessor) object).getId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SyncEntityAccessor) object).getId());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SyncEntityAccessor) object).getId());
        }
        cache.put(object, rowIndex);
        String realmGetter$nextBatch = ((SyncEntityAccessor)object).getNextBatch();
        if (realmGetter$nextBatch != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nextBatchIndex, rowIndex, realmGetter$nextBatch, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nextBatchIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged SyncEntity holding the same values. It returns null for null input or when
   * currentDepth exceeds maxDepth.
   */
  public static SyncEntity createDetachedCopy(SyncEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SyncEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SyncEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A cached copy reached again at the same or a deeper level is reused as it is. One reached
      // at a shallower level is filled again and its minDepth lowered. Example: cached at depth 2
      // and reached at depth 1, 1 < 2, so the values are copied again and minDepth becomes 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (SyncEntity) cachedObject.object;
      }
      unmanagedObject = (SyncEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    SyncEntityAccessor unmanagedCopy = (SyncEntityAccessor) unmanagedObject;
    SyncEntityAccessor realmSource = (SyncEntityAccessor) realmObject;

    unmanagedCopy.setNextBatch(realmSource.getNextBatch());
    // unmanagedObject was made with new SyncEntity(), not as a proxy, so this call doesn't reach
    // the proxy's primary-key exception in setId above.
    unmanagedCopy.setId(realmSource.getId());

    return unmanagedObject;
  }

  /**
   * Writes the source's values onto the existing row through the builder, id included. That id
   * equals the row's own, since copyOrUpdate found the row by it. Returns the proxy already bound
   * to that row.
   */
  public static SyncEntity update(Realm realm, SyncEntityColumnInfo columnInfo, SyncEntity realmObject, SyncEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    SyncEntityAccessor realmObjectSource = (SyncEntityAccessor) newObject;
    Table table = realm.getTable(SyncEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    builder.addString(columnInfo.nextBatchIndex, realmObjectSource.getNextBatch());
    builder.addInteger(columnInfo.idIndex, Long.valueOf(realmObjectSource.getId()));

    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object gets a fixed string, because reading its fields would fail the realm
    // check.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("SyncEntity = proxy[");
    stringBuilder.append("{nextBatch:");
    // A null nextBatch prints as the text null. Example output: SyncEntity =
    // proxy[{nextBatch:abc},{id:7}].
    stringBuilder.append(getNextBatch() != null ? getNextBatch() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash comes from realm path, table name and row index, the same fields equals compares,
    // so two proxies for one row hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XORing its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when they share realm path, table name and row index; field
    // values are never compared.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SyncEntityProxy aSyncEntity = (SyncEntityProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aSyncEntity.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aSyncEntity.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aSyncEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
