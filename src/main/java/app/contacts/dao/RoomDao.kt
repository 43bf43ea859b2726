/*
 * Room access to contacts_rooms. observeRoom emits null when the room has no row. Both id queries
 * return each roomId once, even when several rows share it, and insert replaces any row with the
 * same primary key.
 */
package app.contacts.dao

import ai.ralnerel.eachchat.android.kt.models.ContactsRoom
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RoomDao {
    @Query("select * from contacts_rooms where roomId=:roomId limit 1")
    fun observeRoom(roomId: String): LiveData<ContactsRoom?>

    @Query("select distinct roomId from contacts_rooms")
    fun getRoomIds(): List<String>

    @Query("select distinct roomId from contacts_rooms")
    fun observeRoomIds(): LiveData<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg rooms: ContactsRoom)

    @Query("delete from contacts_rooms where roomId=:roomId")
    fun delete(roomId: String)

    @Query("delete from contacts_rooms")
    fun clear()
}
