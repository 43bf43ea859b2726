/*
 * Room queries over the contactsV2 table, where rows with del = 1 count as removed. Every query
 * except getAll, update, insert and clear filters those rows out, so counts, pages, searches and
 * observers see only live rows. Inserts replace any row with the same primary key.
 */
package app.contacts.dao

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContactsDao {
    @Query("SELECT * FROM contactsV2")
    fun getAll(): List<ContactsDisplayBeanV2>

    @Query("DELETE FROM contactsV2")
    fun clear()

    /**
     * Matches by primary key and returns how many rows changed, 0 when no row has that key.
     */
    @Update
    fun update(contact: ContactsDisplayBeanV2): Int

    @Query("SELECT * FROM contactsV2 WHERE matrixId = :matrixId AND del != 1 limit 1")
    fun findByMatrixId(matrixId: String): ContactsDisplayBeanV2?

    @Query("SELECT * FROM contactsV2 WHERE matrixId = :matrixId AND del != 1 limit 1")
    fun getByMatrixId(matrixId: String): ContactsDisplayBeanV2?

    @Query("SELECT * FROM contactsV2 WHERE matrixId = :matrixId AND del != 1 limit 1")
    fun observeByMatrixId(matrixId: String): LiveData<ContactsDisplayBeanV2>

    @Query("SELECT COUNT(*) FROM contactsV2 WHERE del != 1")
    fun count(): Int

    /**
     * page is 1-based: page 3 with pageSize 20 gives offset 40, which returns rows 41 to 60 in
     * nickName order.
     */
    @Query("SELECT * FROM contactsV2 WHERE del != 1 order by nickName asc limit :pageSize offset ( ((:page - 1) * :pageSize) )")
    fun getPage(page: Int, pageSize: Int): List<ContactsDisplayBeanV2>

    @Query("SELECT * FROM contactsV2 WHERE del != 1 order by nickName asc")
    fun getAllContacts(): List<ContactsDisplayBeanV2>

    /**
     * Substring match: keyword "an" finds both "Anna" and "Dan", since SQLite LIKE ignores ASCII
     * case; any % or _ in keyword acts as a wildcard.
     */
    @Query("SELECT * FROM contactsV2 WHERE del != 1 AND nickName LIKE '%' || :keyword || '%'")
    fun searchByKeyword(keyword: String): List<ContactsDisplayBeanV2>

    @Query("SELECT * FROM contactsV2 WHERE id = :contactId AND del != 1 limit 1")
    fun observeContact(contactId: String): LiveData<ContactsDisplayBeanV2>

    @Query("SELECT * FROM contactsV2 WHERE id = :contactId AND del != 1 limit 1")
    fun getById(contactId: String): ContactsDisplayBeanV2?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg contacts: ContactsDisplayBeanV2)

    /**
     * Returns the number of rows changed, 0 when the matrixId has no live row.
     */
    @Query("UPDATE contactsV2 SET lastSeenTs = :lastSeenTs WHERE matrixId = :matrixId AND del != 1")
    fun updateLastSeen(matrixId: String, lastSeenTs: Long): Int

    @Query("SELECT * FROM contactsV2 WHERE del != 1 order by nickName asc")
    fun observeAll(): LiveData<List<ContactsDisplayBeanV2>>
}
