/*
 * Runs one prepared Room query against the contacts database and turns the first row of its result
 * into a ContactsDisplayBeanV2, or returns null when no row comes back. The query arrives already
 * built and bound, and call only reads it, so the same instance can be run again each time a
 * caller such as an observing LiveData asks. The query goes back to Room's pool only in finalize.
 * Inside call, every column index is resolved first, then each column is copied into the bean,
 * with the six list columns passed through ContactConverter, and the cursor is closed in a finally
 * block even when reading fails.
 */
package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactConverter;
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * Keeps the query and its dao so the query can be run many times; each call opens a fresh cursor,
 * so no row state carries over between calls.
 */
public class ContactDisplayCallable implements Callable<ContactsDisplayBeanV2> {
    /**
     * Prepared, already-bound query owned by this object from construction on, read on each call
     * and released only in finalize; releasing it elsewhere would return it to Room's pool while
     * this object can still run it.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Source of the database handle, read through ContactsDao_Impl.getDatabase on every call
     * rather than cached.
     */
    public final ContactsDao_Impl dao;

    public ContactDisplayCallable(ContactsDao_Impl contactDao_Impl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = contactDao_Impl;
        this.statement = roomSqlQuery;
    }

    /**
     * Returns the query to Room's shared pool once the object is garbage collected; this is its
     * only release, because call leaves the query in place for the next run.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public ContactsDisplayBeanV2 call() throws Exception {
        String id;
        ContactsDisplayBeanV2 contactsDisplayBeanV2;
        // maybeCopy false keeps the live cursor rather than a copied one, and no cancellation
        // signal is passed, so the query cannot be cancelled from here.
        Cursor cursor = androidx.room.util.DBUtil.query(ContactsDao_Impl.getDatabase(this.dao), this.statement, false, null);
        try {
            // All indices are looked up by name before any row is read, so a result lacking any of
            // these columns throws an IllegalArgumentException before a bean is built, and the
            // column order in the SELECT does not matter.
            int indexOfIdInDatabase = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IdInDatabase");
            int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int indexOfPhoto = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photo");
            int indexOfPhotoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
            int indexOfPhotoType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photoType");
            int indexOfMatrixId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "matrixId");
            int indexOfFamily = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "family");
            int indexOfGiven = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "given");
            int indexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int indexOfMiddleName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
            int indexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int indexOfNickName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
            int indexOfOrganization = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "organization");
            int indexOfDepartment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "department");
            int indexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexOfTelephoneList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "telephoneList");
            int indexOfEmailList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "emailList");
            int indexOfAddressList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "addressList");
            int indexOfUrlList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "urlList");
            int indexOfImppList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imppList");
            int indexOfDateList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateList");
            int indexOfRelationship = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
            int indexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int indexOfCategories = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int indexOfUpdateTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updateTimestamp");
            int indexOfDel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "del");
            int indexOfFnEncoding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fnEncoding");
            int indexOfNEncoding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nEncoding");
            int indexOfNCharset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nCharset");
            int indexOfOrgEncoding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orgEncoding");
            int indexOfOrgCharset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orgCharset");
            int indexOfNkEncoding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nkEncoding");
            int indexOfNkCharset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nkCharset");
            int indexOfTitleEncoding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "titleEncoding");
            int indexOfTitleCharset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "titleCharset");
            int indexOfNoteEncoding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "noteEncoding");
            int indexOfNoteCharset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "noteCharset");
            int indexOfValid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "valid");
            int indexOfLastSeenTs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenTs");
            // Only the first row is mapped and any further rows are ignored; an empty result skips
            // the bean entirely and yields null.
            if (cursor.moveToFirst()) {
                ContactsDisplayBeanV2 bean = new ContactsDisplayBeanV2();
                // IdInDatabase, del and valid go through getInt, and lastSeenTs through getLong,
                // with no null check, unlike the nullable text columns, so the bean gets whatever
                // number the cursor reports for them.
                bean.setIdInDatabase(cursor.getInt(indexOfIdInDatabase));
                // A SQL NULL id stays a Java null in the bean instead of being read as a string.
                if (cursor.isNull(indexOfId)) {
                    id = null;
                } else {
                    id = cursor.getString(indexOfId);
                }
                bean.setId(id);
                // Each text column follows the same rule: isNull is checked first, so NULL maps to
                // null and any other value to its string.
                bean.setUserId(cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId));
                bean.setPhoto(cursor.isNull(indexOfPhoto) ? null : cursor.getString(indexOfPhoto));
                bean.setPhotoUrl(cursor.isNull(indexOfPhotoUrl) ? null : cursor.getString(indexOfPhotoUrl));
                bean.setPhotoType(cursor.isNull(indexOfPhotoType) ? null : cursor.getString(indexOfPhotoType));
                bean.setMatrixId(cursor.isNull(indexOfMatrixId) ? null : cursor.getString(indexOfMatrixId));
                bean.setFamily(cursor.isNull(indexOfFamily) ? null : cursor.getString(indexOfFamily));
                bean.setGiven(cursor.isNull(indexOfGiven) ? null : cursor.getString(indexOfGiven));
                bean.setFirstName(cursor.isNull(indexOfFirstName) ? null : cursor.getString(indexOfFirstName));
                bean.setMiddleName(cursor.isNull(indexOfMiddleName) ? null : cursor.getString(indexOfMiddleName));
                bean.setLastName(cursor.isNull(indexOfLastName) ? null : cursor.getString(indexOfLastName));
                bean.setNickName(cursor.isNull(indexOfNickName) ? null : cursor.getString(indexOfNickName));
                bean.setOrganization(cursor.isNull(indexOfOrganization) ? null : cursor.getString(indexOfOrganization));
                bean.setDepartment(cursor.isNull(indexOfDepartment) ? null : cursor.getString(indexOfDepartment));
                bean.setTitle(cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle));
                // The six list columns are stored as single strings and turned back into lists by
                // ContactConverter; a NULL column reaches the converter as null, and whatever it
                // returns is set on the bean unchanged.
                bean.setTelephoneList(ContactConverter.INSTANCE.revertTelephoneList(cursor.isNull(indexOfTelephoneList) ? null : cursor.getString(indexOfTelephoneList)));
                bean.setEmailList(ContactConverter.INSTANCE.revertEmailList(cursor.isNull(indexOfEmailList) ? null : cursor.getString(indexOfEmailList)));
                bean.setAddressList(ContactConverter.INSTANCE.revertAddressList(cursor.isNull(indexOfAddressList) ? null : cursor.getString(indexOfAddressList)));
                bean.setUrlList(ContactConverter.INSTANCE.revertUrlBean(cursor.isNull(indexOfUrlList) ? null : cursor.getString(indexOfUrlList)));
                bean.setImppList(ContactConverter.INSTANCE.revertImppList(cursor.isNull(indexOfImppList) ? null : cursor.getString(indexOfImppList)));
                bean.setDateList(ContactConverter.INSTANCE.revertDateList(cursor.isNull(indexOfDateList) ? null : cursor.getString(indexOfDateList)));
                bean.setRelationship(cursor.isNull(indexOfRelationship) ? null : cursor.getString(indexOfRelationship));
                bean.setNote(cursor.isNull(indexOfNote) ? null : cursor.getString(indexOfNote));
                bean.setCategories(cursor.isNull(indexOfCategories) ? null : cursor.getString(indexOfCategories));
                // updateTimestamp is boxed, so a NULL column stays null, while a stored 42 becomes
                // Long.valueOf(42); lastSeenTs below has no such null case.
                bean.setUpdateTimestamp(cursor.isNull(indexOfUpdateTimestamp) ? null : Long.valueOf(cursor.getLong(indexOfUpdateTimestamp)));
                bean.setDel(cursor.getInt(indexOfDel));
                // The encoding and charset columns are copied as plain strings; nothing here
                // applies them to the name, organisation, title or note fields.
                bean.setFnEncoding(cursor.isNull(indexOfFnEncoding) ? null : cursor.getString(indexOfFnEncoding));
                bean.setNEncoding(cursor.isNull(indexOfNEncoding) ? null : cursor.getString(indexOfNEncoding));
                bean.setNCharset(cursor.isNull(indexOfNCharset) ? null : cursor.getString(indexOfNCharset));
                bean.setOrgEncoding(cursor.isNull(indexOfOrgEncoding) ? null : cursor.getString(indexOfOrgEncoding));
                bean.setOrgCharset(cursor.isNull(indexOfOrgCharset) ? null : cursor.getString(indexOfOrgCharset));
                bean.setNkEncoding(cursor.isNull(indexOfNkEncoding) ? null : cursor.getString(indexOfNkEncoding));
                bean.setNkCharset(cursor.isNull(indexOfNkCharset) ? null : cursor.getString(indexOfNkCharset));
                bean.setTitleEncoding(cursor.isNull(indexOfTitleEncoding) ? null : cursor.getString(indexOfTitleEncoding));
                bean.setTitleCharset(cursor.isNull(indexOfTitleCharset) ? null : cursor.getString(indexOfTitleCharset));
                bean.setNoteEncoding(cursor.isNull(indexOfNoteEncoding) ? null : cursor.getString(indexOfNoteEncoding));
                bean.setNoteCharset(cursor.isNull(indexOfNoteCharset) ? null : cursor.getString(indexOfNoteCharset));
                bean.setValid(cursor.getInt(indexOfValid));
                bean.setLastSeenTs(cursor.getLong(indexOfLastSeenTs));
                contactsDisplayBeanV2 = bean;
            } else {
                // No row found: null is returned rather than an empty bean, so callers must handle
                // a missing contact.
                contactsDisplayBeanV2 = null;
            }
            return contactsDisplayBeanV2;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a conversion
            // throws; the query itself is not released here.
            cursor.close();
        }
    }
}
