/*
 * Backs a contact profile screen: it resolves a user's details, tracks whether that user is
 * already a saved contact, and starts dialing, emailing or a direct chat. Lookups run on the IO
 * dispatcher and publish through postValue into the LiveData fields, while the init block wires
 * the mediators so userIdQuery feeds userResult and both flags feed loadingMerged. Direct chats go
 * through a room service found lazily by route; openChatRoom and handleFailure each clear loading
 * when a chat attempt ends, and onCleared cancels any outstanding request.
 */
package app.contact

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.exception.ContactChatInvalidMatrixIdError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatMatrixIdEmptyError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatSendMessageFailedError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatWithSelfError
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter as MessageFormatter
import app.resources.AppStrings
import app.contacts.store.UserStoreHelper
import app.backup.prefs.BaseCompatActivity
import app.util.ToastUtils2
import app.crypto.keyshare.SessionManager
import com.alibaba.android.arouter.launcher.ARouter
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser
import org.matrix.android.sdk.api.util.Cancelable as CancelableTask

open class UserViewModel(
    val local: ContactsRepository,
    private val formatter: MessageFormatter?,
    private val matrixHolder: SessionManager
) : BaseViewModel() {

    /**
     * Resolved once on first access; if the route yields nothing or another type, this stays null
     * and startDirectChat just clears loading.
     */
    val roomService: EachChatRoomService? by lazy {
        val instance = ARouter.getInstance().build("/room/service").navigation()
        instance as? EachChatRoomService
    }

    val userIdQuery = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()

    val userResult = MediatorLiveData<User?>()
    val departments = MutableLiveData<ArrayList<Department>>()
    val contactName = MutableLiveData<String>()
    val companyName = MutableLiveData<String>()

    val contactAddedFlag = MutableLiveData<Boolean>(false)
    val loadingFlag = MutableLiveData<Boolean>(false)
    val loadingMerged = MediatorLiveData<Boolean>()

    open val contactsDisplay = MediatorLiveData<ContactsDisplayBean>()
    open var status: LiveData<MatrixUser>? = null

    init {
        // Sources are registered only once here, so userResult changes either through userIdQuery
        // or through checkContactAdded posting to it directly.
        loadingMerged.addSource(contactAddedFlag, EnabledGateObserver(loadingMerged, this))
        loadingMerged.addSource(loadingFlag, DisabledGateObserver(loadingMerged, this))
        userResult.addSource(userIdQuery, UserIdObserver(userResult, this))
    }

    fun dialPhone(activity: BaseCompatActivity, phoneNumber: CharSequence?) {
        // Empty or null input does nothing, so no intent is built and no toast appears.
        if (!phoneNumber.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phoneNumber")
            intent.data = data
            startActivitySafely(activity, intent)
        }
    }

    fun emailAddress(activity: BaseCompatActivity, email: CharSequence?) {
        if (!email.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_SENDTO)
            val data = Uri.parse("mailto:$email")
            intent.data = data
            startActivitySafely(activity, intent)
        }
    }

    /**
     * Any exception is caught, not only a missing handler app, so a failed launch shows a toast
     * instead of crashing.
     */
    private fun startActivitySafely(activity: BaseCompatActivity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (activityNotFound: Exception) {
            ToastUtils2.show(
                activity,
                activity.getString(AppStrings.no_support_apps)
            )
        }
    }

    fun startDirectChat(matrixId: String?, isE2E: Boolean = false) {
        // Validation posts an error and returns before loading is touched, so a rejected id never
        // leaves a spinner running.
        if (matrixId.isNullOrEmpty()) {
            error.postValue(ContactChatMatrixIdEmptyError())
            return
        }
        // With no current session the comparison is null against a non-empty id, which is false,
        // so the chat attempt goes ahead.
        if (matrixHolder.getCurrentSession()?.myUserId == matrixId) {
            error.postValue(ContactChatWithSelfError())
            return
        }
        loading.value = true
        // Cancelling the previous request first means only the latest chat attempt stays tracked
        // and can be cancelled in onCleared.
        joinRequest?.cancel()
        val service = roomService
        if (service != null) {
            joinRequest = service.startDirectChat(matrixId, isE2E,
                BeanSyncCallback(this, matrixId, isE2E)
            )
        } else {
            loading.value = false
        }
    }

    private var joinRequest: CancelableTask? = null
    private var pendingRequest: CancelableTask? = null

    fun openChatRoom(roomId: String) {
        loading.value = false
        ARouter.getInstance().build("/room/chat")
            .withString("key_room_id", roomId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    fun handleFailure(failure: Throwable) {
        loading.value = false
        // takeIf turns an empty string into null, so both null and empty output fall to the
        // generic send-failed error.
        val formatted = formatter?.toHumanReadable(failure).takeIf { !it.isNullOrEmpty() }
        val errorToShow: Throwable = when {
            formatted.isNullOrEmpty() -> ContactChatSendMessageFailedError()
            // keep only the id that follows the prefix
            formatted.contains("Invalid user_id:") -> ContactChatInvalidMatrixIdError(
                formatted.substringAfter("Invalid user_id:")
            )
            else -> failure
        }
        error.postValue(errorToShow)
    }

    override fun onCleared() {
        joinRequest?.cancel()
        pendingRequest?.cancel()
        super.onCleared()
    }

    fun checkContactAdded(userId: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                // The plain id is tried first; the matrix-id lookup is a fallback only for ids
                // containing "@".
                var detail = UserStoreHelper.getUserById(userId, true, true)
                if (detail == null && userId.contains("@")) {
                    detail = UserStoreHelper.getUserByMatrixIdWithDetails(userId, true, true)
                }
                // A null result is posted too, clearing any user shown before.
                userResult.postValue(detail)
                // Whether the user is a saved contact comes from the local repository, keyed by
                // the same id, independent of which lookup found the details.
                contactAddedFlag.postValue(local.findByMatrixId(userId) != null)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                error.postValue(throwable)
                formatter?.toHumanReadable(UnknownHostException())
            }
        }
    }

    /**
     * Refreshes only the added flag, leaving userResult untouched, which suits callers that
     * already hold the user.
     */
    fun isContactAdded(userId: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                val contact = local.findByMatrixId(userId)
                contactAddedFlag.postValue(!(contact == null))
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                error.postValue(throwable)
                formatter?.toHumanReadable(UnknownHostException())
            }
        }
    }
}
