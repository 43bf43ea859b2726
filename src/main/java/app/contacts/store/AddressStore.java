/*
 * Maps Address beans to and from rows of a per-user address table, plugging into BaseUserStore,
 * whose queryAll calls fromCursor once per row and whose save calls toContentValues once per list
 * item. The primary flag is stored as the integer 1 or 0, and it reads back as true only when the
 * column holds exactly 1.
 */
package app.contacts.store;

import ai.ralnerel.eachchat.android.base.bean.contacts.Address;

import android.content.ContentValues;
import android.database.Cursor;

public class AddressStore extends BaseUserStore<Address> {

  @Override
  public Address fromCursor(Cursor c) {
    Address address = new Address();
    int primary = c.getInt(c.getColumnIndex("address_primary"));
    address.setPrimary(primary == 1);
    address.setType(c.getString(c.getColumnIndex("address_type")));
    address.setStreet(c.getString(c.getColumnIndex("address_street")));
    address.setLocality(c.getString(c.getColumnIndex("address_locality")));
    address.setRegion(c.getString(c.getColumnIndex("address_region")));
    address.setPostcode(c.getString(c.getColumnIndex("address_postcode")));
    address.setCountry(c.getString(c.getColumnIndex("address_country")));
    address.setFormatted(c.getString(c.getColumnIndex("address_formatted")));
    return address;
  }

  @Override
  public ContentValues toContentValues(String userId, Address address) {
    ContentValues values = new ContentValues();
    // The user_id column is filled from the caller's userId argument, not from the bean, and
    // queryAll's "user_id = ?" filter finds the rows by it later; fromCursor does not read it back
    // into the Address.
    values.put("user_id", userId);
    values.put("address_type", address.getType());
    values.put("address_street", address.getStreet());
    values.put("address_locality", address.getLocality());
    values.put("address_region", address.getRegion());
    values.put("address_postcode", address.getPostcode());
    values.put("address_country", address.getCountry());
    values.put("address_formatted", address.getFormatted());
    int primary = address.isPrimary() ? 1 : 0;
    values.put("address_primary", primary);
    return values;
  }
}
