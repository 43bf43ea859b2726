/*
 * Maps instant-messaging entries to rows of a per-user table for BaseUserStore. It writes the user
 * id, value and type, but fromCursor reads back only the value and type.
 */
package app.contacts.store;

import ai.ralnerel.eachchat.android.base.bean.contacts.IMS;

import android.content.ContentValues;
import android.database.Cursor;

public class ImsStore extends BaseUserStore<IMS> {
  @Override
  public IMS fromCursor(Cursor cursor) {
    IMS ims = new IMS();
    ims.setType(cursor.getString(cursor.getColumnIndex("ims_type")));
    ims.setValue(cursor.getString(cursor.getColumnIndex("ims_value")));
    return ims;
  }

  @Override
  public ContentValues toContentValues(String userId, IMS ims) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("user_id", userId);
    contentValues.put("ims_value", ims.getValue());
    contentValues.put("ims_type", ims.getType());
    return contentValues;
  }
}
