/*
 * Declares the Room database with six entity tables at schema version 2 and hands out one shared
 * instance. getDatabase builds it on the first call from the application context, registers the
 * version 1 to 2 migration and caches the result. Later calls return the cached object. Room's
 * generated code implements the abstract getters, and each returns the DAO type it declares.
 */
package ai.ralnerel.eachchat.android.kt.room

import android.content.Context
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import ai.ralnerel.eachchat.android.kt.models.ContactsRoom
import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import ai.ralnerel.eachchat.android.kt.models.UpdateTime
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.contacts.dao.ContactMatrixUserDao
import app.contacts.dao.ContactsDao
import app.contacts.dao.ContactsMigration
import app.contacts.dao.RoomDao
import app.contacts.dao.RoomInviteDao2
import app.contacts.dao.TimeStore

@Database(
    entities = [ContactsDisplayBean::class, ContactsRoom::class, UpdateTime::class, ContactsMatrixUser::class,
        RoomInviteDisplay::class, ContactsDisplayBeanV2::class],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getContactDao(): ContactsDao
    abstract fun getTelephoneDao(): RoomDao
    abstract fun getUrlDao(): ContactMatrixUserDao
    abstract fun getRoomDao(): TimeStore
    abstract fun getUpdateTimeDao(): RoomInviteDao2

    companion object {
        /**
         * Cached singleton. It is read and written only inside the synchronized getDatabase, so
         * concurrent first calls cannot build two instances.
         */
        private var INSTANCE: AppDatabase? = null

        // Schema migration from version 1 to version 2
        val MIGRATION_1_2: Migration = ContactsMigration(1, 2)

        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            var instance = INSTANCE
            if (instance == null) {
                // Uses the application context, so no Activity is kept alive by the cached
                // database. allowMainThreadQueries stops Room from throwing when queries run on
                // the UI thread. Changing the file name each_chat_db would open a different, empty
                // database.
                instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "each_chat_db")
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .build()
                INSTANCE = instance
            }
            return instance!!
        }
    }
}
