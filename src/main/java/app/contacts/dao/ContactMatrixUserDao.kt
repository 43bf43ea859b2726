/*
 * Caches Matrix user profiles in the contacts_matrix_user table through Room. getContactLive
 * answers from the current session when it already knows a display name. Otherwise it may ask the
 * session to fetch the user on the IO dispatcher, and returns the Room query observeContact, which
 * emits again whenever that table changes.
 */
package app.contacts.dao

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.resources.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Dao
interface ContactMatrixUserDao {
    @Query("select * from contacts_matrix_user WHERE matrixId = :matrixId limit 1")
    fun getContact(matrixId: String): ContactsMatrixUser?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg contacts: ContactsMatrixUser)

    @Query("delete from contacts_matrix_user")
    fun clear()

    @Query("select * from contacts_matrix_user WHERE matrixId = :matrixId limit 1")
    fun observeContact(matrixId: String): LiveData<ContactsMatrixUser>

    /**
     * The early return is a MutableLiveData holding one fixed value, with an empty avatar when the
     * session has none and 0 as the last field, so it never updates afterwards.
     */
    fun getContactLive(matrixId: String): LiveData<ContactsMatrixUser> {
        // A display name already known to the client is used directly
        AppGlobals.getConfig()?.getCurrentSession()?.getUser(matrixId)?.let {
            val displayName = it.displayName
            if (!displayName.isNullOrEmpty()) {
                return MutableLiveData<ContactsMatrixUser>(
                    ContactsMatrixUser(
                        matrixId,
                        it.avatarUrl ?: "",
                        displayName,
                        0
                    )
                )
            }
        }

        // Fetch the user when unknown, or nameless and older than five minutes
        GlobalScope.launch(Dispatchers.IO) {
            getContact(matrixId)?.apply {
                // Example: a stored row with an empty name and lastUpdate ten minutes ago triggers
                // a fetch; a row with a name, or one updated two minutes ago, does not.
                if (displayName.isEmpty() && lastUpdate + 5 * 60 * 1000 < System.currentTimeMillis()) {
                    AppGlobals.getConfig()?.getCurrentSession()?.fetchUser(matrixId)
                }
            } ?: run {
                AppGlobals.getConfig()?.getCurrentSession()?.fetchUser(matrixId)
            }
        }
        // This is returned at once, before the background lookup finishes, so it first shows
        // whatever row is stored, or none.
        return observeContact(matrixId)
    }
}
