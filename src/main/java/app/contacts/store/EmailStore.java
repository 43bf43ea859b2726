/*
 * Maps Email beans to rows of a per-user email table through BaseUserStore, and adds a search that
 * finds users by a fragment of an email address. searchUsers pairs each matching email row with
 * the user's basic record from UserStoreHelper and with the user's phones from PhoneStore, then
 * wraps the result as a SearchUserBean for display.
 */
package app.contacts.store;

import ai.ralnerel.eachchat.android.base.bean.contacts.Email;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.SearchUserBean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class EmailStore extends BaseUserStore<Email> {
  @Override
  public Email fromCursor(Cursor cursor) {
    Email email = new Email();
    int primary = cursor.getInt(cursor.getColumnIndex("email_primary"));
    email.setPrimary(primary == 1);
    email.setType(cursor.getString(cursor.getColumnIndex("email_type")));
    email.setValue(cursor.getString(cursor.getColumnIndex("email_value")));
    // user_id is read back here because searchUsers needs it to look up the user who owns each
    // matching email.
    email.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
    return email;
  }

  @Override
  public ContentValues toContentValues(String userId, Email email) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("user_id", userId);
    contentValues.put("email_value", email.getValue());
    contentValues.put("email_type", email.getType());
    int primary = email.isPrimary() ? 1 : 0;
    contentValues.put("email_primary", primary);
    return contentValues;
  }

  public List<IDisplayBean> searchUsers(SQLiteDatabase database, String str, int limit,
      List<String> filterIds) {
    // For example, str "ann", limit 10 and filterIds ["u1","u2"] build "SELECT * FROM
    // UserEmailStore WHERE email_value like ? AND user_id IN ( ?,? )  LIMIT 10" with the arguments
    // "%ann%", "u1" and "u2". The ids are bound as parameters, while limit is appended as text.
    List<String> args = new ArrayList<>();
    StringBuilder sql = new StringBuilder(
        "SELECT * FROM UserEmailStore WHERE ");
    sql.append("email_value").append(" like ").append("?");
    args.add("%" + str + "%");

    if (filterIds != null && filterIds.size() > 0) {
      sql.append(" AND user_id").append(" IN ( ");
      for (int i = 0; i < filterIds.size(); i++) {
        sql.append("?");
        args.add(String.valueOf(filterIds.get(i)));
        if (i != filterIds.size() - 1) {
          sql.append(",");
        }
      }
      sql.append(" ) ");
    }

    sql.append(" LIMIT ").append(limit);
    String queryStr = sql.toString();

    Cursor c = null;
    List<IDisplayBean> users = new ArrayList<>();
    PhoneStore phoneStore = new PhoneStore();
    try {
      c = database.rawQuery(queryStr, args.toArray(new String[0]));
      for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
        Email userEmail = fromCursor(c);
        User simpleUser = UserStoreHelper.getSimpleUserById(userEmail.getUserId());
        // Each matching row yields its own result, so a user with two matching emails appears
        // twice, each time holding just that email. Rows for which getSimpleUserById returns null
        // are dropped.
        if (simpleUser != null) {
          List<Email> emails = new ArrayList<>();
          emails.add(userEmail);
          simpleUser.setEmails(emails);
          simpleUser.setPhones(
              phoneStore.queryAll("UserPhoneStore", simpleUser.getId()));
          SearchUserBean searchUserBean = new SearchUserBean(simpleUser, str);
          users.add(searchUserBean);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null && !c.isClosed()) {
        c.close();
      }
    }
    return users;
  }
}
