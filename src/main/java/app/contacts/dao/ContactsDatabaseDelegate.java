/*
 * Describes a six-table contact store to the androidx Room open helper: it creates and drops the
 * tables, relays lifecycle events to the callbacks registered on the shared AppDatabase_Impl, and
 * checks that the tables in the file match the expected schema. For a fresh file the helper runs
 * createAllTables and then onCreate, and around migrations it calls onPreMigrate and
 * onPostMigrate, with dropAllTables used when existing data is discarded. The SQL in
 * createAllTables and the TableInfo descriptions in onValidateSchema state the same schema twice,
 * so a change to one must be mirrored in the other or validation rejects the database.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.room.AppDatabase_Impl;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclass of RoomOpenHelper.Delegate whose only state is the database handle passed at
 * construction.
 */
public class ContactsDatabaseDelegate extends RoomOpenHelper.Delegate {
    /**
     * Database whose callback list every lifecycle method walks; being final, it stays fixed for
     * the life of the delegate.
     */
    public final AppDatabase_Impl database;

    /**
     * The version is handed to the Delegate base class, which keeps it for the open helper to
     * compare against the version stored in the file.
     */
    public ContactsDatabaseDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Builds the full schema on an empty file. Every statement uses IF NOT EXISTS, so a second run
     * leaves existing tables and rows untouched instead of failing.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase db) {
        // contacts is keyed by the text contactId, so a second row with the same contactId
        // violates the primary key; the NOT NULL integer columns valid, lastSeenTs and del must
        // always be given a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`avatarUrl` TEXT, `remarkName` TEXT, `matrixId` TEXT NOT NULL, `email` TEXT, `mobile` TEXT, `telephone` TEXT, `company` TEXT, `userTitle` TEXT, `contactId` TEXT NOT NULL, `valid` INTEGER NOT NULL, `lastSeenTs` INTEGER NOT NULL, `del` INTEGER NOT NULL, PRIMARY KEY(`contactId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts_rooms` (`id` TEXT NOT NULL, `roomId` TEXT NOT NULL, `del` INTEGER, `updateTimestamp` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `update_time` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts_matrix_user` (`matrixId` TEXT NOT NULL, `avatar` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`matrixId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts_rooms_invite` (`roomId` TEXT NOT NULL, `title` TEXT NOT NULL, `avatarUrl` TEXT, `isEncrypted` INTEGER NOT NULL, `isDirect` INTEGER NOT NULL, `inviterId` TEXT, `accepted` INTEGER NOT NULL, `update` INTEGER NOT NULL, `canonicalAlias` TEXT, `topic` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // contactsV2 gets its row key from AUTOINCREMENT on IdInDatabase, so the text id column is
        // a separate nullable field rather than the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contactsV2` (`IdInDatabase` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `userId` TEXT, `photo` TEXT, `photoUrl` TEXT, `photoType` TEXT, `matrixId` TEXT, `family` TEXT, `given` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `nickName` TEXT, `organization` TEXT, `department` TEXT, `title` TEXT, `telephoneList` TEXT, `emailList` TEXT, `addressList` TEXT, `urlList` TEXT, `imppList` TEXT, `dateList` TEXT, `relationship` TEXT, `note` TEXT, `categories` TEXT, `updateTimestamp` INTEGER, `del` INTEGER NOT NULL, `fnEncoding` TEXT, `nEncoding` TEXT, `nCharset` TEXT, `orgEncoding` TEXT, `orgCharset` TEXT, `nkEncoding` TEXT, `nkCharset` TEXT, `titleEncoding` TEXT, `titleCharset` TEXT, `noteEncoding` TEXT, `noteCharset` TEXT, `valid` INTEGER NOT NULL, `lastSeenTs` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contactsV2_nickName` ON `contactsV2` (`nickName`)");
        // The unique index keeps id distinct among rows that have one; SQLite treats NULLs as
        // distinct in a unique index, so many rows with id NULL can coexist, while two rows with
        // id 'a' cannot.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contactsV2_id` ON `contactsV2` (`id`)");
        // Bookkeeping table that the open helper reads to find the identity hash of the schema the
        // file was built with.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row under the fixed id, so repeated runs keep one row
        // holding the current identity hash rather than adding duplicates.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b56e5d163c63052390384c5a4e180ebc')");
    }

    /**
     * Removes the six data tables but leaves room_master_table in place, then tells each
     * registered callback about the destructive migration, passing the same db.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        db.execSQL("DROP TABLE IF EXISTS `contacts_rooms`");
        db.execSQL("DROP TABLE IF EXISTS `update_time`");
        db.execSQL("DROP TABLE IF EXISTS `contacts_matrix_user`");
        db.execSQL("DROP TABLE IF EXISTS `contacts_rooms_invite`");
        db.execSQL("DROP TABLE IF EXISTS `contactsV2`");
        // getCallbacks can yield null, in which case the loop is skipped; the same guard appears
        // in onCreate and onOpen.
        if (AppDatabase_Impl.getCallbacks(this.database) != null) {
            // The size is read once before the loop, while the list itself is fetched again on
            // each pass; callbacks are invoked in list order.
            int size = AppDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(this.database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Runs after the tables have been created on a fresh file and forwards that event to each
     * registered callback, in list order.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.getCallbacks(this.database) != null) {
            int size = AppDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(this.database).get(i)).onCreate(db);
            }
        }
    }

    /**
     * Forwards the open event; onOpened is called on the database first, so every callback runs
     * only after that call has returned.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase db) {
        AppDatabase_Impl.onOpened(this.database, db);
        if (AppDatabase_Impl.getCallbacks(this.database) != null) {
            int size = AppDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(this.database).get(i)).onOpen(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Before any migration step runs, DBUtil.dropFtsSyncTriggers removes full-text-search sync
     * triggers from the file, so migrations start without them.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the six tables in a fixed order (contacts, contacts_rooms, update_time,
     * contacts_matrix_user, contacts_rooms_invite, contactsV2) and returns at the first mismatch,
     * so a broken contacts table hides any problems in later tables.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each column map is sized to its column count, here 12; each Column entry gives the name,
        // declared type, whether it is NOT NULL, and its position in the primary key, where 0
        // means not part of the key.
        HashMap columnsContacts = new HashMap(12);
        columnsContacts.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        columnsContacts.put("remarkName", new TableInfo.Column("remarkName", "TEXT", false, 0, null, 1));
        columnsContacts.put("matrixId", new TableInfo.Column("matrixId", "TEXT", true, 0, null, 1));
        columnsContacts.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        columnsContacts.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        columnsContacts.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, 1));
        columnsContacts.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        columnsContacts.put("userTitle", new TableInfo.Column("userTitle", "TEXT", false, 0, null, 1));
        // contactId is the only column in this table with key position 1, matching PRIMARY
        // KEY(`contactId`) in createAllTables.
        columnsContacts.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, 1));
        columnsContacts.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, 1));
        columnsContacts.put("lastSeenTs", new TableInfo.Column("lastSeenTs", "INTEGER", true, 0, null, 1));
        columnsContacts.put("del", new TableInfo.Column("del", "INTEGER", true, 0, null, 1));
        // No foreign keys and no indices are expected for contacts, so an extra index present in
        // the file makes the comparison fail.
        TableInfo infoContacts = new TableInfo("contacts", columnsContacts, new HashSet(0), new HashSet(0));
        // TableInfo.read takes the actual column, foreign-key and index description from the open
        // database; a missing table yields a description with no columns, which cannot equal the
        // expected one.
        TableInfo existingContacts = TableInfo.read(db, "contacts");
        if (!infoContacts.equals(existingContacts)) {
            // The message carries both descriptions so a failed open shows which column, key or
            // index differs.
            return new RoomOpenHelper.ValidationResult(false, "contacts(ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean).\n Expected:\n" + infoContacts + "\n Found:\n" + existingContacts);
        }
        HashMap columnsContactsRooms = new HashMap(4);
        columnsContactsRooms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columnsContactsRooms.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, 1));
        // del here is expected nullable, matching `del` INTEGER without NOT NULL in
        // createAllTables; contacts and contactsV2 declare their del as NOT NULL, so the three
        // definitions are not interchangeable.
        columnsContactsRooms.put("del", new TableInfo.Column("del", "INTEGER", false, 0, null, 1));
        columnsContactsRooms.put("updateTimestamp", new TableInfo.Column("updateTimestamp", "TEXT", false, 0, null, 1));
        TableInfo infoContactsRooms = new TableInfo("contacts_rooms", columnsContactsRooms, new HashSet(0), new HashSet(0));
        TableInfo existingContactsRooms = TableInfo.read(db, "contacts_rooms");
        if (!infoContactsRooms.equals(existingContactsRooms)) {
            return new RoomOpenHelper.ValidationResult(false, "contacts_rooms(ai.ralnerel.eachchat.android.kt.models.ContactsRoom).\n Expected:\n" + infoContactsRooms + "\n Found:\n" + existingContactsRooms);
        }
        // update_time expects two NOT NULL integer columns, id at key position 1 and time outside
        // the key.
        HashMap columnsUpdateTime = new HashMap(2);
        columnsUpdateTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsUpdateTime.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        TableInfo infoUpdateTime = new TableInfo("update_time", columnsUpdateTime, new HashSet(0), new HashSet(0));
        TableInfo existingUpdateTime = TableInfo.read(db, "update_time");
        if (!infoUpdateTime.equals(existingUpdateTime)) {
            return new RoomOpenHelper.ValidationResult(false, "update_time(ai.ralnerel.eachchat.android.kt.models.UpdateTime).\n Expected:\n" + infoUpdateTime + "\n Found:\n" + existingUpdateTime);
        }
        HashMap columnsContactsMatrixUser = new HashMap(4);
        columnsContactsMatrixUser.put("matrixId", new TableInfo.Column("matrixId", "TEXT", true, 1, null, 1));
        columnsContactsMatrixUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
        columnsContactsMatrixUser.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        columnsContactsMatrixUser.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
        TableInfo infoContactsMatrixUser = new TableInfo("contacts_matrix_user", columnsContactsMatrixUser, new HashSet(0), new HashSet(0));
        TableInfo existingContactsMatrixUser = TableInfo.read(db, "contacts_matrix_user");
        if (!infoContactsMatrixUser.equals(existingContactsMatrixUser)) {
            return new RoomOpenHelper.ValidationResult(false, "contacts_matrix_user(ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser).\n Expected:\n" + infoContactsMatrixUser + "\n Found:\n" + existingContactsMatrixUser);
        }
        // Eleven entries; map order is irrelevant because columns are compared by name, which is
        // why id can sit last here though it is the key.
        HashMap columnsContactsRoomsInvite = new HashMap(11);
        columnsContactsRoomsInvite.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, 1));
        columnsContactsRoomsInvite.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsContactsRoomsInvite.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        columnsContactsRoomsInvite.put("isEncrypted", new TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, 1));
        columnsContactsRoomsInvite.put("isDirect", new TableInfo.Column("isDirect", "INTEGER", true, 0, null, 1));
        columnsContactsRoomsInvite.put("inviterId", new TableInfo.Column("inviterId", "TEXT", false, 0, null, 1));
        columnsContactsRoomsInvite.put("accepted", new TableInfo.Column("accepted", "INTEGER", true, 0, null, 1));
        columnsContactsRoomsInvite.put("update", new TableInfo.Column("update", "INTEGER", true, 0, null, 1));
        columnsContactsRoomsInvite.put("canonicalAlias", new TableInfo.Column("canonicalAlias", "TEXT", false, 0, null, 1));
        columnsContactsRoomsInvite.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, 1));
        // id is expected as the key at position 1 and NOT NULL, matching the INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL declaration that ends the CREATE statement.
        columnsContactsRoomsInvite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        TableInfo infoContactsRoomsInvite = new TableInfo("contacts_rooms_invite", columnsContactsRoomsInvite, new HashSet(0), new HashSet(0));
        TableInfo existingContactsRoomsInvite = TableInfo.read(db, "contacts_rooms_invite");
        if (!infoContactsRoomsInvite.equals(existingContactsRoomsInvite)) {
            return new RoomOpenHelper.ValidationResult(false, "contacts_rooms_invite(ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay).\n Expected:\n" + infoContactsRoomsInvite + "\n Found:\n" + existingContactsRoomsInvite);
        }
        // Forty entries, one per contactsV2 column; a column added to the CREATE statement but not
        // here, or the reverse, makes the column sets differ and validation fail.
        HashMap columnsContactsV2 = new HashMap(40);
        // IdInDatabase is the key column; every other column in this map has key position 0.
        columnsContactsV2.put("IdInDatabase", new TableInfo.Column("IdInDatabase", "INTEGER", true, 1, null, 1));
        columnsContactsV2.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("photoType", new TableInfo.Column("photoType", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("matrixId", new TableInfo.Column("matrixId", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("family", new TableInfo.Column("family", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("given", new TableInfo.Column("given", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("telephoneList", new TableInfo.Column("telephoneList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("emailList", new TableInfo.Column("emailList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("addressList", new TableInfo.Column("addressList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("urlList", new TableInfo.Column("urlList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("imppList", new TableInfo.Column("imppList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("dateList", new TableInfo.Column("dateList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("updateTimestamp", new TableInfo.Column("updateTimestamp", "INTEGER", false, 0, null, 1));
        columnsContactsV2.put("del", new TableInfo.Column("del", "INTEGER", true, 0, null, 1));
        columnsContactsV2.put("fnEncoding", new TableInfo.Column("fnEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nEncoding", new TableInfo.Column("nEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nCharset", new TableInfo.Column("nCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("orgEncoding", new TableInfo.Column("orgEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("orgCharset", new TableInfo.Column("orgCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nkEncoding", new TableInfo.Column("nkEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nkCharset", new TableInfo.Column("nkCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("titleEncoding", new TableInfo.Column("titleEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("titleCharset", new TableInfo.Column("titleCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("noteEncoding", new TableInfo.Column("noteEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("noteCharset", new TableInfo.Column("noteCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, 1));
        columnsContactsV2.put("lastSeenTs", new TableInfo.Column("lastSeenTs", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysContactsV2 = new HashSet(0);
        // Both indices created in createAllTables must appear here, otherwise a file built by
        // createAllTables would fail its own check.
        HashSet indicesContactsV2 = new HashSet(2);
        indicesContactsV2.add(new TableInfo.Index("index_contactsV2_nickName", false, Arrays.asList("nickName")));
        // The second argument marks the index unique; if the file held index_contactsV2_id as
        // non-unique, the descriptions would differ even though name and column match.
        indicesContactsV2.add(new TableInfo.Index("index_contactsV2_id", true, Arrays.asList("id")));
        TableInfo infoContactsV2 = new TableInfo("contactsV2", columnsContactsV2, foreignKeysContactsV2, indicesContactsV2);
        TableInfo existingContactsV2 = TableInfo.read(db, "contactsV2");
        // contactsV2 is the last table checked, so a mismatch here is reported only when the five
        // earlier tables already match.
        if (!infoContactsV2.equals(existingContactsV2)) {
            return new RoomOpenHelper.ValidationResult(false, "contactsV2(ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2).\n Expected:\n" + infoContactsV2 + "\n Found:\n" + existingContactsV2);
        }
        // Reached only when all six tables match; the valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
