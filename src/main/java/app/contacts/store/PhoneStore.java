/*
 * Maps Phone beans to rows of a per-user phone table for BaseUserStore. EmailStore.searchUsers
 * calls the inherited queryAll on UserPhoneStore to attach phones to its results.
 */
package app.contacts.store;

import ai.ralnerel.eachchat.android.base.bean.contacts.Phone;

import android.content.ContentValues;
import android.database.Cursor;

public class PhoneStore extends BaseUserStore<Phone> {
  @Override
  public Phone fromCursor(Cursor cursor) {
    Phone phone = new Phone();
    phone.setType(cursor.getString(cursor.getColumnIndex("phone_type")));
    phone.setValue(cursor.getString(cursor.getColumnIndex("phone_value")));
    // user_id is read back from the row, while toContentValues takes it from its userId argument
    // rather than from the bean.
    phone.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
    return phone;
  }

  @Override
  public ContentValues toContentValues(String userId, Phone phone) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("user_id", userId);
    contentValues.put("phone_value", phone.getValue());
    contentValues.put("phone_type", phone.getType());
    return contentValues;
  }

}
