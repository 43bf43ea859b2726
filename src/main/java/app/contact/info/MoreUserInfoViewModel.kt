/*
 * Keeps the user detail state for a contact screen. It loads the full user record, flags whether
 * an id is a Matrix user id, and finds an existing two-party direct room. Background work runs on
 * the IO dispatcher and publishes through postValue, so observers get values on the main thread.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsDao
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter as MessageFormatter
import app.contacts.store.UserStoreHelper
import app.crypto.keyshare.SessionManager
import app.contacts.api.ContactService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreUserInfoViewModel(
        private val local: ContactsDao,
        private val formatter: MessageFormatter,
        private val matrixHolder: SessionManager
) : BaseViewModel() {


    /**
     * Posted from loadOrgMember; it holds the user record found for a Matrix id.
     */
    val userLiveData = MutableLiveData<User>()

    /**
     * Starts false; updateContactStatus sets it from the id format only.
     */
    val isContact = MutableLiveData(false)

    /**
     * Starts false; checkDirectMessage sets it once a usable direct room is found, or sets it
     * false when none is.
     */
    val hasDirectMessage = MutableLiveData(false)

    var contactInfo: LiveData<ContactsDisplayBeanV2>? = null

    var session: org.matrix.android.sdk.api.util.Cancelable? = null
        private set

    /**
     * The room found by checkDirectMessage; it stays as it was when no room qualifies.
     */
    var roomId: String? = null

    var requestCode = 111

    fun loadOrgMember(matrixId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The two true flags are passed through to UserStoreHelper unchanged.
            userLiveData.postValue(UserStoreHelper.getUserByMatrixIdWithDetails(matrixId, true, true))
        }
    }

    fun updateContactStatus(
            matrixId: String
    ) {
        // An id in the @user:server form yields true and a bare name yields false. No contact list
        // is consulted.
        if (org.matrix.android.sdk.api.MatrixPatterns.isUserId(matrixId)) {
            isContact.postValue(true)
        } else {
            isContact.postValue(false)
        }
    }

    fun checkDirectMessage(matrixId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Reads the current user's direct-chat account data, a map from user id to room
                // ids. With no session this is null, so the result ends up false.
                val directMessage = matrixHolder.getCurrentSession()?.myUserId?.let {
                    ContactService.createService().getDirectAccountData(it).body()
                }
                // look for an existing direct room with this user
                val roomIds = directMessage?.get(matrixId)
                if (roomIds != null) {
                    for (roomId in roomIds) {
                        val room = matrixHolder.getCurrentSession()?.getRoom(roomId)
                        val summary = room?.roomSummary()
                        // A missing room or summary counts as 0 joined members. Only rooms where
                        // more than one member is still joined qualify. For rooms [A: 1 joined, B:
                        // 2 joined], B is picked, and the loop returns at the first match.
                        if ((summary?.joinedMembersCount ?: 0) > 1) {
                            this@MoreUserInfoViewModel.roomId = roomId
                            hasDirectMessage.postValue(true)
                            return@launch
                        }
                    }
                }
                hasDirectMessage.postValue(false)
            } catch (e: Throwable) {
                // On failure hasDirectMessage keeps its previous value.
                e.printStackTrace()
            }
        }
    }

    class ViewModelFactory(
        private val local: ContactsDao,
        private val formatter: MessageFormatter,
        private val matrixHolder: SessionManager
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a MoreUserInfoViewModel, so the unchecked cast
         * holds only when that class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MoreUserInfoViewModel(local, formatter, matrixHolder) as T
        }
    }

    private val roomService: EachChatRoomService? by lazy {
        // Resolved on first access through the router; it is null when the route result is not an
        // EachChatRoomService.
        val appService = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/service").navigation() as? EachChatRoomService
        appService
    }


}
