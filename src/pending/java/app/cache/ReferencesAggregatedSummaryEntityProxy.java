/*
 * Maps a model with four persisted fields onto rows of the "ReferencesAggregatedSummaryEntity"
 * table: the required string eventId, the nullable string content, and the two string lists
 * sourceEvents and sourceLocalEcho. Column indices are resolved by name once into the nested
 * column info, and each instance's getters and setters address the current row through proxyState
 * and those indices. Static methods move data between unmanaged objects and the Realm:
 * copyOrUpdate either reuses or hands off to copy, which builds a row and wraps it with fromRow;
 * the insert methods write rows directly; createDetachedCopy goes back to unmanaged objects. Each
 * static path shares a caller-supplied identity map, keyed by source object, so an object is
 * written or copied only once.
 */
package app.cache;

import app.cache.internal.ColumnInfo;
import app.cache.internal.RealmObjectProxy;
import app.cache.internal.Row;
import app.database.model.ReferencesAggregatedSummary;

import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ReferencesAggregatedSummaryEntityProxy extends app.database.model.ReferencesAggregatedSummary
    implements RealmObjectProxy, StringListAccessor {

  /**
   * Holds the column index of each of the four persisted fields, looked up by name in the object
   * schema, so the accessors address columns by number instead of by name.
   */
  public static final class ReferencesAggregatedSummaryEntityColumnInfo extends ColumnInfo {
    public long eventIdIndex;
    public long contentIndex;
    public long sourceEventsIndex;
    public long sourceLocalEchoIndex;
    /**
     * Passed to the OsObjectBuilder constructor in copy, together with the table and the import
     * flags.
     */
    public long maxColumnIndex;

    public ReferencesAggregatedSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ReferencesAggregatedSummaryEntity");
      // Each lookup passes the same name twice, and it must match the property name declared in
      // createExpectedObjectSchemaInfo, or the index is resolved against a different column.
      this.eventIdIndex = this.a("eventId", "eventId", objectSchemaInfo);
      this.contentIndex = this.a("content", "content", objectSchemaInfo);
      this.sourceEventsIndex = this.a("sourceEvents", "sourceEvents", objectSchemaInfo);
      this.sourceLocalEchoIndex = this.a("sourceLocalEcho", "sourceLocalEcho", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.a();
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      ReferencesAggregatedSummaryEntityColumnInfo src = (ReferencesAggregatedSummaryEntityColumnInfo) rawSrc;
      ReferencesAggregatedSummaryEntityColumnInfo dst = (ReferencesAggregatedSummaryEntityColumnInfo) rawDst;
      dst.eventIdIndex = src.eventIdIndex;
      dst.contentIndex = src.contentIndex;
      dst.sourceEventsIndex = src.sourceEventsIndex;
      dst.sourceLocalEchoIndex = src.sourceLocalEchoIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Built once when the class is loaded; getExpectedObjectSchemaInfo returns this same instance on
   * every call.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Set by P from the context object; every accessor reads its column indices from here.
   */
  public ReferencesAggregatedSummaryEntityColumnInfo columnInfo;
  public ProxyState<app.database.model.ReferencesAggregatedSummary> proxyState;
  /**
   * Wrapper for the sourceEvents column, cached here by getItems on first use so later calls
   * return the same instance.
   */
  public RealmList<String> sourceEvents;
  /**
   * Wrapper for the sourceLocalEcho column, cached here by getStringList on first use.
   */
  public RealmList<String> sourceLocalEcho;

  public ReferencesAggregatedSummaryEntityProxy() {
    proxyState.h();
  }

  @Override
  public void P() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.c.get();
    this.columnInfo = (ReferencesAggregatedSummaryEntityColumnInfo) context.c();
    this.proxyState = new ProxyState<app.database.model.ReferencesAggregatedSummary>(this);
    proxyState.a(context.e());
    proxyState.b(context.f());
    proxyState.a(context.b());
    proxyState.a(context.d());
  }

  /**
   * Reads the eventId column, despite the getter's name.
   */
  @Override
  public String getValue() {
    proxyState.c().b();
    return proxyState.d().getString(columnInfo.eventIdIndex);
  }

  @Override
  public void setValue(String value) {
    if (proxyState.e()) {
      if (proxyState.a() == false) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
      }
      row.getTable().a(columnInfo.eventIdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.c().b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
    }
    proxyState.d().setString(columnInfo.eventIdIndex, value);
  }

  /**
   * Reads the content column, which may hold null because its schema entry passes false as the
   * last flag.
   */
  @Override
  public String getName() {
    proxyState.c().b();
    return proxyState.d().getString(columnInfo.contentIndex);
  }

  @Override
  public void setName(String value) {
    if (proxyState.e()) {
      if (proxyState.a() == false) {
        return;
      }
      Row row = proxyState.d();
      if (value == null) {
        row.getTable().a(columnInfo.contentIndex, row.getIndex(), true);
        return;
      }
      row.getTable().a(columnInfo.contentIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.c().b();
    if (value == null) {
      proxyState.d().setNull(columnInfo.contentIndex);
      return;
    }
    proxyState.d().setString(columnInfo.contentIndex, value);
  }

  @Override
  public RealmList<String> getItems() {
    proxyState.c().b();
    // use the cached value if available
    if (sourceEvents != null) {
      return sourceEvents;
    } else {
      OsList osList = proxyState.d().getValueList(columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST);
      sourceEvents = new RealmList<String>(String.class, osList, proxyState.c());
      return sourceEvents;
    }
  }

  @Override
  public void setStringList(RealmList<String> value) {
    if (proxyState.e()) {
      if (!proxyState.a() || proxyState.b().contains("sourceEvents")) {
        return;
      }
    }
    proxyState.c().b();
    OsList osList = proxyState.d().getValueList(columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST);
    osList.g();
    if (value == null) {
      return;
    }
    for (String _item : value) {
      if (_item == null) {
        osList.a();
      } else {
        osList.a(_item);
      }
    }
  }

  @Override
  public RealmList<String> getStringList() {
    proxyState.c().b();
    // use the cached value if available
    if (sourceLocalEcho != null) {
      return sourceLocalEcho;
    } else {
      OsList osList = proxyState.d().getValueList(columnInfo.sourceLocalEchoIndex, RealmFieldType.STRING_LIST);
      sourceLocalEcho = new RealmList<String>(String.class, osList, proxyState.c());
      return sourceLocalEcho;
    }
  }

  @Override
  public void setPendingStringList(RealmList<String> value) {
    if (proxyState.e()) {
      if (!proxyState.a() || proxyState.b().contains("sourceLocalEcho")) {
        return;
      }
    }
    proxyState.c().b();
    OsList osList = proxyState.d().getValueList(columnInfo.sourceLocalEchoIndex, RealmFieldType.STRING_LIST);
    osList.g();
    if (value == null) {
      return;
    }
    for (String _item : value) {
      if (_item == null) {
        osList.a();
      } else {
        osList.a(_item);
      }
    }
  }

  /**
   * Declares the four properties in the same order and with the same names as the column info
   * lookups. eventId is the only one whose last flag is true, which matches the setter rejecting
   * null for it; both lists are STRING_LIST.
   */
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReferencesAggregatedSummaryEntity", 4, 0);
    builder.a("eventId", RealmFieldType.STRING, false, false, true);
    builder.a("content", RealmFieldType.STRING, false, false, false);
    builder.a("sourceEvents", RealmFieldType.STRING_LIST, false);
    builder.a("sourceLocalEcho", RealmFieldType.STRING_LIST, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static ReferencesAggregatedSummaryEntityColumnInfo createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new ReferencesAggregatedSummaryEntityColumnInfo(schemaInfo);
  }

  /**
   * Passes the realm, the row and this class's column info to the context object before
   * construction, so P can read them, then calls objectContext.a() after construction.
   */
  public static ReferencesAggregatedSummaryEntityProxy fromRow(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.c.get();
    objectContext.a(realm, row, realm.p().a(ReferencesAggregatedSummary.class), false, Collections.<String> emptyList());
    ReferencesAggregatedSummaryEntityProxy obj = new ReferencesAggregatedSummaryEntityProxy();
    objectContext.a();
    return obj;
  }

  /**
   * A proxy already attached to a realm is returned unchanged when that realm has the same path,
   * and throws when its realm's d field differs from this realm's. Any other object is looked up
   * in cache first and copied only when it is not yet there, so one source object maps to one
   * managed copy.
   */
  public static app.database.model.ReferencesAggregatedSummary copyOrUpdate(Realm realm,
      ReferencesAggregatedSummaryEntityColumnInfo columnInfo, app.database.model.ReferencesAggregatedSummary object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy rowObject = (RealmObjectProxy)object;
      if (rowObject.H().c() != null) {
        BaseRealm otherRealm = rowObject.H().c();
        if (otherRealm.d != realm.d) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.c.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (app.database.model.ReferencesAggregatedSummary) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Builds a new row from the four field values, wraps it with fromRow, and records the result in
   * cache under the source object, so the same source is never copied twice within one cache.
   */
  public static app.database.model.ReferencesAggregatedSummary copy(Realm realm,
      ReferencesAggregatedSummaryEntityColumnInfo columnInfo, app.database.model.ReferencesAggregatedSummary newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (app.database.model.ReferencesAggregatedSummary) cachedRealmObject;
    }

    // newObject must implement StringListAccessor, or this cast throws ClassCastException.
    StringListAccessor realmObjectSource = (StringListAccessor) newObject;
    Table table = realm.c(ReferencesAggregatedSummary.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.b(columnInfo.eventIdIndex, realmObjectSource.getValue());
    builder.b(columnInfo.contentIndex, realmObjectSource.getName());
    builder.b(columnInfo.sourceEventsIndex, realmObjectSource.getItems());
    builder.b(columnInfo.sourceLocalEchoIndex, realmObjectSource.getStringList());

    Row row = builder.a();
    ReferencesAggregatedSummaryEntityProxy realmObjectCopy = ReferencesAggregatedSummaryEntityProxy.fromRow(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * A proxy already in this realm (same path) returns its existing row index and writes nothing.
   * Otherwise a row is created, its index is put in cache before any field is written, and null
   * strings and a null list are skipped, leaving those cells at whatever the new row starts with.
   */
  public static long insert(Realm realm, app.database.model.ReferencesAggregatedSummary object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
      return  ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
    }
    Table table = realm.c(ReferencesAggregatedSummary.class);
    long tableNativePtr = table.getNativePtr();
    ReferencesAggregatedSummaryEntityColumnInfo columnInfo = (ReferencesAggregatedSummaryEntityColumnInfo) realm.p().a(ReferencesAggregatedSummary.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$eventId = ((ReferencesAggregatedSummary) object).getValue();
    if (realmGet$eventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
    }
    String realmGet$content = ((ReferencesAggregatedSummary) object).getName();
    if (realmGet$content != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
    }

    RealmList<String> sourceEventsList = ((ReferencesAggregatedSummary) object).getItems();
    if (sourceEventsList != null) {
      // The list is bound to the new row only when the source list is non-null; null elements
      // inside it are still appended through a().
      OsList sourceEventsOsList = new OsList(table.i(rowIndex), columnInfo.sourceEventsIndex);
      for (String sourceEventsItem : sourceEventsList) {
        if (sourceEventsItem == null) {
          sourceEventsOsList.a();
        } else {
          sourceEventsOsList.a(sourceEventsItem);
        }
      }
    }

    RealmList<String> sourceLocalEchoList = ((ReferencesAggregatedSummary) object).getStringList();
    if (sourceLocalEchoList != null) {
      OsList sourceLocalEchoOsList = new OsList(table.i(rowIndex), columnInfo.sourceLocalEchoIndex);
      for (String sourceLocalEchoItem : sourceLocalEchoList) {
        if (sourceLocalEchoItem == null) {
          sourceLocalEchoOsList.a();
        } else {
          sourceLocalEchoOsList.a(sourceLocalEchoItem);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Differs from insert in that it writes every field: null strings become explicit nulls, and
   * both lists are always bound and given g() even when the source list is null.
   */
  public static long insertWithNulls(Realm realm, app.database.model.ReferencesAggregatedSummary object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
      return  ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
    }
    Table table = realm.c(ReferencesAggregatedSummary.class);
    long tableNativePtr = table.getNativePtr();
    ReferencesAggregatedSummaryEntityColumnInfo columnInfo = (ReferencesAggregatedSummaryEntityColumnInfo) realm.p().a(ReferencesAggregatedSummary.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$eventId = ((ReferencesAggregatedSummary) object).getValue();
    if (realmGet$eventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
    }
    String realmGet$content = ((ReferencesAggregatedSummary) object).getName();
    if (realmGet$content != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
    }

    OsList sourceEventsOsList = new OsList(table.i(rowIndex), columnInfo.sourceEventsIndex);
    sourceEventsOsList.g();
    RealmList<String> sourceEventsList = ((ReferencesAggregatedSummary) object).getItems();
    if (sourceEventsList != null) {
      for (String sourceEventsItem : sourceEventsList) {
        if (sourceEventsItem == null) {
          sourceEventsOsList.a();
        } else {
          sourceEventsOsList.a(sourceEventsItem);
        }
      }
    }

    OsList sourceLocalEchoOsList = new OsList(table.i(rowIndex), columnInfo.sourceLocalEchoIndex);
    sourceLocalEchoOsList.g();
    RealmList<String> sourceLocalEchoList = ((ReferencesAggregatedSummary) object).getStringList();
    if (sourceLocalEchoList != null) {
      for (String sourceLocalEchoItem : sourceLocalEchoList) {
        if (sourceLocalEchoItem == null) {
          sourceLocalEchoOsList.a();
        } else {
          sourceLocalEchoOsList.a(sourceLocalEchoItem);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Resolves the table, native pointer and column info once for the whole batch. An object already
   * in cache is skipped, so an iterator yielding x, x, y creates two rows. A proxy already in this
   * realm only records its existing row index. Every other object is written the way
   * insertWithNulls writes it.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.c(ReferencesAggregatedSummary.class);
    long tableNativePtr = table.getNativePtr();
    ReferencesAggregatedSummaryEntityColumnInfo columnInfo = (ReferencesAggregatedSummaryEntityColumnInfo) realm.p().a(ReferencesAggregatedSummary.class);
    app.database.model.ReferencesAggregatedSummary object = null;
    while (objects.hasNext()) {
      object = (app.database.model.ReferencesAggregatedSummary) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null && ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex());
            continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$eventId = ((ReferencesAggregatedSummary) object).getValue();
        if (realmGet$eventId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
        }
        String realmGet$content = ((ReferencesAggregatedSummary) object).getName();
        if (realmGet$content != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }

        OsList sourceEventsOsList = new OsList(table.i(rowIndex), columnInfo.sourceEventsIndex);
        sourceEventsOsList.g();
        RealmList<String> sourceEventsList = ((ReferencesAggregatedSummary) object).getItems();
        if (sourceEventsList != null) {
          for (String sourceEventsItem : sourceEventsList) {
            if (sourceEventsItem == null) {
              sourceEventsOsList.a();
            } else {
              sourceEventsOsList.a(sourceEventsItem);
            }
          }
        }

        OsList sourceLocalEchoOsList = new OsList(table.i(rowIndex), columnInfo.sourceLocalEchoIndex);
        sourceLocalEchoOsList.g();
        RealmList<String> sourceLocalEchoList = ((ReferencesAggregatedSummary) object).getStringList();
        if (sourceLocalEchoList != null) {
          for (String sourceLocalEchoItem : sourceLocalEchoList) {
            if (sourceLocalEchoItem == null) {
              sourceLocalEchoOsList.a();
            } else {
              sourceLocalEchoOsList.a(sourceLocalEchoItem);
            }
          }
        }
      }
    }
  }

  /**
   * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache keeps one
   * unmanaged copy per source, together with the depth it was filled at. Example: a source first
   * reached at depth 2 and later at depth 1 is filled again and its recorded depth becomes 1,
   * while a later visit at depth 3 returns the cached copy as it stands.
   */
  public static app.database.model.ReferencesAggregatedSummary createDetachedCopy(app.database.model.ReferencesAggregatedSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    app.database.model.ReferencesAggregatedSummary unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new app.database.model.ReferencesAggregatedSummary();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object; refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (app.database.model.ReferencesAggregatedSummary) cachedObject.b;
      } else {
        unmanagedObject = (app.database.model.ReferencesAggregatedSummary) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    StringListAccessor unmanagedCopy = (StringListAccessor) unmanagedObject;
    StringListAccessor realmSource = (StringListAccessor) realmObject;
    unmanagedCopy.setValue(realmSource.getValue());
    unmanagedCopy.setName(realmSource.getName());
    // Fresh lists are set and then filled with addAll, so the unmanaged copy holds its own list
    // objects instead of the managed wrappers returned by the source.
    unmanagedCopy.setStringList(new RealmList<String>());
    unmanagedCopy.getItems().addAll(realmSource.getItems());
    unmanagedCopy.setPendingStringList(new RealmList<String>());
    unmanagedCopy.getStringList().addAll(realmSource.getStringList());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.d(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ReferencesAggregatedSummaryEntity = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("eventId");
    stringBuilder.append(":");
    stringBuilder.append(getValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("content");
    stringBuilder.append(":");
    stringBuilder.append(getName() != null ? getName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("sourceEvents");
    stringBuilder.append(":");
    stringBuilder.append("RealmList<String>[").append(getItems().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("sourceLocalEcho");
    stringBuilder.append(":");
    stringBuilder.append("RealmList<String>[").append(getStringList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> H() {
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
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ReferencesAggregatedSummaryEntityProxy aReferencesAggregatedSummaryEntity = (ReferencesAggregatedSummaryEntityProxy)o;

    String path = proxyState.c().getPath();
    String otherPath = aReferencesAggregatedSummaryEntity.proxyState.c().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.d().getTable().d();
    String otherTableName = aReferencesAggregatedSummaryEntity.proxyState.d().getTable().d();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.d().getIndex() == aReferencesAggregatedSummaryEntity.proxyState.d().getIndex();
  }
}
