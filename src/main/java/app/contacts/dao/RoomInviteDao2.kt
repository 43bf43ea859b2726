/*
 * Room access to contacts_rooms_invite: insert replaces rows with the same primary key, deleteById
 * removes one row by its integer id, getAll reads every row and clear empties the table.
 */
package app.contacts.dao

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RoomInviteDao2 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg invites: RoomInviteDisplay)

    @Query("delete from contacts_rooms_invite where id=:id")
    fun deleteById(id: Int)

    @Query("select * from contacts_rooms_invite")
    fun getAll(): List<RoomInviteDisplay>

    @Query("delete from contacts_rooms_invite")
    fun clear()
}
