/*
 * Keeps timestamps in update_time, one row per integer id: id 1 holds the sync time and id 2 the
 * read time. Every setter goes through save, which replaces the row with the same key, so each id
 * keeps only its latest value.
 */
package app.contacts.dao

import ai.ralnerel.eachchat.android.kt.models.UpdateTime
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TimeStore {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(time: UpdateTime)

    @Query("SELECT time FROM update_time WHERE id = :id")
    fun getTime(id: Int): Long

    fun setTime(id: Int, time: Long) {
        save(UpdateTime(id, time))
    }

    fun getSyncTime(): Long {
        return getTime(1)
    }

    fun setSyncTime(time: Long) {
        setTime(1, time)
    }

    fun getReadTime(): Long {
        return getTime(2)
    }

    fun setReadTime(time: Long) {
        setTime(2, time)
    }

    @Query("DELETE FROM update_time")
    fun clear()
}
