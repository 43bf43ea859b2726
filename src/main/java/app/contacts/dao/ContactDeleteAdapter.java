/*
 * Removes one contactsV2 row per entity, matched only on IdInDatabase; Room's deletion adapter
 * runs createQuery's SQL and calls bind to fill its single placeholder for each entity.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ContactDeleteAdapter extends EntityDeletionOrUpdateAdapter<ContactsDisplayBeanV2> {
  public final ContactsDao_Impl dao;

  public ContactDeleteAdapter(ContactsDao_Impl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `contactsV2` WHERE `IdInDatabase` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ContactsDisplayBeanV2 entity) {
    // The entity's other fields play no part, and an id that matches no row deletes nothing.
    statement.bindLong(1, entity.getIdInDatabase());
  }
}
