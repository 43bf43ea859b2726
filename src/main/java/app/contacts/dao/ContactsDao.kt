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
    @Query("SELECT * FROM contacts")
    fun getAll(): List<ContactsDisplayBeanV2>

    @Query("DELETE FROM contacts")
    fun clear()

    @Update
    fun update(contact: ContactsDisplayBeanV2): Int

    /**
     * LIMIT 1 returns a single row even if several share matrixId. It returns null when none
     * match.
     */
    @Query("SELECT * FROM contacts WHERE matrixId = :matrixId limit 1")
    fun findByMatrixId(matrixId: String): ContactsDisplayBeanV2?

    @Query("SELECT * FROM contacts WHERE matrixId = :matrixId limit 1")
    fun getByMatrixId(matrixId: String): ContactsDisplayBeanV2?

    @Query("SELECT * FROM contacts WHERE matrixId = :matrixId limit 1")
    fun observeByMatrixId(matrixId: String): LiveData<ContactsDisplayBeanV2>

    @Query("SELECT COUNT(*) FROM contacts")
    fun count(): Int

    /**
     * Pages are 1-based: page 2 with pageSize 20 gives offset 20, which is rows 21 to 40.
     */
    @Query("SELECT * FROM contacts order by name asc limit :pageSize offset ( ((:page - 1) * :pageSize) )")
    fun getPage(page: Int, pageSize: Int): List<ContactsDisplayBeanV2>

    @Query("SELECT * FROM contacts order by name asc")
    fun getAllContacts(): List<ContactsDisplayBeanV2>

    /**
     * This is a substring match on name. An empty keyword matches every row, and % or _ in keyword
     * act as wildcards.
     */
    @Query("SELECT * FROM contacts WHERE name LIKE '%' || :keyword || '%'")
    fun searchByKeyword(keyword: String): List<ContactsDisplayBeanV2>

    @Query("SELECT * FROM contacts WHERE matrixId = :matrixId limit 1")
    fun observeContact(matrixId: String): LiveData<ContactsDisplayBeanV2>

    /**
     * On a key conflict, REPLACE deletes the old row and inserts the new one whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg contacts: ContactsDisplayBeanV2)

    @Query("UPDATE contacts SET lastSeenTs = :lastSeenTs WHERE matrixId = :matrixId")
    fun updateLastSeen(matrixId: String, lastSeenTs: Long): Int

    @Query("SELECT * FROM contacts")
    fun observeAll(): LiveData<List<ContactsDisplayBeanV2>>
}
