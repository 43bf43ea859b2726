/*
 * Maps subclasses to SQLite rows by reflection over their public instance fields: each field name
 * is a column, and only the boxed types Integer, Long, Float, Double and String are mapped.
 * getCreateSQL builds the table from those fields, getValues turns an object into ContentValues
 * for writing, and setValues fills the object back from a Cursor. Persistence calls pass the
 * object itself to StoreManager, and rid holds the row id, starting at -1.
 */
package ai.ralnerel.eachchat.android.base.store.db;

import app.store.StoreManager;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public abstract class Store implements Serializable {

    /**
     * Shared zero-length array passed to toArray so that it returns a String[] sized to the list
     * instead of an Object[].
     */
    public static final String[] EMPTY_STRINGS = {};
    /**
     * Type codes for getColFromCursor; STRING has no case of its own and is served by the default
     * branch.
     */
    public static final int INT = 0;
    public static final int DOUBLE = 1;
    public static final int FLOAT = 2;
    public static final int STRING = 3;
    public static final int SHORT = 4;
    /**
     * Row id; -1 marks an object with no row yet, which isPersisted checks. Being public and
     * non-static, it is also picked up by the field scans below.
     */
    public Long rid = -1L;

    /**
     * Reads one column by type code and boxes the result, e.g. code 1 calls getDouble; any code
     * not listed, including STRING (3), reads the column as a string.
     */
    public static Object getColFromCursor(Cursor cursor, int col, int type) {
        switch (type) {
            case Store.INT:
                return cursor.getInt(col);
            case Store.DOUBLE:
                return cursor.getDouble(col);
            case Store.FLOAT:
                return cursor.getFloat(col);
            case Store.SHORT:
                return cursor.getShort(col);
            default:
                return cursor.getString(col);
        }
    }

    /**
     * The base returns null; subclasses can override it to supply a statement for after table
     * creation.
     */
    public String getPostCreatSQL() {
        return null;
    }

    /**
     * True once rid holds any value other than -1, e.g. after setRid(5L).
     */
    public boolean isPersisted() {
        return rid != -1;
    }

    /**
     * Column list as StoreManager keeps it for this store's name, as opposed to genCOLS, which
     * derives it from the fields.
     */
    public String[] getCOLS() {
        return StoreManager.getColumns(getStoreName());
    }

    public String[] genCOLS() {
        ArrayList<String> arrCols = new ArrayList<>();
        // getFields returns public fields, inherited ones included, in no particular order, so rid
        // is listed too; no type filter applies here, so fields of any type become column names.
        Field[] fields = getClass().getFields();
        String name;
        for (Field f : fields) {
            name = f.getName();
            if (!Modifier.isStatic(f.getModifiers())) {
                arrCols.add(name);
            }
        }
        return arrCols.toArray(EMPTY_STRINGS);
    }

    public String getCreateSQL() {
        // rid is declared here as the auto-incrementing key, so the loop skips it. Example: public
        // fields Integer age and String nick in class Foo give CREATE TABLE Foo( rid INTEGER
        // PRIMARY KEY AUTOINCREMENT ,age INTEGER,nick TEXT).
        StringBuffer sb = new StringBuffer("CREATE TABLE " + getStoreName() + "( rid INTEGER PRIMARY KEY AUTOINCREMENT ");
        Field[] fields = getClass().getFields();
        String name;
        Class<?> clazz;
        for (Field f : fields) {
            name = f.getName();
            if ("rid".equals(name)) {
                continue;
            }
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            clazz = f.getType();
            // Only the boxed classes match; primitive fields such as int or long, and any other
            // type, get no column.
            if (clazz.equals(Integer.class)) {
                sb.append("," + name + " INTEGER");
            } else if (clazz.equals(Long.class)) {
                sb.append("," + name + " LONG");
            } else if (clazz.equals(Float.class)) {
                sb.append("," + name + " FLOAT");
            } else if (clazz.equals(Double.class)) {
                sb.append("," + name + " DOUBLE");
            } else if (clazz.equals(String.class)) {
                sb.append("," + name + " TEXT");
            }
        }
        sb.append(")");
        return sb.toString();
    }


    /**
     * Simple name without the package, so two subclasses with the same simple name share one table
     * name.
     */
    public String getStoreName() {
        return this.getClass().getSimpleName();
    }

    public ContentValues getValues() throws Exception {
        ContentValues values = new ContentValues();
        Field[] fields = getClass().getFields();
        String name;
        Class<?> clazz;
        for (Field f : fields) {
            name = f.getName();
            // rid is left out so that the database assigns the key on insert.
            if ("rid".equals(name)) {
                continue;
            }
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            clazz = f.getType();
            // Only public fields are read; a null value is put as an SQL NULL under the column
            // name.
            Object v = f.get(this);
            if (clazz.equals(Integer.class)) {
                values.put(name, v == null ? null : (Integer) v);
            } else if (clazz.equals(Long.class)) {
                values.put(name, v == null ? null : (Long) v);
            } else if (clazz.equals(Float.class)) {
                values.put(name, v == null ? null : (Float) v);
            } else if (clazz.equals(Double.class)) {
                values.put(name, v == null ? null : (Double) v);
            } else if (clazz.equals(String.class)) {
                values.put(name, v == null ? null : (String) v);
            }
        }
        return values;
    }

    public void setValues(Cursor c) throws Exception {
        Field[] fields = getClass().getFields();
        String name;
        Class<?> clazz;
        int cindex;
        for (Field f : fields) {
            name = f.getName();
            // Fields with no matching column in the cursor keep their value; rid is not skipped,
            // so a rid column in the result sets it.
            cindex = c.getColumnIndex(name);
            if (cindex == -1) {
                continue;
            }
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            clazz = f.getType();
            // Null numeric columns become null fields instead of being read as a number.
            if (c.isNull(cindex) && (clazz.equals(Integer.class) || clazz.equals(Long.class)
                    || clazz.equals(Float.class) || clazz.equals(Double.class))) {
                f.set(this, null);
            } else if (clazz.equals(Integer.class)) {
                f.set(this, c.getInt(cindex));
            } else if (clazz.equals(Long.class)) {
                f.set(this, c.getLong(cindex));
            } else if (clazz.equals(Float.class)) {
                f.set(this, c.getFloat(cindex));
            } else if (clazz.equals(Double.class)) {
                f.set(this, c.getDouble(cindex));
            } else if (clazz.equals(String.class)) {
                f.set(this, c.getString(cindex));
            }
        }
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public Long getRid() {
        return rid;
    }

    public void removeByCondition(String conditionString) throws Exception {
        // Hands this object and the condition string, as given, to StoreManager.
        StoreManager.deleteWhere(Store.this, conditionString);
    }

    /**
     * store, remove and update each pass this object to StoreManager; what happens to rid is
     * decided there.
     */
    public void store() throws Exception {
        StoreManager.insertStore(Store.this);
    }

    public void remove() throws Exception {
        StoreManager.deleteStore(Store.this);
    }

    public void update() throws Exception {
        StoreManager.updateStore(Store.this);
    }
}
