package app.chat.home

import ai.ralnerel.eachchat.android.service.EachChatRoomService
import app.base.BaseViewModel
import app.base.ObserverWrapper
import app.base.getContactName
import app.base.getContactNickname
import app.base.getContactRemark
import app.base.observeOnce
import app.chat.R
import app.resources.AppGlobals
import ai.ralnerel.eachchat.android.BuildConfig
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import app.log.Logger
import app.crypto.keyshare.SessionManager
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.NoOpMatrixCallback
import org.matrix.android.sdk.api.session.crypto.crosssigning.isVerified
import org.matrix.android.sdk.internal.crypto.keysbackup.BackupCrypto
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.matrix.android.sdk.api.session.room.read.ReadService
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import java.io.ByteArrayInputStream
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable

class HomeViewModel : BaseViewModel() {

    private val disposables = CompositeDisposable()

    var session: Session
        private set
    private val chatService: EachChatRoomService? by lazy {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/service").navigation() as EachChatRoomService
    }
    var roomSummaries: List<RoomSummary>? = null
    var isFirstLoad = true
    private val roomAdapter = RoomWrapComparator()

    val roomData = androidx.lifecycle.MutableLiveData<List<RoomSummaryWrap>>()
    var unreadCount = androidx.lifecycle.MutableLiveData<Int>()
        private set
    val errorMessage = androidx.lifecycle.MutableLiveData<String>()

    var pendingRoomIds = ArrayList<String>()
        private set

    init {
        session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()!!
        reloadSelectedIds()
    }

    fun observeJoinedRooms(owner: LifecycleOwner) {
        val joinedRoomQuery = roomSummaryQueryParams {
            memberships = listOf(Membership.JOIN)
        }
        session.getRoomSummariesLive(joinedRoomQuery).observe(owner, RoomListObserver(this, owner))
    }

    fun refreshRooms(owner: LifecycleOwner, it: List<RoomSummary>) {
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            timber.log.Timber.v("房间列表:接收数据")
            var unReadCount = 0
            val wraps =
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    val roomWraps = ArrayList<RoomSummaryWrap>()
                    val tempRoomWraps = ArrayList<RoomSummaryWrap>()
                    val tempUnreadCount = Ref.IntRef()
                    // The mute-state observers count their reports apart from the unread sum.
                    val reported = Ref.IntRef()
                    for (roomSummary in it) {
                        if (BuildConfig.DEBUG || !roomSummary.isEncrypted) {
                            val tempRoom = session.getRoom(roomSummary.roomId) ?: continue
                            val roomSummaryWrap = RoomSummaryWrap(roomSummary)
                            roomSummaryWrap.label = roomSummary.displayName
                            roomSummaryWrap.subtitle = roomSummary.topic
                            if (pendingRoomIds.contains(roomSummary.roomId)) {
                                if (roomSummary.notificationCount != 0) {
                                    pendingRoomIds.remove(roomSummary.roomId)
                                    var pendingRoomIdsStr = ""
                                    for (roomId in pendingRoomIds) {
                                        if (roomId.isNotEmpty()) {
                                            pendingRoomIdsStr += ",$roomId"
                                        }
                                    }
                                    AppConfig.setPendingRoomIds(pendingRoomIdsStr)
                                } else {
                                    continue
                                }
                            }
                            viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                                tempRoom.getLiveRoomNotificationState().let { it.observeForever(ObserverWrapper(it, RoomMuteStateObserver(roomSummaryWrap, tempRoom, this@HomeViewModel, reported, tempRoomWraps))) }
                            }
                            roomSummaryWrap.highlighted = roomSummary.latestEvent?.let {
                                tempRoom.isEventRead(it.eventId)
                            } ?: true
                            tempUnreadCount.element += roomSummary.notificationCount
                            tempRoomWraps.add(roomSummaryWrap)
                        }
                    }
                    unReadCount = tempUnreadCount.element
                    tempRoomWraps.sortWith(roomAdapter)
                    roomWraps.addAll(tempRoomWraps)
                    roomWraps
                }
            timber.log.Timber.v("房间列表:数据处理完成")
            roomData.postValue(wraps)
            this@HomeViewModel.unreadCount.postValue(unReadCount)
        }
    }

    fun startChat(
            activity: BaseCompatActivity,
            isDirect: Boolean,
            isE2E: Boolean,
            userIds: List<String>
    ) {
        if (chatService != null) {
            val callback = CreateRoomCallback(this, activity)
            activity.show2("")
            if (isDirect) {
                if (userIds[0] == session.myUserId) {
                    error.postValue(Throwable(AppGlobals.appContext.getString(R.string.cannot_chat_with_yourself)))
                    activity.dismiss()
                    return
                }
                chatService!!.startDirectChat(userIds[0], isE2E, callback)
            } else {
                chatService!!.createPrivateChatRoom(userIds, callback)
            }
        } else {
            error.postValue(Throwable("service is null"))
        }
    }

    fun createRoom(
            activity: BaseCompatActivity,
            groupName: String,
            isPublicDirectory: Boolean,
            isE2E: Boolean,
            preset: CreateRoomPreset,
            selectIds: List<String>
    ) {
        if (selectIds.isEmpty()) {
            error.postValue(Throwable(AppGlobals.appContext.getString(R.string.select_person_is_empty)))
            return
        }
        if (chatService != null) {
            val callback = CreateDirectRoomCallback(this, activity)
            activity.show2("")
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                chatService!!.createGroupRoom(
                        groupName,
                        selectIds,
                        isPublicDirectory,
                        isE2E,
                        preset,
                        callback
                )
            }
        } else {
            error.postValue(Throwable("service is null"))
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun joinRoom(roomId: String) {
        loading.postValue(true)
        session.joinRoom(roomId, null, emptyList(), OpenRoomCallback(this, roomId))
    }

    fun leaveRoom(roomId: String) {
        loading.postValue(true)
        session.getRoom(roomId)?.leave(null, StopLoadingCallback(this))
    }

    fun reloadSelectedIds() {
        pendingRoomIds.clear()
        val pendingRoomIdStr = AppConfig.getPendingRoomIds()
        pendingRoomIds.addAll(pendingRoomIdStr.split(","))
    }

    fun toggleFavourite(roomSummary: RoomSummary) {
        loading.postValue(true)
        val room = session.getRoom(roomSummary.roomId)
        if (room == null) {
            loading.postValue(false)
            error.postValue(Throwable("room is null"))
            return
        }
        val callback = TopRoomCallback(this, roomSummary)
        if (roomSummary.isFavourite) {
            room.deleteTag("m.favourite", callback)
        } else {
            room.addTag("m.favourite", 0.5, callback)
        }
    }

    fun markAsRead(roomSummary: RoomSummary) {
        loading.postValue(true)
        val room = session.getRoom(roomSummary.roomId)
        if (room == null) {
            loading.postValue(false)
            error.postValue(Throwable("room is null"))
            return
        }
        room.markAsRead(ReadService.MarkAsReadParams.BOTH, StopLoadingAltCallback(this))
    }

    fun refreshRoomWraps(owner: LifecycleOwner, wraps: List<RoomSummaryWrap>) {
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            val rooms =
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    val roomWraps = ArrayList<RoomSummaryWrap>()
                    for (roomSummary in wraps) {
                        if (BuildConfig.DEBUG || !roomSummary.roomSummary.isEncrypted) {
                            val roomSummaryWrap = RoomSummaryWrap(roomSummary.roomSummary)
                            roomSummaryWrap.pinned = roomSummary.pinned
                            if (roomSummary.roomSummary.isDirect) {
                                if (roomSummary.roomSummary.otherMemberIds.isNotEmpty()) {
                                    val remoteUser = withContext(kotlinx.coroutines.Dispatchers.IO) {
                                        if (roomSummary.roomSummary.otherMemberIds.isEmpty()) {
                                            null
                                        } else {
                                            session.getUser(roomSummary.roomSummary.otherMemberIds[0])
                                        }
                                    }
                                    roomSummaryWrap.label =
                                        getContactName(remoteUser?.displayName, roomSummary.roomSummary.otherMemberIds[0])
                                    roomSummaryWrap.avatarUrl =
                                        getContactRemark(roomSummary.roomSummary.otherMemberIds[0])
                                    roomSummaryWrap.displayName =
                                        getContactNickname(roomSummary.roomSummary.otherMemberIds[0])
                                    roomSummaryWrap.subtitle = remoteUser?.avatarUrl
                                } else {
                                    roomSummaryWrap.label = roomSummary.roomSummary.displayName
                                    roomSummaryWrap.subtitle = roomSummary.roomSummary.topic
                                }
                            } else {
                                roomSummaryWrap.label = roomSummary.roomSummary.displayName
                                roomSummaryWrap.subtitle = roomSummary.roomSummary.topic
                            }
                            if (pendingRoomIds.contains(roomSummary.roomSummary.roomId)) {
                                if (roomSummary.roomSummary.notificationCount != 0) {
                                    pendingRoomIds.remove(roomSummary.roomSummary.roomId)
                                    var pendingRoomIdsStr = ""
                                    for (roomId in pendingRoomIds) {
                                        if (pendingRoomIdsStr.isNotEmpty()) {
                                            pendingRoomIdsStr += ",$roomId"
                                        } else {
                                            pendingRoomIdsStr += roomId
                                        }
                                    }
                                    AppConfig.setPendingRoomIds(pendingRoomIdsStr)
                                } else {
                                    continue
                                }
                            }
                            roomWraps.add(roomSummaryWrap)
                        }
                    }
                    roomWraps
                }
            val count = Ref.IntRef()
            // With no room left, no mute-state report comes to publish the list.
            if (rooms.isEmpty()) roomData.value = rooms
            rooms.forEach {
                session.getRoom(it.roomSummary.roomId)?.let { room ->
                    room.getLiveRoomNotificationState().observeOnce(owner, RoomMuteStateObserver(it, room, this@HomeViewModel, count, rooms))
                }
            }
        }
    }

    fun onRoomSelected(owner: LifecycleOwner, roomSummary: RoomSummary) {
        if (roomSummary.notificationCount != 0) {
            loading.postValue(true)
            val room = session.getRoom(roomSummary.roomId)
            if (room == null) {
                loading.postValue(false)
                error.postValue(Throwable("room is null"))
                return
            }
            room.markAsRead(ReadService.MarkAsReadParams.BOTH, AddRoomToPrefsCallback(this, roomSummary))
        } else {
            var newPendingRoomIds = AppConfig.getPendingRoomIds()
            newPendingRoomIds = if (newPendingRoomIds.isNotEmpty()) {
                "$newPendingRoomIds,${roomSummary.roomId}"
            } else {
                roomSummary.roomId
            }
            AppConfig.setPendingRoomIds(newPendingRoomIds)
            reloadSelectedIds()
            roomData.getValue()?.let {
                refreshRoomWraps(owner, it)
            }
        }
    }

    fun toggleLowPriority(roomSummary: RoomSummary) {
        loading.postValue(true)
        val room = session.getRoom(roomSummary.roomId)
        if (room == null) {
            loading.postValue(false)
            error.postValue(Throwable("room is null"))
            return
        }
        val callback = LowPriorityCallback(this, roomSummary)
        if (roomSummary.isLowPriority) {
            room.deleteTag("m.lowpriority", callback)
        } else {
            room.addTag("m.lowpriority", 0.5, callback)
        }
    }

    val storeName = "each_chat"

    private fun importKeys(cypherData: String) {
        try {
            val stream = ByteArrayInputStream(android.util.Base64.decode(cypherData, android.util.Base64.DEFAULT))
            stream.use {
                val keys = session.loadSecureSecret<Map<String, String>>(it, storeName)
                val crossSigningService = session.cryptoService().crossSigningService()
                val trusted = crossSigningService.checkTrustFromPrivateKeys(
                    keys?.get("m.cross_signing.master"),
                    keys?.get("m.cross_signing.user_signing"),
                    keys?.get("m.cross_signing.self_signing")
                )
                if (trusted.isVerified()) {
                    val deviceId = session.sessionParams.deviceId
                    if (deviceId != null) {
                        session.cryptoService().crossSigningService().trustDevice(deviceId, NoOpMatrixCallback())
                    }
                } else {
                    error.postValue(Throwable(AppGlobals.appContext.getString(R.string.error_failed_to_import_keys)))
                }
                tentativeRestoreBackup(keys)
                loading.postValue(false)
            }
        } catch (failure: Throwable) {
            error.postValue(Throwable(failure.localizedMessage ?: AppGlobals.appContext.getString(R.string.unexpected_error)))
            loading.postValue(false)
        }
    }

    fun tentativeRestoreBackup(res: Map<String, String>?) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            try {
                val recoveryKey = res?.get("m.megolm_backup.v1") ?: run {
                    Logger.i("Backup", "## Keybackup secret not restored from SSSS")
                    return@launch
                }

                val keysBackupVersion: KeysVersionResult? = suspendCoroutine { continuation ->
                    session.cryptoService().keysBackupService().getCurrentVersion(ResumeOnResultCallback(continuation as kotlin.coroutines.Continuation<Any?>))
                }

                if (keysBackupVersion == null) {
                    return@launch
                }

                suspendCoroutine<org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult> { continuation ->
                    session.cryptoService().keysBackupService().restoreKeysWithRecoveryKey(
                        keysBackupVersion,
                        BackupCrypto.recoveryKey(android.util.Base64.decode(recoveryKey, android.util.Base64.DEFAULT)),
                        null,
                        null,
                        null,
                        ResumeOnCompleteCallback(continuation as kotlin.coroutines.Continuation<Any?>)
                    )
                }

                suspendCoroutine<Unit> { continuation ->
                    session.cryptoService().keysBackupService().trustKeysBackupVersion(keysBackupVersion, true, ResumeOnFinishCallback(continuation as kotlin.coroutines.Continuation<Any?>))
                }
            } catch (t: Throwable) {
                Logger.e("Backup", "## Failed to restore backup after SSSS recovery")
            }
        }
    }
}
