/*
 * Implements the routed room service: it opens or creates direct chats, creates group and
 * private-chat rooms with names built from member display names, renders event summaries, supplies
 * the room list comparator and starts calls. Each room operation reads the current session from
 * SessionManager and reports through the given MatrixCallback, returning null whenever it answers
 * early and the SDK's Cancelable only when a room creation request is sent. Direct chats also
 * consult RoomConstants.CREATE_DIRECT_ROOMS, a shared list of requested direct rooms keyed by
 * matrix id, so a repeated request for the same user is answered from that list instead of always
 * creating another room.
 */
package app.attachment

import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import android.content.Context
import android.text.TextUtils
import app.chat.render.EventRenderFactory
import app.chat.home.RoomSummaryComparator
import app.base.TextHolder
import app.contacts.dao.ContactsRepository
import app.crypto.keyshare.SessionManager
import app.resources.RoomConstants
import app.resources.AppGlobals
import app.contacts.store.UserStoreHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.promeg.pinyinhelper.Pinyin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomDirectoryVisibility
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.RoomSummaryQueryParams
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams
import org.matrix.android.sdk.api.util.Cancelable
import java.util.Comparator

@Route(path = "/room/service", name = "Room Service")
class RoomServiceImpl : EachChatRoomService {
    /**
     * Stays null until init gets a non-null context; until then updateLastSeenTs does nothing.
     */
    private var store: ContactsRepository? = null

    override fun init(context: Context?) {
        if (context != null) {
            store = ContactsRepository.getInstance()
        }
    }

    override fun startDirectChat(
        matrixId: String?,
        isE2E: Boolean,
        callback: MatrixCallback<in String>
    ): Cancelable? {
        if (matrixId.isNullOrEmpty()) {
            callback.onFailure(Throwable("matrixId is null"))
            return null
        }
        var session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()
        if (session == null) {
            callback.onFailure(Throwable("session is null"))
            return null
        }
        if (matrixId == session.myUserId) {
            callback.onFailure(
                Throwable(
                    AppGlobals.getAppContext().getString(StringRes.cannot_chat_with_yourself)
                )
            )
            return null
        }
        // Only joined and invited rooms are searched, so a direct room the user has left is never
        // reused.
        val roomQuery: RoomSummaryQueryParams = roomSummaryQueryParams {
            memberships = listOf(Membership.JOIN, Membership.INVITE)
        }
        val rooms: List<RoomSummary> = session.getRoomSummaries(
            roomQuery
        )

        var find: String = ""
        var isJoin = false
        // A match needs a direct room whose first other member is matrixId and whose encryption
        // equals isE2E; an encrypted room never satisfies a plain request and a plain room never
        // satisfies an encrypted one.
        for (room in rooms) {
            // isJoin is set before the skip checks, so after a break it describes the matched
            // room; when nothing matches its value is not read.
            isJoin = room.membership == Membership.JOIN
            if (!room.isDirect || room.otherMemberIds.isEmpty()) continue
            if (isE2E && room.isEncrypted) {
                if (room.otherMemberIds[0] == matrixId) {
                    find = room.roomId
                    break
                }
            } else if (!isE2E && !room.isEncrypted) {
                if (room.otherMemberIds[0] == matrixId) {
                    find = room.roomId
                    break
                }
            }
        }
        if (find.length > 0) {
            // A room the user is only invited to is not opened: the caller gets a failure and the
            // invite screen is opened for that room.
            if (!isJoin) {
                callback.onFailure(Throwable(AppGlobals.getAppContext().getString(StringRes.join_room_first)))
                ARouter.getInstance().build("/room/invite")
                    .withString("key_room_id", find).navigation()
                return null
            }
            callback.onSuccess(find)
            // Within this method the last-seen time is only updated when an existing joined room
            // is reused.
            updateLastSeenTs(matrixId)
            return null
        } else {
            // No joined or invited room matched, so the shared list is checked next; in its
            // entries text holds the matrix id and hint the room id.
            val directRoomEntity =
                RoomConstants.CREATE_DIRECT_ROOMS.find() { it.text == matrixId }
            if (directRoomEntity != null) {
                val roomId = directRoomEntity.hint
                // An entry without a room id counts as a creation still in flight, so a second
                // request fails instead of sending another create request.
                if (roomId == null || roomId.isEmpty()) {
                    callback.onFailure(Throwable("direct room is being created"))
                    return null
                }
                // A direct room was already requested: it is reported when its summary lists other
                // members; else a new one is requested below
                val needJoin = session.getRoom(roomId)?.roomSummary()?.otherMemberIds
                if (!needJoin.isNullOrEmpty()) {
                    callback.onSuccess(roomId)
                    return null
                }
            } else {
                // First request for this user: the entry gets only its text, so a later call sees
                // it as in progress until a hint is set.
                RoomConstants.CREATE_DIRECT_ROOMS.add(
                    TextHolder().also { it.text = matrixId }
                )
            }
        }

        // Reached for a new user or when the recorded room still lists no other members; the
        // request invites only matrixId and marks the room direct.
        val request = CreateRoomParams()
        if (isE2E) {
            request.enableEncryption()
        }
        request.invitedUserIds.add(matrixId);
        request.setDirectMessage()
        return session.createRoom(request, PinyinCallbackWrapper(this, callback, matrixId))
    }

    override fun createGroupRoom(
        groupNameStr: String?,
        matrixIds: List<String>,
        publicDirectory: Boolean,
        isE2E: Boolean,
        preset: CreateRoomPreset,
        callback: MatrixCallback<in String>
    ): Cancelable? {
        val session =
            SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession() ?: run {
                callback.onFailure(Throwable("session is null"))
                return null
            }
        val request = CreateRoomParams()
        if (isE2E) {
            request.enableEncryption()
        }
        request.preset = preset
        if (publicDirectory) {
            request.visibility = RoomDirectoryVisibility.PUBLIC
        } else {
            request.visibility = RoomDirectoryVisibility.PRIVATE
        }
        request.invitedUserIds.addAll(matrixIds)
        request.isDirect = false
        // The creator's own id is dropped so they are never in their own invite list.
        if (request.invitedUserIds.contains(session.myUserId)) {
            request.invitedUserIds.remove(session.myUserId)
        }
        // A name made only of spaces trims to empty and is then replaced by a generated one.
        var groupName = groupNameStr
        if (!groupName.isNullOrEmpty()) {
            groupName = groupName.trim()
        }
        // Example: invitees named Wang and Li plus the own name Zhao are sorted with
        // MemberNameComparator and joined with 、; when the joined text is empty the localized
        // empty string is used.
        if (groupName.isNullOrEmpty()) {
            // No usable group name: build one from the sorted member names
            val sb = StringBuilder()
            val memberNames = mutableListOf<String>()
            for (memberId in request.invitedUserIds) {
                val name = resolveDisplayName(session, memberId)
                if (name.length > 0) {
                    memberNames.add(name)
                }
            }
            memberNames.add(resolveDisplayName(session, session.myUserId))
            memberNames.sortWith(MemberNameComparator(this))
            for ((index, element) in memberNames.withIndex()) {
                sb.append(if (index == 0) element else "、" + element)
            }
            val temp = sb.toString()
            request.name = if (temp.isEmpty()) AppGlobals.getAppContext().getString(StringRes.empty) else sb.toString()
        } else {
            request.name = groupName
        }
        return session.createRoom(request, callback)
    }

    /**
     * Returns # for an empty name, otherwise the pinyin of its first character only.
     */
    fun sectionKey(name: String): String {
        return if (TextUtils.isEmpty(name)) "#" else Pinyin.toPinyin(name[0])
    }

    /**
     * True when py is non-empty and its first character is an ASCII letter; the rest of the string
     * may be anything.
     */
    fun startsWithLetter(py: String): Boolean {
        return !TextUtils.isEmpty(py) && py.matches(("^[a-zA-Z][\\s\\S]*").toRegex());
    }

    override fun renderEventText(context: Context, event: Event): String {
        val render = EventRenderFactory.createRender(event)
        return render.buildSummary(context, event)
    }

    override fun getRoomComparator(): Comparator<RoomSummary> {
        return RoomSummaryComparator()
    }

    /**
     * Returns false without dialing while another call is current. Otherwise only the last id in
     * otherMemberIds is called, and true is returned even when the list is null or empty and no
     * call was placed.
     */
    override fun startCall(roomId: String, otherMemberIds: List<String?>?, isVideo: Boolean): Boolean {
        val mgr = WebRtcPeerConnectionManager.getInstance()
        if (mgr.currentCall != null) {
            return false
        }
        otherMemberIds?.lastOrNull()?.let {
            mgr.startOutgoingCall(roomId, it, isVideo)
        }
        return true
    }

    override fun createPrivateChatRoom(
        matrixIds: List<String>,
        callback: MatrixCallback<in String>
    ): Cancelable? {
        val session =
            SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession() ?: run {
                callback.onFailure(Throwable("session is null"))
                return null
            }
        val request = CreateRoomParams()
        request.invitedUserIds.addAll(matrixIds)
        request.isDirect = false
        // Uses the private-chat preset with isDirect false; unlike createGroupRoom, no encryption
        // or directory visibility is set.
        request.preset = CreateRoomPreset.PRESET_PRIVATE_CHAT
        if (request.invitedUserIds.contains(session.myUserId)) {
            request.invitedUserIds.remove(session.myUserId)
        }
        // Example: own name Zhao and invitees Wang, Li and Sun give Zhao、Wang、Li followed by the
        // et string; invitees whose names resolve empty are skipped but still count toward the
        // index.
        var name = resolveDisplayName(session, session.myUserId)
        // Only the first two other members are named; the rest is abbreviated
        for ((index, memberId) in request.invitedUserIds.withIndex()) {
            if (index == 2) {
                name = name + AppGlobals.getAppContext().getString(StringRes.et)
                break
            }
            var temp = resolveDisplayName(session, memberId)
            if (temp.length > 0) {
                name = if (name.isNullOrEmpty()) temp else "${name}、${temp}"
            }
        }
        // Empty only when the own name and every examined invitee name resolve empty.
        if (name.isNullOrEmpty()) {
            name = AppGlobals.getAppContext().getString(StringRes.empty)
        }
        request.name = name
        return session.createRoom(request, callback)
    }

    /**
     * Prefers the name from the user store, then the session user's display name, and otherwise
     * returns an empty string, which the callers treat as no name.
     */
    fun resolveDisplayName(session: Session, matrixId: String): String {
        val orgUser = UserStoreHelper.getBasicUserByMatrixId(matrixId)
        orgUser?.let {
            return orgUser.name;
        }
        var matrixUser = session.getUser(matrixId)
        matrixUser?.let {
            return matrixUser.displayName ?: "";
        }
        return "";
    }

    fun updateLastSeenTs(matrixId: String) {
        // Runs on the IO dispatcher in GlobalScope, so the caller is not blocked and the write is
        // not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            store?.updateLastSeen(matrixId, System.currentTimeMillis())
        }
    }
}
