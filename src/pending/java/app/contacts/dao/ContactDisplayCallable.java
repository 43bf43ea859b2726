package app.contacts.dao;

import ai.ralnerel.eachchat.android.kt.models.ContactConverter;
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2;

import android.database.Cursor;

import c.z.ea;

import java.util.concurrent.Callable;

/**
 * Reads at most one contact row from the stored statement into a ContactsDisplayBeanV2; when the
 * query yields no rows, call() returns null rather than throwing.
 */
public class ContactDisplayCallable implements Callable<ContactsDisplayBeanV2> {
    public final ea statement;
    public final ContactDao_Impl dao;

    public ContactDisplayCallable(ContactDao_Impl contactDao_Impl, ea roomSqlQuery) {
        this.dao = contactDao_Impl;
        this.statement = roomSqlQuery;
    }

    /**
     * call() never gives the statement back, so repeated calls reuse the same bound statement; c()
     * on it runs only here, when the callable itself is collected.
     */
    @Override
    public void finalize() {
        this.statement.c();
    }

    @Override
    public ContactsDisplayBeanV2 call() throws Exception {
        String id;
        ContactsDisplayBeanV2 contactsDisplayBeanV2;
        // The cursor is closed in the finally block on every path, including when one of the
        // ContactConverter parsers throws partway through filling the bean.
        Cursor cursor = c.z.b.c_2.a(ContactDao_Impl.getDatabase(this.dao), this.statement, false, null);
        try {
            // Each column is located by name before any row is read, so the mapping follows the
            // result's own column order rather than fixed positions.
            int indexOfIdInDatabase = c.z.b.b_2.c(cursor, "IdInDatabase");
            int indexOfId = c.z.b.b_2.c(cursor, "id");
            int indexOfUserId = c.z.b.b_2.c(cursor, "userId");
            int indexOfPhoto = c.z.b.b_2.c(cursor, "photo");
            int indexOfPhotoUrl = c.z.b.b_2.c(cursor, "photoUrl");
            int indexOfPhotoType = c.z.b.b_2.c(cursor, "photoType");
            int indexOfMatrixId = c.z.b.b_2.c(cursor, "matrixId");
            int indexOfFamily = c.z.b.b_2.c(cursor, "family");
            int indexOfGiven = c.z.b.b_2.c(cursor, "given");
            int indexOfFirstName = c.z.b.b_2.c(cursor, "firstName");
            int indexOfMiddleName = c.z.b.b_2.c(cursor, "middleName");
            int indexOfLastName = c.z.b.b_2.c(cursor, "lastName");
            int indexOfNickName = c.z.b.b_2.c(cursor, "nickName");
            int indexOfOrganization = c.z.b.b_2.c(cursor, "organization");
            int indexOfDepartment = c.z.b.b_2.c(cursor, "department");
            int indexOfTitle = c.z.b.b_2.c(cursor, "title");
            int indexOfTelephoneList = c.z.b.b_2.c(cursor, "telephoneList");
            int indexOfEmailList = c.z.b.b_2.c(cursor, "emailList");
            int indexOfAddressList = c.z.b.b_2.c(cursor, "addressList");
            int indexOfUrlList = c.z.b.b_2.c(cursor, "urlList");
            int indexOfImppList = c.z.b.b_2.c(cursor, "imppList");
            int indexOfDateList = c.z.b.b_2.c(cursor, "dateList");
            int indexOfRelationship = c.z.b.b_2.c(cursor, "relationship");
            int indexOfNote = c.z.b.b_2.c(cursor, "note");
            int indexOfCategories = c.z.b.b_2.c(cursor, "categories");
            int indexOfUpdateTimestamp = c.z.b.b_2.c(cursor, "updateTimestamp");
            int indexOfDel = c.z.b.b_2.c(cursor, "del");
            int indexOfFnEncoding = c.z.b.b_2.c(cursor, "fnEncoding");
            int indexOfNEncoding = c.z.b.b_2.c(cursor, "nEncoding");
            int indexOfNCharset = c.z.b.b_2.c(cursor, "nCharset");
            int indexOfOrgEncoding = c.z.b.b_2.c(cursor, "orgEncoding");
            int indexOfOrgCharset = c.z.b.b_2.c(cursor, "orgCharset");
            int indexOfNkEncoding = c.z.b.b_2.c(cursor, "nkEncoding");
            int indexOfNkCharset = c.z.b.b_2.c(cursor, "nkCharset");
            int indexOfTitleEncoding = c.z.b.b_2.c(cursor, "titleEncoding");
            int indexOfTitleCharset = c.z.b.b_2.c(cursor, "titleCharset");
            int indexOfNoteEncoding = c.z.b.b_2.c(cursor, "noteEncoding");
            int indexOfNoteCharset = c.z.b.b_2.c(cursor, "noteCharset");
            int indexOfValid = c.z.b.b_2.c(cursor, "valid");
            int indexOfLastSeenTs = c.z.b.b_2.c(cursor, "lastSeenTs");
            // Only the first row is used; any further rows the statement returns are ignored.
            if (cursor.moveToFirst()) {
                ContactsDisplayBeanV2 bean = new ContactsDisplayBeanV2();
                // IdInDatabase, del, valid and lastSeenTs are read as primitives with no null
                // check; every other column turns SQL NULL into Java null.
                bean.setIdInDatabase(cursor.getInt(indexOfIdInDatabase));
                if (cursor.isNull(indexOfId)) {
                    id = null;
                } else {
                    id = cursor.getString(indexOfId);
                }
                bean.setId(id);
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
                // The six list columns are stored as single strings and parsed back by
                // ContactConverter; a NULL column is passed to the parser as null.
                bean.setTelephoneList(ContactConverter.INSTANCE.fromTelephoneString(cursor.isNull(indexOfTelephoneList) ? null : cursor.getString(indexOfTelephoneList)));
                bean.setEmailList(ContactConverter.INSTANCE.fromEmailString(cursor.isNull(indexOfEmailList) ? null : cursor.getString(indexOfEmailList)));
                bean.setAddressList(ContactConverter.INSTANCE.fromAddressString(cursor.isNull(indexOfAddressList) ? null : cursor.getString(indexOfAddressList)));
                bean.setUrlList(ContactConverter.INSTANCE.fromUrlString(cursor.isNull(indexOfUrlList) ? null : cursor.getString(indexOfUrlList)));
                bean.setImppList(ContactConverter.INSTANCE.fromImppString(cursor.isNull(indexOfImppList) ? null : cursor.getString(indexOfImppList)));
                bean.setDateList(ContactConverter.INSTANCE.fromDateString(cursor.isNull(indexOfDateList) ? null : cursor.getString(indexOfDateList)));
                bean.setRelationship(cursor.isNull(indexOfRelationship) ? null : cursor.getString(indexOfRelationship));
                bean.setNote(cursor.isNull(indexOfNote) ? null : cursor.getString(indexOfNote));
                bean.setCategories(cursor.isNull(indexOfCategories) ? null : cursor.getString(indexOfCategories));
                // Boxed so that a NULL updateTimestamp stays null instead of collapsing to 0.
                bean.setUpdateTimestamp(cursor.isNull(indexOfUpdateTimestamp) ? null : Long.valueOf(cursor.getLong(indexOfUpdateTimestamp)));
                bean.setDel(cursor.getInt(indexOfDel));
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
                contactsDisplayBeanV2 = null;
            }
            // null here means no row matched.
            return contactsDisplayBeanV2;
        } finally {
            cursor.close();
        }
    }
}
