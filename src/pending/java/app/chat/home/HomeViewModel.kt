package app.chat.home

import ai.ralnerel.eachchat.android.service.EachChatRoomService
import app.base.BaseViewModel
import app.base.getContactName
import app.base.getContactNickname
import app.base.getContactRemark
import app.base.observeOnce
import app.chat.R
import ai.ralnerel.eachchat.android.base.BaseModule
import app.core.BuildConfig
import app.backup.prefs.AppConfig
import app.backup.prefs.BaseCompatActivity
import app.log.Logger
import app.crypto.keyshare.SessionManager
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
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

    var session: q.g.a.a.a.k.b_2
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
        session = SessionManager.getOrCreate(BaseModule.getContext()).currentSession!!
        reloadSelectedIds()
    }

    fun observeJoinedRooms(owner: LifecycleOwner) {
        val joinedRoomQuery = q.g.a.a.a.k.p.e_2.a {
            a(listOf(Membership.JOIN))
        }
        session.a(joinedRoomQuery).observe(owner, RoomListObserver(this, owner))
    }

    fun refreshRoomWraps(owner: LifecycleOwner, wraps: List<RoomSummaryWrap>) {
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            val rooms =
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    val roomWraps = ArrayList<RoomSummaryWrap>()
                    for (roomSummary in wraps) {
                        if (BuildConfig.DEBUG || !roomSummary.roomSummary.q()) {
                            val roomSummaryWrap = RoomSummaryWrap(roomSummary.roomSummary)
                            roomSummaryWrap.pinned = roomSummary.pinned
                            if (roomSummary.roomSummary.p()) {
                                if (roomSummary.roomSummary.j().isNotEmpty()) {
                                    val remoteUser = withContext(kotlinx.coroutines.Dispatchers.IO) {
                                        if (roomSummary.roomSummary.j().isEmpty()) {
                                            null
                                        } else {
                                            session.a(roomSummary.roomSummary.j()[0])
                                        }
                                    }
                                    roomSummaryWrap.label =
                                        getContactName(remoteUser?.b(), roomSummary.roomSummary.j()[0])
                                    roomSummaryWrap.avatarUrl =
                                        getContactRemark(roomSummary.roomSummary.j()[0])
                                    roomSummaryWrap.displayName =
                                        getContactNickname(roomSummary.roomSummary.j()[0])
                                    roomSummaryWrap.subtitle = remoteUser?.a()
                                } else {
                                    roomSummaryWrap.label = roomSummary.roomSummary.c()
                                    roomSummaryWrap.subtitle = roomSummary.roomSummary.a()
                                }
                            } else {
                                roomSummaryWrap.label = roomSummary.roomSummary.c()
                                roomSummaryWrap.subtitle = roomSummary.roomSummary.a()
                            }
                            if (pendingRoomIds.contains(roomSummary.roomSummary.l())) {
                                if (roomSummary.roomSummary.i() != 0) {
                                    pendingRoomIds.remove(roomSummary.roomSummary.l())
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
            rooms.forEach {
                session.b(it.roomSummary.l())?.let { room ->
                    room.h().observeOnce(owner, RoomMuteStateObserver(it, room, this@HomeViewModel, count, rooms))
                }
            }
        }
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
                    for (roomSummary in it) {
                        if (BuildConfig.DEBUG || !roomSummary.q()) {
                            val tempRoom = session.b(roomSummary.l()) ?: continue
                            val roomSummaryWrap = RoomSummaryWrap(roomSummary)
                            roomSummaryWrap.label = roomSummary.c()
                            roomSummaryWrap.subtitle = roomSummary.a()
                            if (pendingRoomIds.contains(roomSummary.l())) {
                                if (roomSummary.i() != 0) {
                                    pendingRoomIds.remove(roomSummary.l())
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
                                tempRoom.h().observeOnce(owner, JoinedRoomMuteStateObserver(tempRoom, roomSummaryWrap, this@HomeViewModel, tempUnreadCount, tempRoomWraps))
                            }
                            roomSummaryWrap.highlighted = roomSummary.f()?.let {
                                tempRoom.c(it.b())
                            } ?: true
                            tempUnreadCount.element += roomSummary.i()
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

    fun onRoomSelected(owner: LifecycleOwner, roomSummary: RoomSummary) {
        if (roomSummary.i() != 0) {
            loading.postValue(true)
            val room = session.b(roomSummary.l())
            if (room == null) {
                loading.postValue(false)
                error.postValue(Throwable("room is null"))
                return
            }
            room.a(ReadService.MarkAsReadParams.BOTH, SelectRoomReadCallback(this, roomSummary))
        } else {
            var newPendingRoomIds = AppConfig.getPendingRoomIds()
            newPendingRoomIds = if (newPendingRoomIds.isNotEmpty()) {
                "$newPendingRoomIds,${roomSummary.l()}"
            } else {
                roomSummary.l()
            }
            AppConfig.setPendingRoomIds(newPendingRoomIds)
            reloadSelectedIds()
            roomData.getValue()?.let {
                refreshRoomWraps(owner, it)
            }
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
                if (userIds[0] == session.g()) {
                    error.postValue(Throwable(BaseModule.getContext().getString(R.string.cannot_chat_with_yourself)))
                    activity.dismiss()
                    return
                }
                chatService!!.createDirectRoom(userIds[0], isE2E, callback)
            } else {
                chatService!!.createMultiUserRoom(userIds, callback)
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
            error.postValue(Throwable(BaseModule.getContext().getString(R.string.select_person_is_empty)))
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
        session.a(roomId, null, emptyList(), OpenRoomCallback(this, roomId))
    }

    fun leaveRoom(roomId: String) {
        loading.postValue(true)
        session.b(roomId)?.a(null as String?, StopLoadingCallback(this))
    }

    fun reloadSelectedIds() {
        pendingRoomIds.clear()
        val pendingRoomIdStr = AppConfig.getPendingRoomIds()
        pendingRoomIds.addAll(pendingRoomIdStr.split(","))
    }

    val storeName = "each_chat"

    private fun importKeys(cypherData: String) {
        try {
            val stream = ByteArrayInputStream(q.g.a.a.b.b.e.i_2.a(cypherData))
            stream.use {
                val keys = session.a(it, storeName) as Map<String, String>?
                val crossSigningService = session.d().g()
                val trusted = crossSigningService.a(
                    keys?.get("m.cross_signing.master"),
                    keys?.get("m.cross_signing.user_signing"),
                    keys?.get("m.cross_signing.self_signing")
                )
                if (q.g.a.a.b.b.e.n_2.a(trusted)) {
                    val deviceId = session.i().b()
                    if (deviceId != null) {
                        session.d().g().b(deviceId, ObjectSigner())
                    }
                } else {
                    error.postValue(Throwable(BaseModule.getContext().getString(R.string.error_failed_to_import_keys)))
                }
                tentativeRestoreBackup(keys)
                loading.postValue(false)
            }
        } catch (failure: Throwable) {
            error.postValue(Throwable(failure.localizedMessage ?: BaseModule.getContext().getString(R.string.unexpected_error)))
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
                    session.d().d().a(ResumeOnResultCallback(continuation))
                }

                if (keysBackupVersion == null) {
                    return@launch
                }

                suspendCoroutine<q.g.a.a.b.b.g.g_2> { continuation ->
                    session.d().d().a(
                        keysBackupVersion,
                        q.g.a.a.b.b.f.d.b_2.a(q.g.a.a.b.b.e.i_2.a(recoveryKey)),
                        null,
                        null,
                        null,
                        ResumeOnCompleteCallback(continuation)
                    )
                }

                suspendCoroutine<Unit> { continuation ->
                    session.d().d().a(keysBackupVersion, true, ResumeOnFinishCallback(continuation))
                }
            } catch (t: Throwable) {
                Logger.e("Backup", "## Failed to restore backup after SSSS recovery")
            }
        }
    }

    fun toggleFavourite(roomSummary: RoomSummary) {
        loading.postValue(true)
        val room = session.b(roomSummary.l())
        if (room == null) {
            loading.postValue(false)
            error.postValue(Throwable("room is null"))
            return
        }
        val callback = TopRoomCallback(this, roomSummary)
        if (roomSummary.r()) {
            room.e("m.favourite", callback)
        } else {
            room.a("m.favourite", 0.5, callback)
        }
    }

    fun markAsRead(roomSummary: RoomSummary) {
        loading.postValue(true)
        val room = session.b(roomSummary.l())
        if (room == null) {
            loading.postValue(false)
            error.postValue(Throwable("room is null"))
            return
        }
        room.a(ReadService.MarkAsReadParams.BOTH, StopLoadingAltCallback(this))
    }

    fun toggleLowPriority(roomSummary: RoomSummary) {
        loading.postValue(true)
        val room = session.b(roomSummary.l())
        if (room == null) {
            loading.postValue(false)
            error.postValue(Throwable("room is null"))
            return
        }
        val callback = LowPriorityCallback(this, roomSummary)
        if (roomSummary.s()) {
            room.e("m.lowpriority", callback)
        } else {
            room.a("m.lowpriority", 0.5, callback)
        }
    }
}
