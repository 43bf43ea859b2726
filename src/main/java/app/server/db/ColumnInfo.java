package app.server.db;

/**
 * Describes one table column: its name, its SQL type and its primary-key, not-null and
 * autoincrement flags, as TaskDbHelper builds them for TableDefinition.
 */
public class ColumnInfo {
    public String name;
    public String type;
    public String[] constraints;

    public boolean notNull;
    public boolean primary;
    public boolean autoIncrement;

    /**
     * The shorter constructors leave every omitted flag false.
     */
    public ColumnInfo(String name, String type) {
        this(name, type, false, false, false);
    }

    public ColumnInfo(String name, String type, boolean primary, boolean notNull) {
        this(name, type, primary, notNull, false);
    }

    public ColumnInfo(String name, String type, boolean primary, boolean notNull, boolean autoIncrement) {
        this.name = name;
        this.type = type;
        this.primary = primary;
        this.notNull = notNull;
        this.autoIncrement = autoIncrement;
    }
}
