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

  public static List<Store> stores = new ArrayList();
  public static List<Store> pendingStores = new ArrayList();
  public static int dbVersion = 34;
  public static HashMap<String, String[]> storeColumns = new HashMap();

  public static String password;
  public static StoreManager instance;

  public static int getDbVersion() {
    return dbVersion;
  }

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

  public static String[] getColumns(String paramString)
  {
    return (String[])storeColumns.get(paramString);
  }

  public static void registerStores(Store... paramVarArgs)
  {
    for (Store localStore : paramVarArgs) {
      registerStore(localStore);
    }
  }

  public static void registerStore(Store paramStore) {
    // Registering a store name twice replaces its columns but adds a second entry to the list.
    storeColumns.put(paramStore.getStoreName(), paramStore.genCOLS());
    stores.add(paramStore);
  }

  public static void clearRegistry() {
    storeColumns.clear();
    stores.clear();
    pendingStores.clear();
  }

  public static void createIndexes(Context paramContext, StoreDbHelper paramStoreDbHelper, SQLiteDatabase paramSQLiteDatabase) {
    paramSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS user_index ON UserInfoStore (user_id,belong_to_department_id,user_name)");
    paramSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS department_index ON DepartmentInfoStore (id,display_name,parent_id,parent_name)");
  }

  public void openForUser(Context paramContext, String paramString)
  {
    // The native SQLCipher libraries must be loaded before any database is opened.
    SQLiteDatabase.loadLibs(paramContext);
    // The registry is static, so it is cleared before registering. Otherwise opening for another
    // user would add each store to the list a second time.
    clearRegistry();
    registerStores(new Store[] { MessageStore.STORE, DepartmentInfoStore.STORE, UserAddressStore.STORE, UserEmailStore.STORE, UserImsStore.STORE, UserInfoStore.STORE, UserPhoneStore.STORE, CollectionStore.STORE });

    openDatabase(paramContext, paramString);
  }

  public final void openDatabase(Context paramContext, String paramString)
  {
    // Each user's database and password file sit in a folder named by the user id, under the
    // app's files directory.
    this.basePath = paramContext.getFilesDir().getPath();
    // The password file is ensured first so that read() has a file in the user's directory to
    // read.
    FileUtils.ensureFile(this.basePath + File.separator + paramString, this.passwordFile);
    String str = this.basePath + File.separator + paramString + File.separator + this.passwordFile;
    password = PasswordFile.read(str);
    Logger.info("StoreManager", "get password");
    // An empty or missing password gets a new one that is written to the same file.
    if (TextUtils.isEmpty(password)) {
      password = PasswordFile.generate(str);
      Logger.info("StoreManager", "generate password");
    }

    this.dbHelper = new StoreDbHelper(paramContext, this.basePath + File.separator + paramString, this.dbName, dbVersion);

    ensureOpen();
  }

  public final void ensureOpen()
  {
    // This does nothing before openDatabase has created a helper, and getDatabase then returns
    // null.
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
   * The static write helpers use writableDb directly without calling ensureOpen, so the database
   * must already be open.
   */
  public static void insertStore(Store paramStore)
    throws Exception
  {
    StoreManager localStoreManager = getInstance();
    // rid takes the result of insert, which is -1 when the row was not inserted.
    paramStore.rid = localStoreManager.writableDb.insert(paramStore.getStoreName(), null, paramStore.getValues());
  }

  public static void updateStore(Store paramStore) throws Exception {
    StoreManager localStoreManager = getInstance();
    localStoreManager.writableDb.update(paramStore.getStoreName(), paramStore.getValues(), "rid=" + paramStore.rid, null);
  }

  public static void deleteStore(Store paramStore) throws Exception {
    StoreManager localStoreManager = getInstance();
    localStoreManager.writableDb.delete(paramStore.getStoreName(), "rid=" + paramStore.rid, null);
  }

  public static void deleteWhere(Store paramStore, String paramString)
  {
    StoreManager localStoreManager = getInstance();
    // A null where clause deletes every row of the table.
    localStoreManager.writableDb.delete(paramStore.getStoreName(), paramString, null);
  }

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

    // Clearing the instance makes the next getInstance() build a new manager. The static store
    // registry and password are kept.
    if (instance != null) {
      instance = null;
    }
  }

  public static class StoreDbHelper
    extends DbOpenHelper
  {
    public Context context;

    public StoreDbHelper(Context paramContext, String paramString1, String paramString2, int paramInt) {
      // The version argument is not used; the helper always takes StoreManager.getDbVersion().
      super(paramContext, paramString1, paramString2, null, StoreManager.getDbVersion());
      this.context = paramContext;
    }

    public void onCreate(SQLiteDatabase paramSQLiteDatabase)
    {
      try
      {
        for (Store localStore : StoreManager.stores) {
          String str1 = localStore.getCreateSQL();
          // An empty create statement returns from onCreate at once, so the stores after it and
          // the indexes are not created.
          if (TextUtils.isEmpty(str1)) return;
          Logger.debug("StoreManager", str1);
          paramSQLiteDatabase.execSQL(str1);
          String str2 = localStore.getPostCreatSQL();
          if (!TextUtils.isEmpty(str2)) {
            Logger.debug("StoreManager", str2);
            paramSQLiteDatabase.execSQL(str2);
          }
        }

        StoreManager.createIndexes(this.context, this, paramSQLiteDatabase);
      } catch (SQLException localSQLException) {
        Logger.error("StoreManager", "db create error");
        localSQLException.printStackTrace();
      }
    }

    public void onOpen(SQLiteDatabase paramSQLiteDatabase)
    {
      super.onOpen(paramSQLiteDatabase);
    }

    // Recreates every table whose schema changed and copies over the columns shared by the old and new schema.
    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
    {
      Logger.debug("StoreManager", "db update  oldversion:" + paramInt1 + "   newversion:" + paramInt2);
      Object localObject1 = null;
      Map localMap = new HashMap();
      try {
        localObject1 = paramSQLiteDatabase.rawQuery("select name, sql from sqlite_master where type=?", new String[] { "table" });

        ((Cursor)localObject1).moveToFirst();
        int i = ((Cursor)localObject1).getCount();
        for (int j = 0; j < i; j++) {
          String str1 = ((Cursor)localObject1).getString(((Cursor)localObject1).getColumnIndex("name"));
          String str2 = ((Cursor)localObject1).getString(((Cursor)localObject1).getColumnIndex("sql"));
          localMap.put(str1, str2);
          ((Cursor)localObject1).moveToNext();
        }
      } catch (Exception localException) {
        Logger.warn("StoreManager", localException.getMessage());
      }
      finally
      {
        if ((localObject1 != null) && (!((Cursor)localObject1).isClosed())) {
          ((Cursor)localObject1).close();
        }
      }
      for (Store localStore : StoreManager.stores) {
        int k = 0;

        // The stored text in sqlite_master must equal getCreateSQL() exactly, so any change in
        // spacing or case also makes the table be rebuilt.
        if ((localMap.containsKey(localStore.getStoreName())) &&
          (localStore.getCreateSQL().equals(localMap.get(localStore.getStoreName())))) {
          Logger.debug("StoreManager", localStore.getStoreName() + " not need update");
          continue;
        }

        // Only an existing table is moved aside; a new one is simply created.
        if (localMap.containsKey(localStore.getStoreName())) {
          try
          {
            paramSQLiteDatabase.execSQL("ALTER TABLE " + localStore.getStoreName() + " RENAME TO " + localStore.getStoreName() + "_tmp");

            k = 1;
            Logger.debug("StoreManager", "move " + localStore.getStoreName() + " to tmptable");
          } catch (Exception localException1) {
            Logger.debug("StoreManager", "DROP TABLE IF EXISTS " + localStore.getStoreName());
            paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + localStore.getStoreName());
          }
        }

        String str3 = localStore.getCreateSQL();
        Logger.debug("StoreManager", str3);
        paramSQLiteDatabase.execSQL(str3);

        if (k != 0) {
          Set localSet = new HashSet();
          try {
            // Only the column names are needed, and a cursor reports them even when the table has
            // no rows.
            localObject1 = paramSQLiteDatabase.rawQuery("select * from " + localStore.getStoreName() + " limit 1", new String[0]);

            ((Cursor)localObject1).moveToFirst();
            String[] arrayOfString1 = ((Cursor)localObject1).getColumnNames();
            for (String str4 : arrayOfString1) {
              // Names are lowercased with Locale.US so that matching ignores case and does not
              // change with the device locale.
              localSet.add(str4.toLowerCase(Locale.US));
            }
          } catch (Exception localException3) {
            Logger.warn("StoreManager", localException3.getMessage());
          }
          finally {
            if ((localObject1 != null) && (!((Cursor)localObject1).isClosed())) {
              ((Cursor)localObject1).close();
            }
          }
          // The list follows the old table's column order and keeps only names the new table also
          // has. For example, old (rid, name, age) and new (rid, name, email) give "rid,name".
          String str5 = "";
          try {
            localObject1 = paramSQLiteDatabase.rawQuery("select * from " + localStore.getStoreName() + "_tmp limit 1", new String[0]);

            ((Cursor)localObject1).moveToFirst();
            String[] arrayOfString2 = ((Cursor)localObject1).getColumnNames();

            for (int m = 0; m < arrayOfString2.length; m++) { String str6 = arrayOfString2[m];
              String str7 = str6.toLowerCase(Locale.US);
              if (localSet.contains(str7)) {
                if (str5.length() > 0) {
                  str5 = str5 + ",";
                }
                str5 = str5 + str7;
              }
            }
          }
          catch (Exception localException4)
          {
            Logger.warn("StoreManager", localException4.getMessage());
          }
          finally {
            if ((localObject1 != null) && (!((Cursor)localObject1).isClosed())) {
              ((Cursor)localObject1).close();
            }
          }
          // With no shared columns nothing is copied, and the rows are lost when the temporary
          // table is dropped below.
          if (str5.length() > 0) {
            Logger.debug("StoreManager", "move " + localStore.getStoreName() + " data");
            paramSQLiteDatabase.execSQL("insert into " + localStore.getStoreName() + " (" + str5 + ") select " + str5 + " from " + localStore.getStoreName() + "_tmp");
          }

          // This also runs when a column query failed, so the old rows are then dropped without
          // being copied.
          paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + localStore.getStoreName() + "_tmp");
          Logger.debug("StoreManager", "DROP " + localStore.getStoreName() + " tmptable");
        }
        // Post-create SQL runs for both rebuilt and newly created tables, after any data has been
        // copied back.
        String str4 = localStore.getPostCreatSQL();
        if (!TextUtils.isEmpty(str4)) {
          Logger.debug("StoreManager", str4);
          paramSQLiteDatabase.execSQL(str4);
        }
      }
      StoreManager.createIndexes(this.context, this, paramSQLiteDatabase);
    }
  }
}
