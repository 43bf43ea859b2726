/*
 * Runs one prepared Room query against the contacts DAO's database and turns every result row into
 * a ContactsDisplayBeanV2, returning the items as a list in cursor order. The DAO supplies only
 * the database, while the query statement arrives already bound and is reused unchanged on every
 * call until the object is finalized. Scalar columns go straight into setters, and six list
 * columns stored as text are decoded through ContactConverter. Column positions are resolved by
 * name once per call before any row is read, and the cursor is closed whether mapping succeeds or
 * throws.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.AddressBean;
import ai.ralnerel.eachchat.android.kt.models.ContactConverter;
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2;
import ai.ralnerel.eachchat.android.kt.models.DateBean;
import ai.ralnerel.eachchat.android.kt.models.EmailBean;
import ai.ralnerel.eachchat.android.kt.models.ImppBean;
import ai.ralnerel.eachchat.android.kt.models.TelephoneBean;
import ai.ralnerel.eachchat.android.kt.models.UrlBean;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the contacts query and maps every cursor row to a {@link ContactsDisplayBeanV2}.
 */
public class ContactsQueryCallable implements Callable<List<ContactsDisplayBeanV2>> {
  /**
   * DAO whose database the query runs against; call reaches it only through the static
   * ContactsDao_Impl.getDatabase accessor and uses nothing else from it.
   */
  public final ContactsDao_Impl outer;

  /**
   * The bound query is kept for the object's lifetime: call reads it but never releases it, so
   * repeated calls rerun the same SQL with the same arguments, and release happens only in
   * finalize.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Stores both references without checks; a null DAO or statement fails only later, when call
   * runs the query.
   */
  public ContactsQueryCallable(ContactsDao_Impl dao, RoomSQLiteQuery statement) {
  super();
  this.outer = dao; this.statement = statement;
  }

  /**
   * Runs on the calling thread and can be invoked more than once, each time querying anew and
   * building a fresh list; it throws whatever the query, a column lookup or a converter throws.
   */
  @Override
  public List<ContactsDisplayBeanV2> call() throws Exception {
  // The cursor is opened before the try block, so if the query itself throws there is no cursor to
  // close; the null last argument means the query runs without a cancellation signal.
  final Cursor _cursor = DBUtil.query(ContactsDao_Impl.getDatabase(this.outer), statement, false, null);
  try {
  // All 40 column indexes are looked up by name once, before the loop, so the SELECT may list the
  // columns in any order and the row loop does no name lookups; if any name is missing from the
  // result, getColumnIndexOrThrow throws and no rows are read.
  final int _cursorIndexOfIdInDatabase = CursorUtil.getColumnIndexOrThrow(_cursor, "IdInDatabase");
  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
  final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
  final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
  final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
  final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
  final int _cursorIndexOfMatrixId = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixId");
  final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
  final int _cursorIndexOfGiven = CursorUtil.getColumnIndexOrThrow(_cursor, "given");
  final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
  final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
  final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
  final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
  final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
  final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
  final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
  final int _cursorIndexOfTelephoneList = CursorUtil.getColumnIndexOrThrow(_cursor, "telephoneList");
  final int _cursorIndexOfEmailList = CursorUtil.getColumnIndexOrThrow(_cursor, "emailList");
  final int _cursorIndexOfAddressList = CursorUtil.getColumnIndexOrThrow(_cursor, "addressList");
  final int _cursorIndexOfUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "urlList");
  final int _cursorIndexOfImppList = CursorUtil.getColumnIndexOrThrow(_cursor, "imppList");
  final int _cursorIndexOfDateList = CursorUtil.getColumnIndexOrThrow(_cursor, "dateList");
  final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
  final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
  final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
  final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
  final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
  final int _cursorIndexOfFnEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fnEncoding");
  final int _cursorIndexOfNEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "nEncoding");
  final int _cursorIndexOfNCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "nCharset");
  final int _cursorIndexOfOrgEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "orgEncoding");
  final int _cursorIndexOfOrgCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCharset");
  final int _cursorIndexOfNkEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "nkEncoding");
  final int _cursorIndexOfNkCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "nkCharset");
  final int _cursorIndexOfTitleEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEncoding");
  final int _cursorIndexOfTitleCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "titleCharset");
  final int _cursorIndexOfNoteEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "noteEncoding");
  final int _cursorIndexOfNoteCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "noteCharset");
  final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
  final int _cursorIndexOfLastSeenTs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenTs");
  // Presized from the row count; a query that matches nothing yields an empty list, never null.
  final List<ContactsDisplayBeanV2> _result = new ArrayList<ContactsDisplayBeanV2>(_cursor.getCount());
  // The cursor starts before the first row, so the first moveToNext lands on row 0 and the loop
  // ends when it returns false past the last row; items are appended in the order the query
  // returns them.
  while(_cursor.moveToNext()) {
    final ContactsDisplayBeanV2 _item;
    _item = new ContactsDisplayBeanV2();
    final int _tmpIdInDatabase;
    // IdInDatabase is read with getInt and no null check, so the query is expected to give a
    // non-null value here; del, valid and lastSeenTs below are read the same way.
    _tmpIdInDatabase = _cursor.getInt(_cursorIndexOfIdInDatabase);
    _item.setIdInDatabase(_tmpIdInDatabase);
    final String _tmpId;
    // Each nullable text column is tested with isNull first, so SQL NULL becomes a Java null
    // instead of relying on what getString returns for it; for example a row with NULL in id gets
    // setId(null), while any stored text is passed through as is.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final String _tmpUserId;
    if (_cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
    }
    _item.setUserId(_tmpUserId);
    final String _tmpPhoto;
    if (_cursor.isNull(_cursorIndexOfPhoto)) {
      _tmpPhoto = null;
    } else {
      _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
    }
    _item.setPhoto(_tmpPhoto);
    final String _tmpPhotoUrl;
    if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
      _tmpPhotoUrl = null;
    } else {
      _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
    }
    _item.setPhotoUrl(_tmpPhotoUrl);
    final String _tmpPhotoType;
    if (_cursor.isNull(_cursorIndexOfPhotoType)) {
      _tmpPhotoType = null;
    } else {
      _tmpPhotoType = _cursor.getString(_cursorIndexOfPhotoType);
    }
    _item.setPhotoType(_tmpPhotoType);
    final String _tmpMatrixId;
    if (_cursor.isNull(_cursorIndexOfMatrixId)) {
      _tmpMatrixId = null;
    } else {
      _tmpMatrixId = _cursor.getString(_cursorIndexOfMatrixId);
    }
    _item.setMatrixId(_tmpMatrixId);
    final String _tmpFamily;
    if (_cursor.isNull(_cursorIndexOfFamily)) {
      _tmpFamily = null;
    } else {
      _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
    }
    _item.setFamily(_tmpFamily);
    final String _tmpGiven;
    if (_cursor.isNull(_cursorIndexOfGiven)) {
      _tmpGiven = null;
    } else {
      _tmpGiven = _cursor.getString(_cursorIndexOfGiven);
    }
    _item.setGiven(_tmpGiven);
    final String _tmpFirstName;
    if (_cursor.isNull(_cursorIndexOfFirstName)) {
      _tmpFirstName = null;
    } else {
      _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
    }
    _item.setFirstName(_tmpFirstName);
    final String _tmpMiddleName;
    if (_cursor.isNull(_cursorIndexOfMiddleName)) {
      _tmpMiddleName = null;
    } else {
      _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
    }
    _item.setMiddleName(_tmpMiddleName);
    final String _tmpLastName;
    if (_cursor.isNull(_cursorIndexOfLastName)) {
      _tmpLastName = null;
    } else {
      _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
    }
    _item.setLastName(_tmpLastName);
    final String _tmpNickName;
    if (_cursor.isNull(_cursorIndexOfNickName)) {
      _tmpNickName = null;
    } else {
      _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
    }
    _item.setNickName(_tmpNickName);
    final String _tmpOrganization;
    if (_cursor.isNull(_cursorIndexOfOrganization)) {
      _tmpOrganization = null;
    } else {
      _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
    }
    _item.setOrganization(_tmpOrganization);
    final String _tmpDepartment;
    if (_cursor.isNull(_cursorIndexOfDepartment)) {
      _tmpDepartment = null;
    } else {
      _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
    }
    _item.setDepartment(_tmpDepartment);
    final String _tmpTitle;
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    _item.setTitle(_tmpTitle);
    // The telephone list is stored as one text column and decoded by ContactConverter; the raw
    // value, possibly null, is handed over unchanged, so how NULL or unexpected text turns into a
    // list is decided by the converter, and a converter exception aborts the whole call.
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfTelephoneList)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfTelephoneList);
    }
    final List<TelephoneBean> _tmpTelephoneList;
    _tmpTelephoneList = ContactConverter.INSTANCE.revertTelephoneList(_tmp);
    _item.setTelephoneList(_tmpTelephoneList);
    // Email, address, URL, IMPP and date lists follow the same read-then-decode pattern, each with
    // its own temporary so the raw strings never mix.
    final String _tmp_1;
    if (_cursor.isNull(_cursorIndexOfEmailList)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getString(_cursorIndexOfEmailList);
    }
    final List<EmailBean> _tmpEmailList;
    _tmpEmailList = ContactConverter.INSTANCE.revertEmailList(_tmp_1);
    _item.setEmailList(_tmpEmailList);
    final String _tmp_2;
    if (_cursor.isNull(_cursorIndexOfAddressList)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getString(_cursorIndexOfAddressList);
    }
    final List<AddressBean> _tmpAddressList;
    _tmpAddressList = ContactConverter.INSTANCE.revertAddressList(_tmp_2);
    _item.setAddressList(_tmpAddressList);
    final String _tmp_3;
    if (_cursor.isNull(_cursorIndexOfUrlList)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _cursor.getString(_cursorIndexOfUrlList);
    }
    final List<UrlBean> _tmpUrlList;
    // URL decoding goes through revertUrlBean rather than a method named like the other list
    // converters; it still receives the raw, possibly null, column string.
    _tmpUrlList = ContactConverter.INSTANCE.revertUrlBean(_tmp_3);
    _item.setUrlList(_tmpUrlList);
    final String _tmp_4;
    if (_cursor.isNull(_cursorIndexOfImppList)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _cursor.getString(_cursorIndexOfImppList);
    }
    final List<ImppBean> _tmpImppList;
    _tmpImppList = ContactConverter.INSTANCE.revertImppList(_tmp_4);
    _item.setImppList(_tmpImppList);
    final String _tmp_5;
    if (_cursor.isNull(_cursorIndexOfDateList)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _cursor.getString(_cursorIndexOfDateList);
    }
    final List<DateBean> _tmpDateList;
    _tmpDateList = ContactConverter.INSTANCE.revertDateList(_tmp_5);
    _item.setDateList(_tmpDateList);
    final String _tmpRelationship;
    if (_cursor.isNull(_cursorIndexOfRelationship)) {
      _tmpRelationship = null;
    } else {
      _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
    }
    _item.setRelationship(_tmpRelationship);
    final String _tmpNote;
    if (_cursor.isNull(_cursorIndexOfNote)) {
      _tmpNote = null;
    } else {
      _tmpNote = _cursor.getString(_cursorIndexOfNote);
    }
    _item.setNote(_tmpNote);
    final String _tmpCategories;
    if (_cursor.isNull(_cursorIndexOfCategories)) {
      _tmpCategories = null;
    } else {
      _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
    }
    _item.setCategories(_tmpCategories);
    // updateTimestamp uses a boxed Long so a NULL column stays null, whereas lastSeenTs below is a
    // primitive long read without a null check and cannot represent NULL at all.
    final Long _tmpUpdateTimestamp;
    if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
      _tmpUpdateTimestamp = null;
    } else {
      _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
    }
    _item.setUpdateTimestamp(_tmpUpdateTimestamp);
    final int _tmpDel;
    // del is a plain int with no null check, like valid further down.
    _tmpDel = _cursor.getInt(_cursorIndexOfDel);
    _item.setDel(_tmpDel);
    // The fnEncoding through noteCharset columns are nullable strings copied as is; nothing in
    // this method interprets them.
    final String _tmpFnEncoding;
    if (_cursor.isNull(_cursorIndexOfFnEncoding)) {
      _tmpFnEncoding = null;
    } else {
      _tmpFnEncoding = _cursor.getString(_cursorIndexOfFnEncoding);
    }
    _item.setFnEncoding(_tmpFnEncoding);
    final String _tmpNEncoding;
    if (_cursor.isNull(_cursorIndexOfNEncoding)) {
      _tmpNEncoding = null;
    } else {
      _tmpNEncoding = _cursor.getString(_cursorIndexOfNEncoding);
    }
    _item.setNEncoding(_tmpNEncoding);
    final String _tmpNCharset;
    if (_cursor.isNull(_cursorIndexOfNCharset)) {
      _tmpNCharset = null;
    } else {
      _tmpNCharset = _cursor.getString(_cursorIndexOfNCharset);
    }
    _item.setNCharset(_tmpNCharset);
    final String _tmpOrgEncoding;
    if (_cursor.isNull(_cursorIndexOfOrgEncoding)) {
      _tmpOrgEncoding = null;
    } else {
      _tmpOrgEncoding = _cursor.getString(_cursorIndexOfOrgEncoding);
    }
    _item.setOrgEncoding(_tmpOrgEncoding);
    final String _tmpOrgCharset;
    if (_cursor.isNull(_cursorIndexOfOrgCharset)) {
      _tmpOrgCharset = null;
    } else {
      _tmpOrgCharset = _cursor.getString(_cursorIndexOfOrgCharset);
    }
    _item.setOrgCharset(_tmpOrgCharset);
    final String _tmpNkEncoding;
    if (_cursor.isNull(_cursorIndexOfNkEncoding)) {
      _tmpNkEncoding = null;
    } else {
      _tmpNkEncoding = _cursor.getString(_cursorIndexOfNkEncoding);
    }
    _item.setNkEncoding(_tmpNkEncoding);
    final String _tmpNkCharset;
    if (_cursor.isNull(_cursorIndexOfNkCharset)) {
      _tmpNkCharset = null;
    } else {
      _tmpNkCharset = _cursor.getString(_cursorIndexOfNkCharset);
    }
    _item.setNkCharset(_tmpNkCharset);
    final String _tmpTitleEncoding;
    if (_cursor.isNull(_cursorIndexOfTitleEncoding)) {
      _tmpTitleEncoding = null;
    } else {
      _tmpTitleEncoding = _cursor.getString(_cursorIndexOfTitleEncoding);
    }
    _item.setTitleEncoding(_tmpTitleEncoding);
    final String _tmpTitleCharset;
    if (_cursor.isNull(_cursorIndexOfTitleCharset)) {
      _tmpTitleCharset = null;
    } else {
      _tmpTitleCharset = _cursor.getString(_cursorIndexOfTitleCharset);
    }
    _item.setTitleCharset(_tmpTitleCharset);
    final String _tmpNoteEncoding;
    if (_cursor.isNull(_cursorIndexOfNoteEncoding)) {
      _tmpNoteEncoding = null;
    } else {
      _tmpNoteEncoding = _cursor.getString(_cursorIndexOfNoteEncoding);
    }
    _item.setNoteEncoding(_tmpNoteEncoding);
    final String _tmpNoteCharset;
    if (_cursor.isNull(_cursorIndexOfNoteCharset)) {
      _tmpNoteCharset = null;
    } else {
      _tmpNoteCharset = _cursor.getString(_cursorIndexOfNoteCharset);
    }
    _item.setNoteCharset(_tmpNoteCharset);
    final int _tmpValid;
    _tmpValid = _cursor.getInt(_cursorIndexOfValid);
    _item.setValid(_tmpValid);
    final long _tmpLastSeenTs;
    _tmpLastSeenTs = _cursor.getLong(_cursorIndexOfLastSeenTs);
    _item.setLastSeenTs(_tmpLastSeenTs);
    // Only fully populated items reach the list; if any read or converter call throws mid-row, the
    // partial item is discarded together with the list built so far.
    _result.add(_item);
  }
  // Returning from inside try still runs the finally block, so the cursor is closed before the
  // caller receives the list; the items hold values already read out of it.
  return _result;
  } finally {
    // Closing here covers the normal return as well as exceptions from column lookup, row reads or
    // the converters.
    _cursor.close();
  }
  }

  // Releases the query statement once this callable is collected.
  @Override
  public void finalize() {
    // Because call never releases the statement, this is its only release point, and its timing
    // depends on garbage collection rather than on how many times call ran.
    statement.release();
  }
}
