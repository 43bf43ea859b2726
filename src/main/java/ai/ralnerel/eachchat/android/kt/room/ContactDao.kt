/*
 * Room data-access interface for the contacts_display_bean table. It reads single contacts by id
 * or matrixId, lists and searches by display name, and writes through insert, update, delete or a
 * full wipe. Room generates the implementation, and it rejects the non-LiveData calls on the main
 * thread by default.
 */
package ai.ralnerel.eachchat.android.kt.room

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContactDao {
    @Query("SELECT * FROM contacts_display_bean ORDER BY displayName")
    fun getContacts(): List<ContactsDisplayBean>

    @Query("SELECT * FROM contacts_display_bean WHERE id=:contactId")
    fun getContactByContactId(contactId: String): ContactsDisplayBean?

    @Query("SELECT * FROM contacts_display_bean WHERE matrixId=:matrixId")
    fun getContactByMatrixId(matrixId: String): ContactsDisplayBean?

    @Query("SELECT * FROM contacts_display_bean WHERE matrixId in (:matrixIds) ORDER BY displayName")
    fun getContactsByMatrixIds(matrixIds: List<String>): List<ContactsDisplayBean>

    /**
     * Room re-runs this query and emits again whenever the table changes, and emits null while no
     * row matches.
     */
    @Query("SELECT * FROM contacts_display_bean WHERE matrixId=:matrixId")
    fun getContactByMatrixIdLive(matrixId: String): LiveData<ContactsDisplayBean?>

    /**
     * Matches the row by primary key and returns the count changed, 0 when none matched.
     */
    @Update
    fun update(contact: ContactsDisplayBean): Int

    /**
     * REPLACE overwrites any row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContacts(vararg contact: ContactsDisplayBean)

    @Delete
    fun delete(contact: ContactsDisplayBean)

    /**
     * The keyword is wrapped in % wildcards, so "an" matches "Ann" and "Dana".
     */
    @Query("SELECT * FROM contacts_display_bean WHERE displayName LIKE '%' || :keyword || '%'")
    fun searchContacts(keyword: String): List<ContactsDisplayBean>

    @Query("DELETE FROM contacts_display_bean")
    fun deleteContacts()
}
