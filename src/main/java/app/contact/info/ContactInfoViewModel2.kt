/*
 * Backs a contact detail screen: it exposes the contact's local record, opens or creates a direct
 * chat with the contact, finds an existing direct room and starts voice or video calls in it.
 * startChat hands room creation to the routed room service together with a RoomCreateCallback,
 * which then calls openChatRoom or handleError. checkDirectMessage has to run before the call
 * methods, because it sets isFriend, isInContacts, currentRoomId and directMessageFound, and
 * isVoiceCallEnabled, isVideoCallEnabled and startCall read those values. The loading and error
 * LiveData are inherited from BaseViewModel.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.kt.exception.ContactChatInvalidMatrixIdError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatMatrixIdEmptyError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatSendMessageFailedError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatWithSelfError
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import android.Manifest
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsDao
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter as MessageFormatter
import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import app.common.permission.PermissionRequest
import app.binding.StringIds
import app.contacts.api.ContactService
import app.crypto.keyshare.SessionManager
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactInfoViewModel2(
    val localRepository: ContactsDao,
    val errorFormatter: MessageFormatter,
    val matrixHolder: SessionManager
) :
    BaseViewModel() {

    /**
     * True when the last checkMatrixUser argument matched Matrix user ID syntax; no server lookup
     * is made.
     */
    val matrixUser = MutableLiveData(false)
    /**
     * Set by checkDirectMessage and true only when a direct room with more than one joined member
     * was found; it gates both call types.
     */
    val directMessageFound = MutableLiveData(false)
    /**
     * Room chosen by checkDirectMessage and used by startCall; a later check that finds no room
     * does not clear it.
     */
    var currentRoomId: String? = null
    var isFriend: Boolean = false
    var isInContacts: Boolean = false

    /**
     * Null until loadContactInfo runs, so observers can only attach after that call.
     */
    var contactInfo: LiveData<ContactsDisplayBeanV2>? = null
        private set

    /**
     * Handle of the pending direct-chat request, cancelled when startChat runs again so that only
     * the latest request stays active.
     */
    var pendingRequest: org.matrix.android.sdk.api.util.Cancelable? = null
        private set

    /**
     * Resolved through the router on first access; if the route yields no EachChatRoomService,
     * chats and calls do not start.
     */
    val roomService: EachChatRoomService? by lazy {
        ARouter.getInstance().build("/room/service").navigation() as? EachChatRoomService
    }

    /**
     * Replaces the LiveData instead of posting into it, so observers of an earlier instance get no
     * updates for the new id.
     */
    fun loadContactInfo(contactId: String) {
        contactInfo = localRepository.observeContact(contactId)
    }

    /**
     * Checks the target, then asks the room service for a direct chat. An empty id or the user's
     * own id posts a typed error before any loading state is shown.
     */
    fun startChat(
        matrixId: String?,
        isE2E: Boolean = false,
        onFailure: (() -> Unit)? = null
    ) {
        try {
            if (matrixId.isNullOrEmpty()) {
                error.postValue(ContactChatMatrixIdEmptyError())
                return
            }
            val me = matrixHolder.getCurrentSession()?.myUserId
            // TextUtils.equals treats two nulls as equal, but matrixId is non-empty here, so a
            // missing session passes this check.
            if (TextUtils.equals(me, matrixId)) {
                error.postValue(ContactChatWithSelfError())
                return
            }
            loading.setValue(true)
            pendingRequest?.cancel()
            // Without a room service the loading state is turned off at once and no request is
            // made.
            roomService?.let {
                pendingRequest = it.startDirectChat(
                    matrixId,
                    isE2E,
                    RoomCreateCallback(this, matrixId, isE2E, onFailure)
                )
            } ?: loading.setValue(false)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            handleError(throwable)
        }
    }

    /**
     * Clears the loading state and routes to the chat screen for roomId; CLEAR_TOP removes
     * activities above an existing instance of that screen instead of stacking a new one.
     */
    fun openChatRoom(roomId: String) {

        loading.setValue(false)
        ARouter.getInstance().build("/room/chat")
            .withString("key_room_id", roomId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
    }

    /**
     * Maps a failure onto the error LiveData. A failure whose cause message contains M_UNKNOWN
     * posts nothing here; RoomCreateCallback handles that case through its onSystem callback.
     */
    fun handleError(failure: Throwable) {
        loading.setValue(false)

        if (failure.cause?.message?.contains("M_UNKNOWN") != true) {
            // ifEmpty turns empty text into null, so both null and empty formatter output fall
            // back to the generic send-failed error.
            val formattedError = errorFormatter.toHumanReadable(failure).ifEmpty { null }
            error.postValue(
                when {
                    formattedError.isNullOrEmpty() -> ContactChatSendMessageFailedError()
                    // Example: "Invalid user_id:@bob" becomes an invalid-id error carrying "@bob".
                    formattedError.startsWith("Invalid user_id:") -> {
                        ContactChatInvalidMatrixIdError(
                            formattedError.substring("Invalid user_id:".length)
                        )
                    }
                    else -> {
                        failure
                    }
                }
            )

        }
    }

    /**
     * Checks only the syntax, through the SDK's MatrixPatterns. It posts the result, so it can be
     * called off the main thread.
     */
    fun checkMatrixUser(matrixId: String) {
        if (org.matrix.android.sdk.api.MatrixPatterns.isUserId(matrixId)) {
            matrixUser.postValue(true)
        } else {
            matrixUser.postValue(false)
        }
    }

    /**
     * Reads the current user's direct-chat account data from ContactService, which maps a user id
     * to room ids. It takes the first room listed for matrixId whose summary shows more than one
     * joined member.
     */
    fun checkDirectMessage(matrixId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                isFriend = AppConfig.isFriendEnabled()
                isInContacts = AppConfig.isContactsEnabled()

                // When both settings are off, no lookup is made and directMessageFound becomes
                // false.
                if (isFriend || isInContacts) {
                    val directMessageMap = matrixHolder.getCurrentSession()?.myUserId?.let {
                        val response = ContactService.createService().getDirectAccountData(it)
                        response.body()
                    }
                    val roomIdList = directMessageMap?.get(matrixId)
                    if (roomIdList != null) {
                        for (roomId in roomIdList) {

                            val room = matrixHolder.getCurrentSession()?.getRoom(roomId)
                            val summary = room?.roomSummary()

                            // A room with one joined member is skipped; a missing room or summary
                            // counts as 0.
                            if ((summary?.joinedMembersCount ?: 0) > 1) {
                                currentRoomId = roomId
                                directMessageFound.postValue(true)
                                return@launch
                            }
                        }
                    }
                }
                directMessageFound.postValue(false)
            } catch (throwable: Throwable) {
                // An error leaves directMessageFound unchanged, so the call options keep their
                // earlier state.
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Asks for camera and microphone together, even for voice calls. A grant calls startCall and a
     * denial shows a toast.
     */
    fun requestCallPermissions(activity: BaseCompatActivity, isVideoCall: Boolean) {
        activity.setPermissionHelper(
            PermissionRequest.with(activity)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onGranted(object : app.base.action.ActionBase() { override fun execute() = startCall(isVideoCall) })
                .onDenied(PermissionDeniedAction(activity))
                .ask(1)
        )
    }

    /**
     * Voice calls depend on the friend setting and video calls on the contacts setting, both taken
     * from the last checkDirectMessage.
     */
    fun isVoiceCallEnabled() = isFriend && directMessageFound.value == true

    fun isVideoCallEnabled() = isInContacts && directMessageFound.value == true

    /**
     * Starts a call in currentRoomId with the room's other members. A missing room id, a missing
     * room service or a false result from the service posts an error with the on_the_line text.
     */
    fun startCall(isVideo: Boolean) {
        val result = currentRoomId?.let { roomId ->
            roomService?.let { roomService ->
                val room = matrixHolder.getCurrentSession()?.getRoom(roomId)
                val summary = room?.roomSummary()
                val memberIds = summary?.otherMemberIds
                roomService.startCall(roomId, memberIds, isVideo)
            }
        }
        if (result == null || !result) {
            error.postValue(Throwable(AppGlobals.getAppContext().getString(StringIds.on_the_line)))
        }
    }

    /**
     * Builds the view model from its three dependencies. It ignores modelClass, so it can only be
     * used for ContactInfoViewModel2.
     */
    class ViewModelFactory(
        private val localRepository: ContactsDao,
        private val errorFormatter: MessageFormatter,
        private val matrixHolder: SessionManager
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ContactInfoViewModel2(
                localRepository,
                errorFormatter,
                matrixHolder
            ) as T
        }
    }
}
