/*
 * Opens and manages a SQLCipher database for each user, and offers static insert, update and
 * delete helpers over it. openForUser resets the static store registry, registers a fixed list of
 * stores and then opens the database. The registry has to be filled first, because the helper's
 * onCreate and onUpgrade both walk the static stores list. openDatabase reads or generates the
 * user's password, builds the helper and opens writable and readable handles. The static helpers
 * reach those handles through the shared singleton, which closeDatabases closes and discards.
 */
package app.store;

import app.log.Logger;
import app.share.FileUtils;

import ai.ralnerel.eachchat.android.base.store.db.Store;
import ai.ralnerel.eachchat.android.base.store.db.table.CollectionStore;
import ai.ralnerel.eachchat.android.base.store.db.table.DepartmentInfoStore;
import ai.ralnerel.eachchat.android.base.store.db.table.MessageStore;
import ai.ralnerel.eachchat.android.base.store.db.table.UserAddressStore;
import ai.ralnerel.eachchat.android.base.store.db.table.UserEmailStore;
import ai.ralnerel.eachchat.android.base.store.db.table.UserImsStore;
import ai.ralnerel.eachchat.android.base.store.db.table.UserInfoStore;
import ai.ralnerel.eachchat.android.base.store.db.table.UserPhoneStore;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

public class StoreManager
{
  public StoreDbHelper dbHelper;
  public String dbName;
  public SQLiteDatabase writableDb = null;
  public SQLiteDatabase readableDb = null;
  public String passwordFile = "pw";

  public String basePath;

  /**
   * Shared by every instance and walked in list order by onCreate and onUpgrade, so this order is
   * also the order in which tables are created and rebuilt.
   */
  public static List<Store> stores = new ArrayList();
  public static List<Store> pendingStores = new ArrayList();
  /**
   * The schema version that StoreDbHelper always passes to its parent, read through getDbVersion.
   */
  public static int dbVersion = 34;
  /**
   * Maps each registered store name to the column array from genCOLS; getColumns returns null for
   * a name that was never registered.
   */
  public static HashMap<String, String[]> storeColumns = new HashMap();

  public static String password;
  public static StoreManager instance;

  public static int getDbVersion() {
    return dbVersion;
  }

  /**
   * The first call creates the manager; later calls return the same one until closeDatabases sets
   * instance back to null.
   */
  public static StoreManager getInstance()
  {
    synchronized (StoreManager.class) {
      if (instance == null) {
        instance = new StoreManager();
      }
    }
    return instance;
  }

  public StoreManager() {
    this.dbName = "yiqiliao.db";
    this.passwordFile = "pw";
    this.writableDb = null;
    this.readableDb = null;
  }

  public static String[] getColumns(String storeName)
  {
    return storeColumns.get(storeName);
  }

  public static void registerStores(Store... storesToRegister)
  {
    for (Store store : storesToRegister) {
      registerStore(store);
    }
  }

  /**
   * Registering the same store twice replaces its column entry but adds it to stores a second
   * time, so onCreate would run its create SQL twice.
   */
  public static void registerStore(Store store) {
    storeColumns.put(store.getStoreName(), store.genCOLS());
    stores.add(store);
  }

  /**
   * Empties all three static collections so that the next registration starts from nothing.
   */
  public static void clearRegistry() {
    storeColumns.clear();
    stores.clear();
    pendingStores.clear();
  }

  /**
   * IF NOT EXISTS lets this run after both onCreate and onUpgrade without failing on an index that
   * is already there.
   */
  public static void createIndexes(Context context, StoreDbHelper helper, SQLiteDatabase db) {
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS user_index ON UserInfoStore (user_id,belong_to_department_id,user_name)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS department_index ON DepartmentInfoStore (id,display_name,parent_id,parent_name)");
  }

  public void openForUser(Context context, String userId)
  {
    // SQLCipher's native libraries are loaded before any database is opened.
    SQLiteDatabase.loadLibs(context);
    // Clearing first keeps stores registered by an earlier call or for a previous user from being
    // added again.
    clearRegistry();
    registerStores(new Store[] { MessageStore.STORE, DepartmentInfoStore.STORE, UserAddressStore.STORE, UserEmailStore.STORE, UserImsStore.STORE, UserInfoStore.STORE, UserPhoneStore.STORE, CollectionStore.STORE });

    openDatabase(context, userId);
  }

  public final void openDatabase(Context context, String userId)
  {
    // Each user's database and password file sit in a folder named by the user id, under the
    // app's files directory.
    this.basePath = context.getFilesDir().getPath();
    FileUtils.ensureFile(this.basePath + File.separator + userId, this.passwordFile);
    // The password is read from a fixed file inside the user folder; an empty result, as on first
    // use, leads to PasswordFile.generate on the same path, whose result becomes the password.
    String passwordPath = this.basePath + File.separator + userId + File.separator + this.passwordFile;
    // password is static, so opening the database for another user replaces it for the whole
    // process.
    password = PasswordFile.read(passwordPath);
    Logger.info("StoreManager", "get password");
    if (TextUtils.isEmpty(password)) {
      password = PasswordFile.generate(passwordPath);
      Logger.info("StoreManager", "generate password");
    }

    // The helper gets the user folder as its directory, together with the fixed database name.
    this.dbHelper = new StoreDbHelper(context, this.basePath + File.separator + userId, this.dbName, dbVersion);

    ensureOpen();
  }

  /**
   * Does nothing until openDatabase has built a helper; after that it opens only the handles that
   * are still null, so repeated calls keep the existing ones.
   */
  public final void ensureOpen()
  {
    if (this.dbHelper == null) {
      return;
    }

    if (this.writableDb == null) {
      this.writableDb = this.dbHelper.getWritableDatabase();
    }
    if (this.readableDb == null) {
      this.readableDb = this.dbHelper.getReadableDatabase();
    }
  }

  public SQLiteDatabase getDb() {
    ensureOpen();
    return this.writableDb;
  }

  /**
   * These helpers use writableDb directly without ensureOpen, so openDatabase must have run on the
   * current instance; after closeDatabases, getInstance yields a new manager whose writableDb is
   * null.
   */
  public static void insertStore(Store store)
    throws Exception
  {
    StoreManager manager = getInstance();
    // The row id from insert is stored on the store, and updateStore and deleteStore use it in
    // their where clause; insert returns -1 when it fails.
    store.rid = manager.writableDb.insert(store.getStoreName(), null, store.getValues());
  }

  public static void updateStore(Store store) throws Exception {
    StoreManager manager = getInstance();
    manager.writableDb.update(store.getStoreName(), store.getValues(), "rid=" + store.rid, null);
  }

  public static void deleteStore(Store store) throws Exception {
    StoreManager manager = getInstance();
    manager.writableDb.delete(store.getStoreName(), "rid=" + store.rid, null);
  }

  /**
   * whereClause is raw SQL with no bound arguments; a null clause deletes every row of the table.
   */
  public static void deleteWhere(Store store, String whereClause)
  {
    StoreManager manager = getInstance();
    manager.writableDb.delete(store.getStoreName(), whereClause, null);
  }

  /**
   * Each handle is closed only if it is open, and its field is set to null so that ensureOpen
   * would reopen it; then the singleton is dropped.
   */
  public static void closeDatabases()
  {
    if ((instance != null) &&
      (instance.writableDb != null) && (instance.writableDb.isOpen())) {
      instance.writableDb.close();
      instance.writableDb = null;
    }

    if ((instance != null) &&
      (instance.readableDb != null) && (instance.readableDb.isOpen())) {
      instance.readableDb.close();
      instance.readableDb = null;
    }

    if (instance != null) {
      instance = null;
    }
  }

  /**
   * Builds and migrates the schema from the static store list, so stores must be registered before
   * the database is first opened.
   */
  public static class StoreDbHelper
    extends DbOpenHelper
  {
    public Context context;

    public StoreDbHelper(Context context, String dirPath, String name, int version) {
      super(context, dirPath, name, null, StoreManager.getDbVersion());
      this.context = context;
    }

    /**
     * Creates each registered table from its create SQL, runs its optional post-create SQL, then
     * adds the indexes; an SQLException is logged and the remaining steps are skipped.
     */
    public void onCreate(SQLiteDatabase db)
    {
      try
      {
        for (Store store : StoreManager.stores) {
          String createSql = store.getCreateSQL();
          if (TextUtils.isEmpty(createSql)) return;
          Logger.debug("StoreManager", createSql);
          db.execSQL(createSql);
          String postCreateSql = store.getPostCreatSQL();
          if (!TextUtils.isEmpty(postCreateSql)) {
            Logger.debug("StoreManager", postCreateSql);
            db.execSQL(postCreateSql);
          }
        }

        StoreManager.createIndexes(this.context, this, db);
      } catch (SQLException e) {
        Logger.error("StoreManager", "db create error");
        e.printStackTrace();
      }
    }

    public void onOpen(SQLiteDatabase db)
    {
      super.onOpen(db);
    }

    // Recreates every table whose schema changed and copies over the columns shared by the old and new schema.
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
      Logger.debug("StoreManager", "db update  oldversion:" + oldVersion + "   newversion:" + newVersion);
      Object cursor = null;
      // Maps each existing table name to the CREATE statement SQLite stored for it in
      // sqlite_master.
      Map tableSql = new HashMap();
      try {
        cursor = db.rawQuery("select name, sql from sqlite_master where type=?", new String[] { "table" });

        ((Cursor)cursor).moveToFirst();
        int rowCount = ((Cursor)cursor).getCount();
        for (int j = 0; j < rowCount; j++) {
          String tableName = ((Cursor)cursor).getString(((Cursor)cursor).getColumnIndex("name"));
          String sql = ((Cursor)cursor).getString(((Cursor)cursor).getColumnIndex("sql"));
          tableSql.put(tableName, sql);
          ((Cursor)cursor).moveToNext();
        }
      } catch (Exception e) {
        // A read failure is only logged, and the loop below works from whatever the map holds.
        Logger.warn("StoreManager", e.getMessage());
      }
      finally
      {
        if ((cursor != null) && (!((Cursor)cursor).isClosed())) {
          ((Cursor)cursor).close();
        }
      }
      for (Store store : StoreManager.stores) {
        int movedToTmp = 0;

        // A table is left alone only when the stored SQL text matches its create SQL exactly, so
        // any text difference rebuilds it: stored "CREATE TABLE A (x)" against new "CREATE TABLE A
        // (x, y)" rebuilds A.
        if ((tableSql.containsKey(store.getStoreName())) &&
          (store.getCreateSQL().equals(tableSql.get(store.getStoreName())))) {
          Logger.debug("StoreManager", store.getStoreName() + " not need update");
          continue;
        }

        // Only an existing table is moved aside; a new one is simply created.
        if (tableSql.containsKey(store.getStoreName())) {
          try
          {
            db.execSQL("ALTER TABLE " + store.getStoreName() + " RENAME TO " + store.getStoreName() + "_tmp");

            // Marks that the old rows are in the _tmp table and must be copied back; if the rename
            // fails, the old table is dropped and its rows are lost.
            movedToTmp = 1;
            Logger.debug("StoreManager", "move " + store.getStoreName() + " to tmptable");
          } catch (Exception e) {
            Logger.debug("StoreManager", "DROP TABLE IF EXISTS " + store.getStoreName());
            db.execSQL("DROP TABLE IF EXISTS " + store.getStoreName());
          }
        }

        String createSql = store.getCreateSQL();
        Logger.debug("StoreManager", createSql);
        db.execSQL(createSql);

        if (movedToTmp != 0) {
          // The new table's column names come from a query cursor and are lower-cased, so the
          // comparison below ignores case.
          Set newColumns = new HashSet();
          try {
            cursor = db.rawQuery("select * from " + store.getStoreName() + " limit 1", new String[0]);

            ((Cursor)cursor).moveToFirst();
            String[] newColumnNames = ((Cursor)cursor).getColumnNames();
            for (String column : newColumnNames) {
              newColumns.add(column.toLowerCase(Locale.US));
            }
          } catch (Exception e) {
            Logger.warn("StoreManager", e.getMessage());
          }
          finally {
            if ((cursor != null) && (!((Cursor)cursor).isClosed())) {
              ((Cursor)cursor).close();
            }
          }
          // Builds a comma-separated list of old columns that also exist in the new table, in the
          // old table's order: old (rid, name, age) and new (rid, name, email) give "rid,name", so
          // age is dropped and email gets its column default.
          String sharedColumns = "";
          try {
            cursor = db.rawQuery("select * from " + store.getStoreName() + "_tmp limit 1", new String[0]);

            ((Cursor)cursor).moveToFirst();
            String[] oldColumnNames = ((Cursor)cursor).getColumnNames();

            for (int m = 0; m < oldColumnNames.length; m++) { String column = oldColumnNames[m];
              String lowerColumn = column.toLowerCase(Locale.US);
              if (newColumns.contains(lowerColumn)) {
                if (sharedColumns.length() > 0) {
                  sharedColumns = sharedColumns + ",";
                }
                sharedColumns = sharedColumns + lowerColumn;
              }
            }
          }
          catch (Exception e)
          {
            Logger.warn("StoreManager", e.getMessage());
          }
          finally {
            if ((cursor != null) && (!((Cursor)cursor).isClosed())) {
              ((Cursor)cursor).close();
            }
          }
          // With no shared columns nothing is copied, but the _tmp table is still dropped.
          if (sharedColumns.length() > 0) {
            Logger.debug("StoreManager", "move " + store.getStoreName() + " data");
            db.execSQL("insert into " + store.getStoreName() + " (" + sharedColumns + ") select " + sharedColumns + " from " + store.getStoreName() + "_tmp");
          }

          db.execSQL("DROP TABLE IF EXISTS " + store.getStoreName() + "_tmp");
          Logger.debug("StoreManager", "DROP " + store.getStoreName() + " tmptable");
        }
        // Post-create SQL runs after the data copy, for new and rebuilt tables only, since the
        // continue above skips unchanged ones.
        String postCreateSql = store.getPostCreatSQL();
        if (!TextUtils.isEmpty(postCreateSql)) {
          Logger.debug("StoreManager", postCreateSql);
          db.execSQL(postCreateSql);
        }
      }
      // Indexes are ensured again after all tables, because dropping a _tmp table also drops the
      // indexes that followed it through the rename.
      StoreManager.createIndexes(this.context, this, db);
    }
  }
}
