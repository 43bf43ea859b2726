/*
 * Room migration that adds a lastSeenTs column, defaulting to 0, to the contacts table for
 * whatever version pair it is given.
 */
package app.contacts.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ContactsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table contacts ADD COLUMN lastSeenTs INTEGER NOT NULL DEFAULT 0")
    }
}
