/*
 * Columns are kept in the order of the chained addColumn calls, and getCreateSql writes them in
 * that order into one statement that does nothing when the table already exists.
 */
package app.server.db;

import java.util.ArrayList;
import java.util.List;

/** A table of the transfer database: its name and columns, and the SQL that creates it. */
public class TableDefinition {

    public final String tableName;
    public final List<ColumnInfo> columns = new ArrayList<>();

    public TableDefinition(String tableName) {
        this.tableName = tableName;
    }

    public TableDefinition addColumn(ColumnInfo column) {
        columns.add(column);
        return this;
    }

    public String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo column = columns.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(column.name).append(' ').append(column.type);
            if (column.primary) {
                sql.append(" PRIMARY KEY");
                // AUTOINCREMENT is only written inside the primary-key branch, so it has no effect
                // on a non-primary column; a primary autoIncrement column id of type INTEGER gives
                // "id INTEGER PRIMARY KEY AUTOINCREMENT".
                if (column.autoIncrement) {
                    sql.append(" AUTOINCREMENT");
                }
            }
            if (column.notNull) {
                sql.append(" NOT NULL");
            }
        }
        return sql.append(')').toString();
    }
}
