package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.room.AppDatabase_Impl;

import androidx.room.RoomDatabase;

import c.C.a.b_2;
import c.z.da;
import c.z.b.c_2;
import c.z.b.g_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema delegate for the six contacts tables. The methods below create and drop these tables, and
 * g() compares the tables found in a database with the expected layout.
 */
public class ContactsDatabaseDelegate extends da.a_2 {
    public final AppDatabase_Impl database;

    /**
     * The version goes straight to the superclass. The database is kept for the list lookups in
     * the methods below.
     */
    public ContactsDatabaseDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override // c.z.da.a_2
    public void a(b_2 db) {
        // IF NOT EXISTS turns each statement into a no-op for a table that is already present, so
        // running this method again leaves existing rows untouched.
        db.b("CREATE TABLE IF NOT EXISTS `contacts` (`avatarUrl` TEXT, `remarkName` TEXT, `matrixId` TEXT NOT NULL, `email` TEXT, `mobile` TEXT, `telephone` TEXT, `company` TEXT, `userTitle` TEXT, `contactId` TEXT NOT NULL, `valid` INTEGER NOT NULL, `lastSeenTs` INTEGER NOT NULL, `del` INTEGER NOT NULL, PRIMARY KEY(`contactId`))");
        db.b("CREATE TABLE IF NOT EXISTS `contacts_rooms` (`id` TEXT NOT NULL, `roomId` TEXT NOT NULL, `del` INTEGER, `updateTimestamp` TEXT, PRIMARY KEY(`id`))");
        db.b("CREATE TABLE IF NOT EXISTS `update_time` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.b("CREATE TABLE IF NOT EXISTS `contacts_matrix_user` (`matrixId` TEXT NOT NULL, `avatar` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`matrixId`))");
        // AUTOINCREMENT on id means SQLite never reuses an id, even after the row with the highest
        // id is deleted.
        db.b("CREATE TABLE IF NOT EXISTS `contacts_rooms_invite` (`roomId` TEXT NOT NULL, `title` TEXT NOT NULL, `avatarUrl` TEXT, `isEncrypted` INTEGER NOT NULL, `isDirect` INTEGER NOT NULL, `inviterId` TEXT, `accepted` INTEGER NOT NULL, `update` INTEGER NOT NULL, `canonicalAlias` TEXT, `topic` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.b("CREATE TABLE IF NOT EXISTS `contactsV2` (`IdInDatabase` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `userId` TEXT, `photo` TEXT, `photoUrl` TEXT, `photoType` TEXT, `matrixId` TEXT, `family` TEXT, `given` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `nickName` TEXT, `organization` TEXT, `department` TEXT, `title` TEXT, `telephoneList` TEXT, `emailList` TEXT, `addressList` TEXT, `urlList` TEXT, `imppList` TEXT, `dateList` TEXT, `relationship` TEXT, `note` TEXT, `categories` TEXT, `updateTimestamp` INTEGER, `del` INTEGER NOT NULL, `fnEncoding` TEXT, `nEncoding` TEXT, `nCharset` TEXT, `orgEncoding` TEXT, `orgCharset` TEXT, `nkEncoding` TEXT, `nkCharset` TEXT, `titleEncoding` TEXT, `titleCharset` TEXT, `noteEncoding` TEXT, `noteCharset` TEXT, `valid` INTEGER NOT NULL, `lastSeenTs` INTEGER NOT NULL)");
        db.b("CREATE INDEX IF NOT EXISTS `index_contactsV2_nickName` ON `contactsV2` (`nickName`)");
        // A UNIQUE index on the nullable id column still allows many rows with a NULL id, because
        // SQLite treats NULLs as distinct. Only non-null ids must differ.
        db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_contactsV2_id` ON `contactsV2` (`id`)");
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 with INSERT OR REPLACE keeps room_master_table at a single row. Each
        // run overwrites the stored hash instead of adding another row.
        db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b56e5d163c63052390384c5a4e180ebc')");
    }

    @Override // c.z.da.a_2
    public void b(b_2 db) {
        // The drops can run in any order because no table declares a foreign key, which the empty
        // foreign-key sets in g() also show.
        db.b("DROP TABLE IF EXISTS `contacts`");
        db.b("DROP TABLE IF EXISTS `contacts_rooms`");
        db.b("DROP TABLE IF EXISTS `update_time`");
        db.b("DROP TABLE IF EXISTS `contacts_matrix_user`");
        db.b("DROP TABLE IF EXISTS `contacts_rooms_invite`");
        db.b("DROP TABLE IF EXISTS `contactsV2`");
        if (AppDatabase_Impl.a(this.database) != null) {
            int size = AppDatabase_Impl.b(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.b_2) AppDatabase_Impl.d(this.database).get(i)).b(db);
            }
        }
    }

    @Override // c.z.da.a_2
    public void c(b_2 db) {
        if (AppDatabase_Impl.e(this.database) != null) {
            int size = AppDatabase_Impl.f(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.b_2) AppDatabase_Impl.g(this.database).get(i)).a(db);
            }
        }
    }

    @Override // c.z.da.a_2
    public void d(b_2 db) {
        AppDatabase_Impl.a(this.database, db);
        AppDatabase_Impl.b(this.database, db);
        if (AppDatabase_Impl.h(this.database) != null) {
            int size = AppDatabase_Impl.i(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.b_2) AppDatabase_Impl.c(this.database).get(i)).c(db);
            }
        }
    }

    @Override // c.z.da.a_2
    public void e(b_2 db) {
    }

    @Override // c.z.da.a_2
    public void f(b_2 db) {
        c_2.a(db);
    }

    @Override // c.z.da.a_2
    public da.b_2 g(b_2 db) {
        // Each entry mirrors a column in the CREATE statement for contacts. The boolean follows
        // NOT NULL, and the following number is 1 only for contactId, the PRIMARY KEY. The
        // capacity 12 equals the column count.
        HashMap columnsContacts = new HashMap(12);
        columnsContacts.put("avatarUrl", new g_2.a_2("avatarUrl", "TEXT", false, 0, null, 1));
        columnsContacts.put("remarkName", new g_2.a_2("remarkName", "TEXT", false, 0, null, 1));
        columnsContacts.put("matrixId", new g_2.a_2("matrixId", "TEXT", true, 0, null, 1));
        columnsContacts.put("email", new g_2.a_2("email", "TEXT", false, 0, null, 1));
        columnsContacts.put("mobile", new g_2.a_2("mobile", "TEXT", false, 0, null, 1));
        columnsContacts.put("telephone", new g_2.a_2("telephone", "TEXT", false, 0, null, 1));
        columnsContacts.put("company", new g_2.a_2("company", "TEXT", false, 0, null, 1));
        columnsContacts.put("userTitle", new g_2.a_2("userTitle", "TEXT", false, 0, null, 1));
        columnsContacts.put("contactId", new g_2.a_2("contactId", "TEXT", true, 1, null, 1));
        columnsContacts.put("valid", new g_2.a_2("valid", "INTEGER", true, 0, null, 1));
        columnsContacts.put("lastSeenTs", new g_2.a_2("lastSeenTs", "INTEGER", true, 0, null, 1));
        columnsContacts.put("del", new g_2.a_2("del", "INTEGER", true, 0, null, 1));
        g_2 infoContacts = new g_2("contacts", columnsContacts, new HashSet(0), new HashSet(0));
        g_2 existingContacts = g_2.a(db, "contacts");
        // Checks stop at the first table that differs, so later tables are not compared. Only when
        // all six match does the method return true with a null message.
        if (!infoContacts.equals(existingContacts)) {
            // The message carries both the expected and the found description, so a mismatch can
            // be diagnosed from the text alone.
            return new da.b_2(false, "contacts(ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean).\n Expected:\n" + infoContacts + "\n Found:\n" + existingContacts);
        }
        HashMap columnsContactsRooms = new HashMap(4);
        columnsContactsRooms.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
        columnsContactsRooms.put("roomId", new g_2.a_2("roomId", "TEXT", true, 0, null, 1));
        // del is nullable here, unlike del in contacts and contactsV2, which matches the CREATE
        // statement for contacts_rooms.
        columnsContactsRooms.put("del", new g_2.a_2("del", "INTEGER", false, 0, null, 1));
        columnsContactsRooms.put("updateTimestamp", new g_2.a_2("updateTimestamp", "TEXT", false, 0, null, 1));
        g_2 infoContactsRooms = new g_2("contacts_rooms", columnsContactsRooms, new HashSet(0), new HashSet(0));
        g_2 existingContactsRooms = g_2.a(db, "contacts_rooms");
        if (!infoContactsRooms.equals(existingContactsRooms)) {
            return new da.b_2(false, "contacts_rooms(ai.ralnerel.eachchat.android.kt.models.ContactsRoom).\n Expected:\n" + infoContactsRooms + "\n Found:\n" + existingContactsRooms);
        }
        HashMap columnsUpdateTime = new HashMap(2);
        columnsUpdateTime.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        columnsUpdateTime.put("time", new g_2.a_2("time", "INTEGER", true, 0, null, 1));
        g_2 infoUpdateTime = new g_2("update_time", columnsUpdateTime, new HashSet(0), new HashSet(0));
        g_2 existingUpdateTime = g_2.a(db, "update_time");
        if (!infoUpdateTime.equals(existingUpdateTime)) {
            return new da.b_2(false, "update_time(ai.ralnerel.eachchat.android.kt.models.UpdateTime).\n Expected:\n" + infoUpdateTime + "\n Found:\n" + existingUpdateTime);
        }
        HashMap columnsContactsMatrixUser = new HashMap(4);
        columnsContactsMatrixUser.put("matrixId", new g_2.a_2("matrixId", "TEXT", true, 1, null, 1));
        columnsContactsMatrixUser.put("avatar", new g_2.a_2("avatar", "TEXT", true, 0, null, 1));
        columnsContactsMatrixUser.put("displayName", new g_2.a_2("displayName", "TEXT", true, 0, null, 1));
        columnsContactsMatrixUser.put("lastUpdate", new g_2.a_2("lastUpdate", "INTEGER", true, 0, null, 1));
        g_2 infoContactsMatrixUser = new g_2("contacts_matrix_user", columnsContactsMatrixUser, new HashSet(0), new HashSet(0));
        g_2 existingContactsMatrixUser = g_2.a(db, "contacts_matrix_user");
        if (!infoContactsMatrixUser.equals(existingContactsMatrixUser)) {
            return new da.b_2(false, "contacts_matrix_user(ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser).\n Expected:\n" + infoContactsMatrixUser + "\n Found:\n" + existingContactsMatrixUser);
        }
        HashMap columnsContactsRoomsInvite = new HashMap(11);
        columnsContactsRoomsInvite.put("roomId", new g_2.a_2("roomId", "TEXT", true, 0, null, 1));
        columnsContactsRoomsInvite.put("title", new g_2.a_2("title", "TEXT", true, 0, null, 1));
        columnsContactsRoomsInvite.put("avatarUrl", new g_2.a_2("avatarUrl", "TEXT", false, 0, null, 1));
        columnsContactsRoomsInvite.put("isEncrypted", new g_2.a_2("isEncrypted", "INTEGER", true, 0, null, 1));
        columnsContactsRoomsInvite.put("isDirect", new g_2.a_2("isDirect", "INTEGER", true, 0, null, 1));
        columnsContactsRoomsInvite.put("inviterId", new g_2.a_2("inviterId", "TEXT", false, 0, null, 1));
        columnsContactsRoomsInvite.put("accepted", new g_2.a_2("accepted", "INTEGER", true, 0, null, 1));
        columnsContactsRoomsInvite.put("update", new g_2.a_2("update", "INTEGER", true, 0, null, 1));
        columnsContactsRoomsInvite.put("canonicalAlias", new g_2.a_2("canonicalAlias", "TEXT", false, 0, null, 1));
        columnsContactsRoomsInvite.put("topic", new g_2.a_2("topic", "TEXT", false, 0, null, 1));
        // id is the key of this table, not roomId, so one roomId can appear in several invite
        // rows.
        columnsContactsRoomsInvite.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        g_2 infoContactsRoomsInvite = new g_2("contacts_rooms_invite", columnsContactsRoomsInvite, new HashSet(0), new HashSet(0));
        g_2 existingContactsRoomsInvite = g_2.a(db, "contacts_rooms_invite");
        if (!infoContactsRoomsInvite.equals(existingContactsRoomsInvite)) {
            return new da.b_2(false, "contacts_rooms_invite(ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay).\n Expected:\n" + infoContactsRoomsInvite + "\n Found:\n" + existingContactsRoomsInvite);
        }
        // 40 is the exact number of columns in contactsV2. Besides the key IdInDatabase, only del,
        // valid and lastSeenTs are NOT NULL, as in the CREATE statement.
        HashMap columnsContactsV2 = new HashMap(40);
        columnsContactsV2.put("IdInDatabase", new g_2.a_2("IdInDatabase", "INTEGER", true, 1, null, 1));
        columnsContactsV2.put("id", new g_2.a_2("id", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("userId", new g_2.a_2("userId", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("photo", new g_2.a_2("photo", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("photoUrl", new g_2.a_2("photoUrl", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("photoType", new g_2.a_2("photoType", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("matrixId", new g_2.a_2("matrixId", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("family", new g_2.a_2("family", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("given", new g_2.a_2("given", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("firstName", new g_2.a_2("firstName", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("middleName", new g_2.a_2("middleName", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("lastName", new g_2.a_2("lastName", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nickName", new g_2.a_2("nickName", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("organization", new g_2.a_2("organization", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("department", new g_2.a_2("department", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("telephoneList", new g_2.a_2("telephoneList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("emailList", new g_2.a_2("emailList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("addressList", new g_2.a_2("addressList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("urlList", new g_2.a_2("urlList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("imppList", new g_2.a_2("imppList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("dateList", new g_2.a_2("dateList", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("relationship", new g_2.a_2("relationship", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("note", new g_2.a_2("note", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("categories", new g_2.a_2("categories", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("updateTimestamp", new g_2.a_2("updateTimestamp", "INTEGER", false, 0, null, 1));
        columnsContactsV2.put("del", new g_2.a_2("del", "INTEGER", true, 0, null, 1));
        columnsContactsV2.put("fnEncoding", new g_2.a_2("fnEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nEncoding", new g_2.a_2("nEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nCharset", new g_2.a_2("nCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("orgEncoding", new g_2.a_2("orgEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("orgCharset", new g_2.a_2("orgCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nkEncoding", new g_2.a_2("nkEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("nkCharset", new g_2.a_2("nkCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("titleEncoding", new g_2.a_2("titleEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("titleCharset", new g_2.a_2("titleCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("noteEncoding", new g_2.a_2("noteEncoding", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("noteCharset", new g_2.a_2("noteCharset", "TEXT", false, 0, null, 1));
        columnsContactsV2.put("valid", new g_2.a_2("valid", "INTEGER", true, 0, null, 1));
        columnsContactsV2.put("lastSeenTs", new g_2.a_2("lastSeenTs", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysContactsV2 = new HashSet(0);
        // These two entries must match the CREATE INDEX statements in a(): nickName is non-unique
        // and id is unique. Renaming or dropping either index there without changing it here makes
        // this check fail.
        HashSet indicesContactsV2 = new HashSet(2);
        indicesContactsV2.add(new g_2.d_2("index_contactsV2_nickName", false, Arrays.asList("nickName")));
        indicesContactsV2.add(new g_2.d_2("index_contactsV2_id", true, Arrays.asList("id")));
        g_2 infoContactsV2 = new g_2("contactsV2", columnsContactsV2, foreignKeysContactsV2, indicesContactsV2);
        g_2 existingContactsV2 = g_2.a(db, "contactsV2");
        if (!infoContactsV2.equals(existingContactsV2)) {
            return new da.b_2(false, "contactsV2(ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2).\n Expected:\n" + infoContactsV2 + "\n Found:\n" + existingContactsV2);
        }
        return new da.b_2(true, null);
    }
}
