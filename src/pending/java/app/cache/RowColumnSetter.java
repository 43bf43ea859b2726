/*
 * Single-method interface taking a table holder, a column key and a row key.
 */
package app.cache;

public interface RowColumnSetter {
  void bindColumns(RealmTableHolder tableHolder, long columnKey, long rowKey);
}
