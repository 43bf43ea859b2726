/*
 * Backs a room settings screen by looking up the Matrix room for roomId once from the current
 * session. Its summary, joined members and notification state are exposed as LiveData, and
 * favourite, membership, notification and invite actions go to that room with the caller's
 * callback. Chat creation goes through a room service found by route. Saving to or removing from
 * contacts calls a remote contact service on the IO dispatcher and mirrors success into the local
 * database, whose row drives the contacts LiveData, while loading and contactsError report
 * progress and failures.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.kt.models.ContactsRoom
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import ai.ralnerel.eachchat.android.user.api.bean.ContactRoomBean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.attachment.SessionHolder
import ai.ralnerel.eachchat.android.R
import app.contacts.api.ContactService
import app.backup.prefs.AppConfig
import app.resources.AppGlobals
import app.crypto.keyshare.SessionManager
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState

class RoomSettingModel(val roomId: String) : RoomSettingViewModel() {

    /**
     * Resolved once at construction; it is null when there is no current session or the session
     * does not know the room, and the room actions below then fail their callback at once.
     */
    var room: org.matrix.android.sdk.api.session.room.Room? = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?.getRoom(roomId)
        private set
    /**
     * Looked up by route on first use, not at construction.
     */
    val roomService: EachChatRoomService? by lazy { ARouter.getInstance().build("/room/service").navigation() as EachChatRoomService }
    val loading3 = MutableLiveData<Boolean>(false)

    private val contactsDao = AppDatabase.getDatabase(AppGlobals.appContext).getTelephoneDao()
    /**
     * Emits the locally stored contact row for this room, which changes when saveToContact inserts
     * it or deleteRoomFromContact deletes it.
     */
    val contacts: LiveData<ContactsRoom?> = contactsDao.observeRoom(roomId)

    private val _api by lazy {
        ContactService.createService()
    }
    val contactsError = MutableLiveData<Throwable>()
    /**
     * This class only seeds it from AppConfig and never writes it afterwards.
     */
    val saveContactState = MutableLiveData(AppConfig.isSaveContactEnabled())

    fun getRoomSummary(): LiveData<org.matrix.android.sdk.api.util.Optional<org.matrix.android.sdk.api.session.room.model.RoomSummary>>? = room?.getRoomSummaryLive()
    /**
     * Only JOIN memberships are queried, so invited or departed users are left out.
     */
    fun getRoomMembers(): LiveData<List<org.matrix.android.sdk.api.session.room.model.RoomMemberSummary>>? = (room as org.matrix.android.sdk.api.session.room.members.MembershipService?)?.getRoomMembersLive(org.matrix.android.sdk.api.session.room.members.roomMemberQueryParams {
        memberships = listOf(Membership.JOIN)
    })
    fun getNotificationState(): LiveData<RoomNotificationState>? = (room as org.matrix.android.sdk.api.session.room.notification.RoomPushRuleService?)?.getLiveRoomNotificationState()

    // Toggles the "m.favourite" tag of the room
    fun setUserRole(callback: org.matrix.android.sdk.api.MatrixCallback<Unit>) {
        val room = this.room
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        // roomSummary() is asserted non-null, and the current favourite flag decides between
        // removing the tag and adding it with order 0.5.
        if (room.roomSummary()!!.isFavourite) {
            (room as org.matrix.android.sdk.api.session.room.tags.TagsService).deleteTag("m.favourite", callback)
        } else {
            (room as org.matrix.android.sdk.api.session.room.tags.TagsService).addTag("m.favourite", 0.5, callback)
        }
    }

    fun markAsRead(callback: org.matrix.android.sdk.api.MatrixCallback<Unit>) {
        val room = this.room
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        (room as org.matrix.android.sdk.api.session.room.members.MembershipService).leave(null, callback)
    }

    fun setNotificationState(roomNotificationState: RoomNotificationState, callback: org.matrix.android.sdk.api.MatrixCallback<Unit>) {
        val room = this.room
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        (room as org.matrix.android.sdk.api.session.room.notification.RoomPushRuleService).setRoomNotificationState(roomNotificationState, callback)
    }

    fun inviteUsers(userIds: List<String>, callback: org.matrix.android.sdk.api.MatrixCallback<Unit>) {
        if (this.room == null) {
            callback.onFailure(Throwable())
            return
        }
        // Each invite is sent separately with the same callback, so the callback fires once per
        // user id; an empty list never calls it.
        viewModelScope.launch(Dispatchers.IO) {
            userIds.forEach {
                (room!! as org.matrix.android.sdk.api.session.room.members.MembershipService).invite(it, "", callback)
            }
        }
    }

    fun startChat(isDirect: Boolean, isE2E: Boolean, userIds: List<String>, callback: org.matrix.android.sdk.api.MatrixCallback<String?>) {
        if (roomService == null) {
            callback.onFailure(Throwable("service is null"))
            return
        }
        if (isDirect) {
            // A direct chat uses only the first id, and targeting the signed-in user is refused
            // with a localized message.
            if (userIds[0] == SessionHolder.userId) {
                callback.onFailure(Throwable(AppGlobals.appContext.getString(R.string.cannot_chat_with_yourself)))
                return
            }
            roomService!!.startDirectChat(userIds[0], isE2E, callback)
        } else {
            roomService!!.createGroupRoom(null, userIds, false, false, CreateRoomPreset.PRESET_PRIVATE_CHAT, callback)
        }
    }

    fun setSavedToContacts(selected: Boolean) {
        if (selected) {
            saveToContact()
        } else {
            deleteRoomFromContact()
        }
    }

    fun saveToContact() {
        // Set synchronously on the caller's thread so the spinner shows at once; the IO worker
        // later clears it with postValue.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception becomes null and is reported as a network failure, an unsuccessful
            // reply or one without an object reports its message, and only full success inserts
            // the returned row locally.
            runCatching {
                _api.addContactRoom(ContactRoomBean(roomId))
            }.getOrNull().let {
                if (it == null) {
                    contactsError.postValue(Failure.NetworkConnection())
                } else {
                    if (!it.isSuccess() || it.obj == null) {
                        contactsError.postValue(Throwable(it.message))
                    } else {
                        contactsDao.insert(it.obj!!)
                    }
                }
            }
            // Reached after each handled reply outcome, clearing the loading flag.
            loading.postValue(false)
        }
    }

    fun deleteRoomFromContact() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                _api.deleteContactRoom(ContactRoomBean(roomId))
            }.getOrNull().let {
                if (it == null) {
                    contactsError.postValue(Failure.NetworkConnection())
                } else {
                    // Unlike saving, success needs no returned object before the local row for
                    // roomId is deleted.
                    if (!it.isSuccess()) {
                        contactsError.postValue(Throwable(it.message))
                    } else {
                        contactsDao.delete(roomId)
                    }
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Needed because the model takes roomId in its constructor; modelClass is ignored and a
     * RoomSettingModel is always built.
     */
    class RoomSettingModelFactory(private val roomId: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RoomSettingModel(roomId) as T
        }
    }
}
