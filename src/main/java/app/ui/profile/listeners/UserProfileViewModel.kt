/*
 * Profile view model that merges two sources per field: the session's live user record and the
 * local contact record for the same user id. Avatar and display name each come from a
 * MediatorLiveData whose observers let the user record win. Contact values are written only while
 * the user field is empty, and the first non-empty user avatar removes the contact source from the
 * avatar mediator.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter as MessageFormatter
import app.contact.UserViewModel
import app.contacts.dao.ContactMatrixUserDao
import app.crypto.keyshare.SessionManager

class UserProfileViewModel(
    local: app.contacts.dao.ContactsRepository,
    formatter: MessageFormatter?,
    matrixHolder: SessionManager,
    contactMatrixUserDao: ContactMatrixUserDao
) : UserViewModel(local, formatter, matrixHolder) {
    /**
     * Null when there is no current session; in that case both mediators see only the contact
     * record.
     */
    val userLiveData =
        matrixHolder.getCurrentSession()?.let { matrix -> matrix.getUserLive(matrixHolder.getCurrentSession()?.myUserId ?: "") }
    private val contactUserLiveData = contactMatrixUserDao.observeContact(matrixHolder.getCurrentSession()?.myUserId ?: "")
    /**
     * AvatarUrlChangeObserver removes the source through this getter, which works because it
     * returns the same instance that was passed to addSource.
     */
    fun getContactUserLiveData(): LiveData<ContactsMatrixUser> = contactUserLiveData
    val avatarUrl = MediatorLiveData<String>()
    val displayName = MediatorLiveData<String>()
    val departmentText = MutableLiveData<String>()

    init {
        avatarUrl.addSource(contactUserLiveData, ContactAvatarMediatorSource(avatarUrl, this))
        userLiveData?.also {
            avatarUrl.addSource(it, AvatarUrlChangeObserver(avatarUrl, this))
        }
        displayName.addSource(
            contactUserLiveData,
            ContactDisplayNameMediatorSource(displayName, this)
        )
        userLiveData?.also {
            displayName.addSource(it, DisplayNameChangeObserver(displayName))
        }
    }

    class ViewModelFactory(
        private val local: app.contacts.dao.ContactsRepository,
        private val formatter: MessageFormatter?,
        private val matrixHolder: SessionManager,
        private val contactMatrixUserDao: ContactMatrixUserDao
    ) : ViewModelProvider.Factory {
        /**
         * Builds a UserProfileViewModel from the stored dependencies, whatever modelClass is asked
         * for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserProfileViewModel(
                local, formatter, matrixHolder, contactMatrixUserDao
            ) as T
        }
    }
}
