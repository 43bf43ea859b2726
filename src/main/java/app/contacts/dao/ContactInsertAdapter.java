/*
 * Writes a ContactsDisplayBeanV2 into contactsV2 as a whole row, inserting it or replacing any row
 * it conflicts with. Room's insertion adapter compiles createQuery's SQL once and, for each
 * entity, calls bind to fill the 40 placeholders in column order before executing. Plain text
 * fields map one to one onto columns, six list fields are flattened to JSON text through
 * ContactConverter, and the numeric fields go in as integers. ContactUpdateAdapter binds the same
 * 40 values in the same order, so a column change has to be made in both.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactConverter;
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ContactInsertAdapter extends EntityInsertionAdapter<ContactsDisplayBeanV2> {
  public final ContactsDao_Impl dao;

  public ContactInsertAdapter(ContactsDao_Impl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE deletes any row that clashes on a unique or primary key constraint and writes the
    // new one in its place, so reinserting a contact that conflicts overwrites it instead of
    // failing. nullif(?, 0) sends NULL when the bound id is 0 and the id itself otherwise: id 0
    // becomes NULL and id 7 stays 7. If IdInDatabase is an INTEGER PRIMARY KEY, SQLite then gives
    // the NULL case a fresh rowid.
    return "INSERT OR REPLACE INTO `contactsV2` (`IdInDatabase`,`id`,`userId`,`photo`,`photoUrl`,`photoType`,`matrixId`,`family`,`given`,`firstName`,`middleName`,`lastName`,`nickName`,`organization`,`department`,`title`,`telephoneList`,`emailList`,`addressList`,`urlList`,`imppList`,`dateList`,`relationship`,`note`,`categories`,`updateTimestamp`,`del`,`fnEncoding`,`nEncoding`,`nCharset`,`orgEncoding`,`orgCharset`,`nkEncoding`,`nkCharset`,`titleEncoding`,`titleCharset`,`noteEncoding`,`noteCharset`,`valid`,`lastSeenTs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Fills placeholders by position, so each index must match the column's place in createQuery's
   * list: index 1 feeds nullif, and 2 to 40 follow the remaining columns. Null values are bound
   * with bindNull rather than passed to bindString.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, ContactsDisplayBeanV2 entity) {
    // The id is bound as a raw long, and the SQL's nullif is what turns 0 into NULL.
    statement.bindLong(1, entity.getIdInDatabase());
    if (entity.getId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getId());
    }
    if (entity.getUserId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUserId());
    }
    if (entity.getPhoto() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPhoto());
    }
    if (entity.getPhotoUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getPhotoUrl());
    }
    if (entity.getPhotoType() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPhotoType());
    }
    if (entity.getMatrixId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getMatrixId());
    }
    if (entity.getFamily() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getFamily());
    }
    if (entity.getGiven() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getGiven());
    }
    if (entity.getFirstName() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getFirstName());
    }
    if (entity.getMiddleName() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getMiddleName());
    }
    if (entity.getLastName() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getLastName());
    }
    if (entity.getNickName() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getNickName());
    }
    if (entity.getOrganization() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getOrganization());
    }
    if (entity.getDepartment() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getDepartment());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getTitle());
    }
    // The six list fields (telephone, email, address, url, impp, date) are stored as JSON text
    // from ContactConverter. A null result from the converter stores NULL, and any other string is
    // stored unchanged.
    String _tmp = ContactConverter.INSTANCE.toJsonString(entity.getTelephoneList());
    if (_tmp == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, _tmp);
    }
    String _tmp_1 = ContactConverter.INSTANCE.toJsonString(entity.getEmailList());
    if (_tmp_1 == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, _tmp_1);
    }
    String _tmp_2 = ContactConverter.INSTANCE.toJsonString(entity.getAddressList());
    if (_tmp_2 == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, _tmp_2);
    }
    String _tmp_3 = ContactConverter.INSTANCE.toJsonString(entity.getUrlList());
    if (_tmp_3 == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, _tmp_3);
    }
    String _tmp_4 = ContactConverter.INSTANCE.toJsonString(entity.getImppList());
    if (_tmp_4 == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, _tmp_4);
    }
    String _tmp_5 = ContactConverter.INSTANCE.toJsonString(entity.getDateList());
    if (_tmp_5 == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, _tmp_5);
    }
    if (entity.getRelationship() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.getRelationship());
    }
    if (entity.getNote() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getNote());
    }
    if (entity.getCategories() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getCategories());
    }
    // updateTimestamp is the only numeric field with a NULL branch, so a contact without a
    // timestamp keeps NULL in the column rather than 0.
    if (entity.getUpdateTimestamp() == null) {
      statement.bindNull(26);
    } else {
      statement.bindLong(26, entity.getUpdateTimestamp());
    }
    // del is bound as an integer with no NULL branch. The last-seen statement skips rows whose del
    // is 1, so this value decides whether that update can reach the row.
    statement.bindLong(27, entity.getDel());
    // The encoding and charset strings come in pairs for n, org, nk, title and note, while fn has
    // only an encoding.
    if (entity.getFnEncoding() == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, entity.getFnEncoding());
    }
    if (entity.getNEncoding() == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, entity.getNEncoding());
    }
    if (entity.getNCharset() == null) {
      statement.bindNull(30);
    } else {
      statement.bindString(30, entity.getNCharset());
    }
    if (entity.getOrgEncoding() == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, entity.getOrgEncoding());
    }
    if (entity.getOrgCharset() == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, entity.getOrgCharset());
    }
    if (entity.getNkEncoding() == null) {
      statement.bindNull(33);
    } else {
      statement.bindString(33, entity.getNkEncoding());
    }
    if (entity.getNkCharset() == null) {
      statement.bindNull(34);
    } else {
      statement.bindString(34, entity.getNkCharset());
    }
    if (entity.getTitleEncoding() == null) {
      statement.bindNull(35);
    } else {
      statement.bindString(35, entity.getTitleEncoding());
    }
    if (entity.getTitleCharset() == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, entity.getTitleCharset());
    }
    if (entity.getNoteEncoding() == null) {
      statement.bindNull(37);
    } else {
      statement.bindString(37, entity.getNoteEncoding());
    }
    if (entity.getNoteCharset() == null) {
      statement.bindNull(38);
    } else {
      statement.bindString(38, entity.getNoteCharset());
    }
    // valid and lastSeenTs close the list at indexes 39 and 40, and they are also bound as
    // integers without a NULL branch.
    statement.bindLong(39, entity.getValid());
    statement.bindLong(40, entity.getLastSeenTs());
  }
}
