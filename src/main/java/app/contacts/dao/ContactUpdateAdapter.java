/*
 * Rewrites an existing contactsV2 row from a ContactsDisplayBeanV2, matching it by IdInDatabase
 * and setting all 40 columns, the key included, to the entity's values. Room's update adapter
 * compiles createQuery once and calls bind for each entity before executing, so an entity whose id
 * matches no row changes nothing. Values are bound in the same order, with the same null handling
 * and JSON conversion, as ContactInsertAdapter, plus one extra placeholder for the WHERE key.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactConverter;
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter<ContactsDisplayBeanV2> {
  public final ContactsDao_Impl dao;

  public ContactUpdateAdapter(ContactsDao_Impl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation fail this statement and undo its own changes, while
    // earlier statements in the same transaction stay applied. SET writes IdInDatabase to the same
    // value it is matched on, so the key never moves: with id 5, index 1 and index 41 both carry
    // 5.
    return "UPDATE OR ABORT `contactsV2` SET `IdInDatabase` = ?,`id` = ?,`userId` = ?,`photo` = ?,`photoUrl` = ?,`photoType` = ?,`matrixId` = ?,`family` = ?,`given` = ?,`firstName` = ?,`middleName` = ?,`lastName` = ?,`nickName` = ?,`organization` = ?,`department` = ?,`title` = ?,`telephoneList` = ?,`emailList` = ?,`addressList` = ?,`urlList` = ?,`imppList` = ?,`dateList` = ?,`relationship` = ?,`note` = ?,`categories` = ?,`updateTimestamp` = ?,`del` = ?,`fnEncoding` = ?,`nEncoding` = ?,`nCharset` = ?,`orgEncoding` = ?,`orgCharset` = ?,`nkEncoding` = ?,`nkCharset` = ?,`titleEncoding` = ?,`titleCharset` = ?,`noteEncoding` = ?,`noteCharset` = ?,`valid` = ?,`lastSeenTs` = ? WHERE `IdInDatabase` = ?";
  }

  /**
   * Binds by position against createQuery: indexes 1 to 40 follow the SET list and 41 belongs to
   * the WHERE clause. Adding a column shifts the WHERE index, so both places must change together.
   * Null strings go through bindNull rather than bindString.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, ContactsDisplayBeanV2 entity) {
    // The insert SQL uses nullif and this one does not, so an id of 0 is written as 0 and also
    // used as the match key.
    statement.bindLong(1, entity.getIdInDatabase());
    // Every column is overwritten, so a field left null on the entity clears what the row held,
    // and a partial update needs a fully loaded entity.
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
    // List fields become JSON text through ContactConverter before binding, and a null result from
    // the converter stores NULL in that column.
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
    // A missing timestamp binds NULL, so updating with an entity that lacks one overwrites a
    // stored timestamp with NULL.
    if (entity.getUpdateTimestamp() == null) {
      statement.bindNull(26);
    } else {
      statement.bindLong(26, entity.getUpdateTimestamp());
    }
    // del is bound as an integer on every update. Its value decides whether the row stays
    // reachable by the lastSeenTs statement, which skips rows where del is 1.
    statement.bindLong(27, entity.getDel());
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
    // valid and lastSeenTs are overwritten like every other column. The entity must therefore
    // carry the current lastSeenTs to keep a newer value written by the last-seen statement.
    statement.bindLong(39, entity.getValid());
    statement.bindLong(40, entity.getLastSeenTs());
    // WHERE clause key
    statement.bindLong(41, entity.getIdInDatabase());
  }
}
