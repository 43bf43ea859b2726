/*
 * Runs one prepared Room query against the contacts table and turns the first row of its result
 * into a ContactsDisplayBeanV2, or returns null when the query yields no rows. The callable holds
 * the DAO implementation and a RoomSQLiteQuery. call() gets the database through a static accessor
 * on ContactsDao_Impl, opens a cursor and resolves every column index by name. It then copies each
 * column into the matching setter, keeps SQL NULL as Java null for nullable columns, and hands the
 * serialized list columns to ContactConverter. The cursor is closed in a finally block on every
 * run, while the query is only released in finalize, so nothing in call() stops the same instance
 * from being run again.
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

import java.util.List;
import java.util.concurrent.Callable;

/**
 * As a Callable it does no work when constructed; the query runs only when call() is invoked, on
 * whatever thread invokes it, and each invocation opens and closes its own cursor.
 */
public class ContactQueryCallable implements Callable<ContactsDisplayBeanV2> {
    /**
     * This is the DAO, not the database. call() reaches the database through
     * ContactsDao_Impl.getRoomDatabase on every run.
     */
    public final ContactsDao_Impl database;

    /**
     * Holds the SQL text with its bind arguments; call() only reads it and never releases it, so
     * the statement stays usable for repeated runs until finalize hands it back.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores both references as given with no checks, so a bad DAO or query only shows up when
     * call() or finalize runs.
     */
    public ContactQueryCallable(ContactsDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Returns a fully populated bean built from the first row, or null for an empty result; any
     * extra rows after the first are ignored without being read.
     */
    @Override
    public ContactsDisplayBeanV2 call() throws Exception {
        // The false argument asks Room's DBUtil not to copy the cursor into memory first, and null
        // supplies no cancellation signal, so the query cannot be cancelled through this call once
        // started.
        final Cursor _cursor = DBUtil.query(ContactsDao_Impl.getDatabase(database), query, false, null);
        // Everything that touches the cursor sits inside this try, so the finally block closes it
        // even when a column lookup or a converter throws.
        try {
            // Indexes are looked up by column name in the result set rather than by position, so
            // the SELECT may order its columns freely or add extra ones; getColumnIndexOrThrow
            // fails when a name is absent, and because all 40 lookups run before moveToFirst, a
            // query lacking any of these columns throws even when it would match no rows.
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
            // Like IdInDatabase and del, this column is later read as a primitive, so its index is
            // used without any isNull test.
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            final int _cursorIndexOfLastSeenTs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenTs");
            // Declared final with no initializer; Java requires both branches of the following if
            // to assign it exactly once, which keeps the empty-result case an explicit null.
            final ContactsDisplayBeanV2 _result;
            // moveToFirst returns false when the cursor has no rows, which sends control to the
            // null branch; when true, only this single position is read.
            if (_cursor.moveToFirst()) {
                _result = new ContactsDisplayBeanV2();
                final int _tmpIdInDatabase;
                // Read straight into an int with no isNull branch, unlike the text columns below,
                // so this column is treated as always holding a value.
                _tmpIdInDatabase = _cursor.getInt(_cursorIndexOfIdInDatabase);
                _result.setIdInDatabase(_tmpIdInDatabase);
                final String _tmpId;
                // Nullable text columns all follow this pattern: when the cell is SQL NULL the
                // setter receives null, otherwise getString returns the stored text unchanged. For
                // example a row with id NULL gives setId(null), while a row with id holding some
                // text passes exactly that text.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                _result.setPhoto(_tmpPhoto);
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _result.setPhotoUrl(_tmpPhotoUrl);
                final String _tmpPhotoType;
                if (_cursor.isNull(_cursorIndexOfPhotoType)) {
                    _tmpPhotoType = null;
                } else {
                    _tmpPhotoType = _cursor.getString(_cursorIndexOfPhotoType);
                }
                _result.setPhotoType(_tmpPhotoType);
                final String _tmpMatrixId;
                if (_cursor.isNull(_cursorIndexOfMatrixId)) {
                    _tmpMatrixId = null;
                } else {
                    _tmpMatrixId = _cursor.getString(_cursorIndexOfMatrixId);
                }
                _result.setMatrixId(_tmpMatrixId);
                final String _tmpFamily;
                if (_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                _result.setFamily(_tmpFamily);
                final String _tmpGiven;
                if (_cursor.isNull(_cursorIndexOfGiven)) {
                    _tmpGiven = null;
                } else {
                    _tmpGiven = _cursor.getString(_cursorIndexOfGiven);
                }
                _result.setGiven(_tmpGiven);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpMiddleName;
                if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                    _tmpMiddleName = null;
                } else {
                    _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
                }
                _result.setMiddleName(_tmpMiddleName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                _result.setNickName(_tmpNickName);
                final String _tmpOrganization;
                if (_cursor.isNull(_cursorIndexOfOrganization)) {
                    _tmpOrganization = null;
                } else {
                    _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
                }
                _result.setOrganization(_tmpOrganization);
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                _result.setDepartment(_tmpDepartment);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpTelephoneList;
                if (_cursor.isNull(_cursorIndexOfTelephoneList)) {
                    _tmpTelephoneList = null;
                } else {
                    _tmpTelephoneList = _cursor.getString(_cursorIndexOfTelephoneList);
                }
                // The stored telephone list is a single string that ContactConverter turns back
                // into TelephoneBean objects; a NULL column passes null straight to the converter,
                // so the converter alone decides what an absent list becomes.
                final List<TelephoneBean> _tmpTelephoneList_1 = ContactConverter.INSTANCE.revertTelephoneList(_tmpTelephoneList);
                _result.setTelephoneList(_tmpTelephoneList_1);
                final String _tmpEmailList;
                if (_cursor.isNull(_cursorIndexOfEmailList)) {
                    _tmpEmailList = null;
                } else {
                    _tmpEmailList = _cursor.getString(_cursorIndexOfEmailList);
                }
                // Same decoding step as the telephone list, using the email converter; the raw
                // string is not inspected here before conversion.
                final List<EmailBean> _tmpEmailList_1 = ContactConverter.INSTANCE.revertEmailList(_tmpEmailList);
                _result.setEmailList(_tmpEmailList_1);
                final String _tmpAddressList;
                if (_cursor.isNull(_cursorIndexOfAddressList)) {
                    _tmpAddressList = null;
                } else {
                    _tmpAddressList = _cursor.getString(_cursorIndexOfAddressList);
                }
                // Addresses are decoded the same way, so the column format must stay whatever
                // revertAddressList expects or this read fails at runtime.
                final List<AddressBean> _tmpAddressList_1 = ContactConverter.INSTANCE.revertAddressList(_tmpAddressList);
                _result.setAddressList(_tmpAddressList_1);
                final String _tmpUrlList;
                if (_cursor.isNull(_cursorIndexOfUrlList)) {
                    _tmpUrlList = null;
                } else {
                    _tmpUrlList = _cursor.getString(_cursorIndexOfUrlList);
                }
                // URL entries go through revertUrlBean, the converter for this column, and the
                // resulting list is stored on the bean as the URL list.
                final List<UrlBean> _tmpUrlList_1 = ContactConverter.INSTANCE.revertUrlBean(_tmpUrlList);
                _result.setUrlList(_tmpUrlList_1);
                final String _tmpImppList;
                if (_cursor.isNull(_cursorIndexOfImppList)) {
                    _tmpImppList = null;
                } else {
                    _tmpImppList = _cursor.getString(_cursorIndexOfImppList);
                }
                // Instant-messaging entries follow the same decode-then-set order as the other
                // list columns.
                final List<ImppBean> _tmpImppList_1 = ContactConverter.INSTANCE.revertImppList(_tmpImppList);
                _result.setImppList(_tmpImppList_1);
                final String _tmpDateList;
                if (_cursor.isNull(_cursorIndexOfDateList)) {
                    _tmpDateList = null;
                } else {
                    _tmpDateList = _cursor.getString(_cursorIndexOfDateList);
                }
                // Date entries are the last serialized list; the columns after this are plain text
                // or numbers again.
                final List<DateBean> _tmpDateList_1 = ContactConverter.INSTANCE.revertDateList(_tmpDateList);
                _result.setDateList(_tmpDateList_1);
                final String _tmpRelationship;
                if (_cursor.isNull(_cursorIndexOfRelationship)) {
                    _tmpRelationship = null;
                } else {
                    _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
                }
                _result.setRelationship(_tmpRelationship);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                _result.setNote(_tmpNote);
                final String _tmpCategories;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmpCategories = null;
                } else {
                    _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
                }
                _result.setCategories(_tmpCategories);
                // Boxed Long rather than long so a NULL timestamp stays null: a stored 0 gives
                // Long 0, while NULL gives null instead of being folded into 0.
                final Long _tmpUpdateTimestamp;
                if (_cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
                    _tmpUpdateTimestamp = null;
                } else {
                    _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
                }
                _result.setUpdateTimestamp(_tmpUpdateTimestamp);
                final int _tmpDel;
                // Read as an int with no null check, the same as IdInDatabase and valid.
                _tmpDel = _cursor.getInt(_cursorIndexOfDel);
                _result.setDel(_tmpDel);
                // The encoding and charset columns from here to noteCharset are copied as plain
                // strings; no decoding or charset conversion happens in this method.
                final String _tmpFnEncoding;
                if (_cursor.isNull(_cursorIndexOfFnEncoding)) {
                    _tmpFnEncoding = null;
                } else {
                    _tmpFnEncoding = _cursor.getString(_cursorIndexOfFnEncoding);
                }
                _result.setFnEncoding(_tmpFnEncoding);
                final String _tmpNEncoding;
                if (_cursor.isNull(_cursorIndexOfNEncoding)) {
                    _tmpNEncoding = null;
                } else {
                    _tmpNEncoding = _cursor.getString(_cursorIndexOfNEncoding);
                }
                _result.setNEncoding(_tmpNEncoding);
                final String _tmpNCharset;
                if (_cursor.isNull(_cursorIndexOfNCharset)) {
                    _tmpNCharset = null;
                } else {
                    _tmpNCharset = _cursor.getString(_cursorIndexOfNCharset);
                }
                _result.setNCharset(_tmpNCharset);
                final String _tmpOrgEncoding;
                if (_cursor.isNull(_cursorIndexOfOrgEncoding)) {
                    _tmpOrgEncoding = null;
                } else {
                    _tmpOrgEncoding = _cursor.getString(_cursorIndexOfOrgEncoding);
                }
                _result.setOrgEncoding(_tmpOrgEncoding);
                final String _tmpOrgCharset;
                if (_cursor.isNull(_cursorIndexOfOrgCharset)) {
                    _tmpOrgCharset = null;
                } else {
                    _tmpOrgCharset = _cursor.getString(_cursorIndexOfOrgCharset);
                }
                _result.setOrgCharset(_tmpOrgCharset);
                final String _tmpNkEncoding;
                if (_cursor.isNull(_cursorIndexOfNkEncoding)) {
                    _tmpNkEncoding = null;
                } else {
                    _tmpNkEncoding = _cursor.getString(_cursorIndexOfNkEncoding);
                }
                _result.setNkEncoding(_tmpNkEncoding);
                final String _tmpNkCharset;
                if (_cursor.isNull(_cursorIndexOfNkCharset)) {
                    _tmpNkCharset = null;
                } else {
                    _tmpNkCharset = _cursor.getString(_cursorIndexOfNkCharset);
                }
                _result.setNkCharset(_tmpNkCharset);
                final String _tmpTitleEncoding;
                if (_cursor.isNull(_cursorIndexOfTitleEncoding)) {
                    _tmpTitleEncoding = null;
                } else {
                    _tmpTitleEncoding = _cursor.getString(_cursorIndexOfTitleEncoding);
                }
                _result.setTitleEncoding(_tmpTitleEncoding);
                final String _tmpTitleCharset;
                if (_cursor.isNull(_cursorIndexOfTitleCharset)) {
                    _tmpTitleCharset = null;
                } else {
                    _tmpTitleCharset = _cursor.getString(_cursorIndexOfTitleCharset);
                }
                _result.setTitleCharset(_tmpTitleCharset);
                final String _tmpNoteEncoding;
                if (_cursor.isNull(_cursorIndexOfNoteEncoding)) {
                    _tmpNoteEncoding = null;
                } else {
                    _tmpNoteEncoding = _cursor.getString(_cursorIndexOfNoteEncoding);
                }
                _result.setNoteEncoding(_tmpNoteEncoding);
                final String _tmpNoteCharset;
                if (_cursor.isNull(_cursorIndexOfNoteCharset)) {
                    _tmpNoteCharset = null;
                } else {
                    _tmpNoteCharset = _cursor.getString(_cursorIndexOfNoteCharset);
                }
                _result.setNoteCharset(_tmpNoteCharset);
                final int _tmpValid;
                // Another primitive read with no isNull branch, copied to the bean as is.
                _tmpValid = _cursor.getInt(_cursorIndexOfValid);
                _result.setValid(_tmpValid);
                final long _tmpLastSeenTs;
                // Read as a primitive long, unlike updateTimestamp, so the bean cannot tell a NULL
                // cell apart through a null value here.
                _tmpLastSeenTs = _cursor.getLong(_cursorIndexOfLastSeenTs);
                _result.setLastSeenTs(_tmpLastSeenTs);
            } else {
                // An empty result yields null rather than an empty bean, so callers must handle a
                // missing contact.
                _result = null;
            }
            // The return value is computed before the finally block runs, so closing the cursor
            // afterwards does not affect the bean, which holds only copied values.
            return _result;
        } finally {
            // Runs after a normal return and after any exception, so no cursor from this method is
            // left open whichever way it exits.
            _cursor.close();
        }
    }

    // Releases the pooled query once this callable is collected.
    @Override
    public void finalize() {
        // The JVM invokes a finalizer at most once per object, so this release happens at most
        // once. Until then, every call() sees the same statement and bind arguments.
        query.release();
    }
}
