/*
 * Holds the state of a contact's profile screen and the actions it offers. Setting userId starts
 * UserIdObserver, which fills user, contactAdded, company, departments, departmentText and
 * contact. Dial and email hand an implicit intent to the given activity. Direct and group chats go
 * through a room service found by route. Both kinds of chat finish in onChatRoomSuccess or
 * onChatRoomFail, which clear loading and either open the room or post an error. Each chat kind
 * keeps its pending request, so a new request cancels the previous one, and clearing the view
 * model cancels both.
 */
package ai.ralnerel.eachchat.android.user

import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.ui.BaseActivity
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.kt.exception.ContactChatInvalidMatrixIdError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatMatrixIdEmptyError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatSendMessageFailedError
import ai.ralnerel.eachchat.android.kt.exception.ContactChatWithSelfError
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.ContactDao
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import ai.ralnerel.eachchat.android.user.api.ContactService

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.api.util.Optional

@Suppress("unused")
class UserViewModel(
    internal val local: ContactDao,
    private val formatter: ErrorFormatter?,
    private val matrixHolder: MatrixHolder
) : BaseViewModel() {
    val userId = MutableLiveData<String>()
    val company = MutableLiveData<String>()

    val departments = MutableLiveData<ArrayList<Department>>()
    val departmentText = MutableLiveData<String>()

    val contactAdded = MutableLiveData(false)

    /**
     * A MediatorLiveData only listens to its sources while it has an active observer, so the user
     * lookup runs only while user is observed.
     */
    val user = MediatorLiveData<User>().also {
        it.addSource(userId, UserIdObserver(it, this))
    }
    var contact = MediatorLiveData<ContactsDisplayBean>()
    /**
     * Set from outside, and read by UserIdObserver only for the contact's avatar.
     */
    var matrixUser: LiveData<Optional<MatrixUser>>? = null

    /**
     * Holds the last direct-chat request so a repeated call or onCleared can cancel it.
     */
    private var directChatJob: Cancelable? = null
    private var roomJob: Cancelable? = null

    fun dial(activity: BaseActivity, phoneNumber: CharSequence?) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            startActivity(activity, intent)
        }
    }

    fun sendEmail(activity: BaseActivity, email: CharSequence?) {
        if (!TextUtils.isEmpty(email)) {
            // ACTION_SENDTO with a mailto URI limits the choice to email apps.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:${email}")
            }
            startActivity(activity, intent)
        }
    }

    /**
     * Resolved once on first use. If the route does not yield an EachChatRoomService it is null,
     * and both chat methods then just clear loading.
     */
    private val chatRoomService: EachChatRoomService? by lazy {
        ARouter.getInstance().build("/room/service").navigation() as? EachChatRoomService
    }

    /**
     * Any exception when launching, such as no app handling the intent, becomes an error toast.
     */
    private fun startActivity(activity: BaseActivity, intent: Intent) = try {
        activity.startActivity(intent)
    } catch (ex: Exception) {
        ToastUtil.showError(activity, activity.getString(R.string.no_support_apps))
    }

    fun startDirectChat(matrixId: String?) {
        if (matrixId.isNullOrEmpty()) {
            error.postValue(ContactChatMatrixIdEmptyError())
            return
        }

        val session = matrixHolder.getSession()
        // TextUtils.equals treats two nulls as equal and null against a value as unequal, so a
        // missing session never matches the non-empty id.
        if (TextUtils.equals(session?.myUserId, matrixId)) {
            error.postValue(ContactChatWithSelfError())
            return
        }

        // setValue must run on the main thread, so this method must be called from there. The same
        // holds for the callbacks, which reach onChatRoomSuccess and onChatRoomFail.
        loading.value = true
        directChatJob?.cancel()
        chatRoomService?.let {
            directChatJob = it.startDirectChat(matrixId, object : MatrixCallback<String> {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    // Mark a stored but invalid contact as valid again once the chat is started
                    viewModelScope.launch(Dispatchers.IO) {
                        val contact = local.getContactByMatrixId(matrixId)
                        // A stored contact whose valid flag is not 1 is set to 1, saved locally
                        // and sent through ContactService.
                        if (contact != null && contact.valid != 1) {
                            contact.valid = 1
                            local.insertContacts(contact)
                            ContactService.getInstance().edit(contact)
                        }
                    }

                    // Opens the room at once, without waiting for the contact update started
                    // above.
                    onChatRoomSuccess(data)
                }

                override fun onFailure(failure: Throwable) {
                    super.onFailure(failure)
                    onChatRoomFail(failure)
                }
            })
        } ?: run {
            loading.value = false
        }
    }

    fun createGroupChat(matrixIds: List<String>) {
        // An empty list is reported as the same error as an empty matrix id.
        if (matrixIds.isEmpty()) {
            error.postValue(ContactChatMatrixIdEmptyError())
            return
        }

        loading.value = true
        roomJob?.cancel()
        chatRoomService?.let {
            roomJob = it.createGroupChat(matrixIds, object : MatrixCallback<String> {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    onChatRoomSuccess(data)
                }

                override fun onFailure(failure: Throwable) {
                    super.onFailure(failure)
                    onChatRoomFail(failure)
                }
            })
        } ?: run {
            loading.value = false
        }
    }

    internal fun onChatRoomSuccess(roomId: String) {
        loading.value = false
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing chat activity in the task and removes the
        // screens above it.
        ARouter.getInstance().build("/room/chat")
            .withString("key_room_id", roomId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    internal fun onChatRoomFail(failure: Throwable) {
        loading.value = false
        // An empty formatter message is turned into null, so it falls into the generic send-failed
        // error.
        val msg = formatter?.toHumanReadable(failure)?.ifEmpty { null }
        // Messages in any other form post the original throwable rather than the formatted text.
        val error = when {
            msg.isNullOrEmpty() -> ContactChatSendMessageFailedError()
            // Example: "Invalid user_id:@a:b" yields the id "@a:b". Any space after the colon is
            // kept.
            msg.startsWith("Invalid user_id:") -> {
                val matrixId = msg.substring("Invalid user_id:".length)
                ContactChatInvalidMatrixIdError(matrixId)
            }
            else -> failure
        }
        this.error.postValue(error)
    }

    /**
     * Cancels both pending chat requests before the base class cleanup.
     */
    override fun onCleared() {
        directChatJob?.cancel()
        roomJob?.cancel()
        super.onCleared()
    }
}
