package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.base.BaseConstant
import app.backup.prefs.AppConfig
import app.contacts.store.UserStoreHelper
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import app.contacts.dao.RoomInviteDao2
import app.base.getCurrentUserId
import app.contact.group.toRoomInviteDisplay
import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import ai.ralnerel.eachchat.android.kt.models.toDisplayName
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams

open class InviteViewModel(val session: org.matrix.android.sdk.api.session.Session?,
                           val local: RoomInviteDao2) : BaseViewModel() {

    class InviteViewModelFactory(private val session: org.matrix.android.sdk.api.session.Session?,
                                 private val local: RoomInviteDao2) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; this factory only ever builds InviteViewModel.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InviteViewModel(session, local) as T
        }
    }

    var saveJob: Job? = null

    private var localJob: Job? = null

    /**
     * 邀请的房间
     */
    private val inviteRooms: LiveData<List<RoomSummary>> = session?.getRoomSummariesLive(roomSummaryQueryParams {
        memberships = listOf(Membership.INVITE)
    }) ?: MutableLiveData(emptyList())

    val inviteCount = MediatorLiveData<Int>()

    val contactsRepository = ContactsRepository.Companion.getInstance()

    private val repository by lazy {
        ContactsRepository.Companion.getInstance()
    }

    var invitedRooms = listOf<RoomInviteDisplay>()

    val diffResult = MediatorLiveData<DiffUtil.DiffResult>()

    init {
        inviteCount.addSource(inviteRooms, InviteRoomsObserver(inviteCount, this))

        diffResult.addSource(inviteRooms, InviteCoroutineObserver(diffResult, this))
    }

    fun saveCurrentInviteRoomIds(new: List<RoomSummary>?) {
        if (new.isNullOrEmpty()) return
        val roomIds = arrayListOf<String>()
        // Only the latest list is written; a null or empty list returns early and leaves the
        // stored ids unchanged.
        saveJob?.cancel()
        saveJob = viewModelScope.launch(Dispatchers.IO) {
            new.forEach {
                roomIds.add(it.roomId)
            }
            AppConfig.saveInviteRoomIds(Gson().toJson(roomIds))
        }
    }

    fun getLastInviteRoomIds(): List<String>? {
        val roomIdJson = AppConfig.getInviteRoomIds()
        // Null means no list was stored, and autoAcceptInvites then accepts every matching invite.
        if (roomIdJson.isNullOrEmpty()) return null
        return Gson().fromJson(roomIdJson, object : TypeToken<List<String>>() {}.type)
    }

    private fun removeInviteRoomId(roomId: String) {
        val lastData = getLastInviteRoomIds()
        // With nothing stored there is nothing to rewrite.
        if (lastData.isNullOrEmpty()) return
        AppConfig.saveInviteRoomIds(Gson().toJson(lastData.filter { it != roomId }))
    }

    fun updateLocal() {
        viewModelScope.launch(Dispatchers.IO) {
            val newInvites = arrayListOf<RoomInviteDisplay>()
            inviteRooms.value?.let { list ->
                list.toList().filter { BaseConstant.E2EEnable || !it.isEncrypted }
            }?.forEach {
                newInvites.add(it.toRoomInviteDisplay(session, contactsRepository))
            }
            // Stored invites follow the live ones, are always marked displayed, and get their
            // names resolved again on every refresh.
            local.getAll().forEach {
                it.inviterName = resolveInviterName(it.inviterId)
                it.displayName = session?.getUser(it.inviterId ?: "")?.displayName
                it.displayed = true
                newInvites.add(it)
            }
            // The diff is computed off the main thread against the old list; invitedRooms is
            // swapped on Main in the same step the diff is posted, so an adapter reading
            // invitedRooms matches that diff.
            val diff = DiffUtil.calculateDiff(RoomInviteDiffCallback(invitedRooms, newInvites), true)
            withContext(Dispatchers.Main) {
                invitedRooms = newInvites
                diffResult.postValue(diff)
                LogUtils.i("-->", "local observer invite room, notify")
            }
        }
    }

    fun resolveInviterName(inviterId: String?): String {
        inviterId ?: return ""
        // Plain let, not ?.let, so the name chain still runs with no session. Order: contacts
        // repository, user store, then the session's user, each only if non-empty;
        // otherwise inviterId.toDisplayName().
        return session?.getUser(inviterId).let {
            repository.findByMatrixId(inviterId)?.displayName?.takeIf { string ->
                string.isNotEmpty()
            } ?: UserStoreHelper.getUserByMatrixIdWithDetails(inviterId, false, false)?.displayName?.takeIf { string ->
                string.isNotEmpty()
            } ?: it?.displayName?.takeIf { string ->
                string.isNotEmpty()
            } ?: inviterId.toDisplayName()
        } ?: ""
    }

    fun autoAcceptInvites() {
        val userHomeServer = getCurrentUserId()
        val lastInviteRoomIds = getLastInviteRoomIds()
        // Accept only invites to rooms on the user's home server that were not seen before
        inviteRooms.value?.filter {
            (BaseConstant.E2EEnable || !it.isEncrypted) && AppConfig.isAutoAcceptEnabled() &&
                    it.inviterId?.contains(userHomeServer) == true &&
                    (lastInviteRoomIds.isNullOrEmpty() || !lastInviteRoomIds.contains(it.roomId))
        }?.forEach {
            acceptInvite(it.roomId)
        }
    }

    open fun acceptInvite(roomId: String) {
        session ?: return
        // Captured before the request, because invitedRooms may be replaced before the callback
        // runs.
        val toInvite = invitedRooms.firstOrNull { it.roomId == roomId }
        awaitCall({
            session.joinRoom(roomId, null, emptyList(), it)
        }) {
            toInvite?.let { invite ->
                invite.displayed = true
                invite.updateTime = System.currentTimeMillis()
                invite.accepted = true
                withContext(Dispatchers.IO) {
                    local.insert(invite)
                    LogUtils.i("-->", "accept invite success, add to RoomInviteDao")
                }
            }
            // Runs even when no matching display entry was found, so the id is never auto-accepted
            // again.
            removeInviteRoomId(roomId)
            // The sync may have rebuilt the list without the room before its row was stored.
            inviteRooms.value?.let { InviteCoroutineObserver(diffResult, this@InviteViewModel).onChanged(it) }
        }
    }

    open fun refuseInvite(roomId: String) {
        session ?: return
        val toInvite = invitedRooms.firstOrNull { it.roomId == roomId }
        awaitCall({
            session.getRoom(roomId)?.leave(null, it)
        }) {
            toInvite?.let { invite ->
                invite.displayed = true
                invite.updateTime = System.currentTimeMillis()
                invite.accepted = false
                withContext(Dispatchers.IO) {
                    local.insert(invite)
                }
            }
            removeInviteRoomId(roomId)
            inviteRooms.value?.let { InviteCoroutineObserver(diffResult, this@InviteViewModel).onChanged(it) }
        }
    }

    fun deleteContact(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed delete is swallowed and then skips the refresh.
            kotlin.runCatching {
                local.deleteById(id)
                updateLocal()
            }
        }
    }

    fun openRoomChat(roomId: String) {
        ARouter.getInstance()
            .build("/room/chat")
            .withString("key_room_id", roomId)
            .navigation()
    }
}
