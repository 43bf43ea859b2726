/*
 * Searches one room's active members by keyword and lets the caller change a member's power level
 * or kick them, with outcomes reported through LiveData. initRoom must run first because it
 * resolves the room and starts power level observation. While the room is null, search posts an
 * empty result and the edits return at once. Power level changes edit the shared
 * powerLevelsContent in place before sending it, and roll the edit back on failure.
 */
package ai.ralnerel.eachchat.android.chat.room.member.search

import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberBean
import ai.ralnerel.eachchat.android.chat.room.setting.RoomPermissionModel
import ai.ralnerel.eachchat.android.kt.getUserAvatar
import ai.ralnerel.eachchat.android.kt.getUserDisplayName

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.session.room.powerlevels.Role
import org.matrix.android.sdk.internal.di.MoshiProvider

class SearchMemberViewModel : RoomPermissionModel() {

    /**
     * Stays null until initRoom runs, and also if the session has no room with that id.
     */
    var room: Room? = null
    /**
     * Kept so that a new search, or clearing the model, can cancel the search job.
     */
    var searchJob: Job? = null

    /**
     * Null means no results, either from an empty keyword or a missing room.
     */
    val searchValue = MutableLiveData<List<RoomMemberBean>>()

    val action = MutableLiveData<SearchAction>()

    fun initRoom(owner: LifecycleOwner, roomId: String) {
        room = Service.session.getRoom(roomId)
        observePowerLevel(owner, roomId)
    }

    fun searchMember(keyword: String) {
        searchJob?.cancel()

        if (room == null || TextUtils.isEmpty(keyword)) {
            searchValue.postValue(null)
            return
        }
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // The keyword is matched, ignoring case, in both display name and user ID, among
            // active memberships only.
            val params = RoomMemberQueryParams(
                displayName = QueryStringValue.Contains(keyword, QueryStringValue.Case.INSENSITIVE),
                memberships = Membership.activeMemberships(),
                userId = QueryStringValue.Contains(keyword, QueryStringValue.Case.INSENSITIVE),
                userIdMemberShip =true
            )
            var roomMember = room!!.getRoomMembers(params)
            // The list is sorted by the summary's raw display name, not the fallback name from
            // getUserDisplayName, so members with a null name come first.
            val sortRoomMember: Sequence<RoomMemberSummary> = roomMember.asSequence().sortedBy { it.displayName }
            val transform = sortRoomMember.map {
                // Every member gets the Default role until a power levels helper is available.
                var role: Role = Role.Default
                powerLevelsHelper?.let { helper ->
                    role = helper.getUserRole(it.userId)
                }
                return@map RoomMemberBean(
                    roomMemberSummary = it,
                    role = role,
                    avatarUrl = it.avatarUrl.getUserAvatar(it.userId),
                    displayName = it.displayName.getUserDisplayName(it.userId)
                )
            }
            val toMutableList = transform.toMutableList()
            this@SearchMemberViewModel.searchValue.postValue(toMutableList)
        }
    }

    //更新用户权限
    fun updatePowerLevelsAccess(bean: RoomMemberBean, levels: Int) {
        if (room == null) return
        loading.postValue(true)
        // This is the shared content object, changed in place, so the body sent below carries the
        // new level. It must already be loaded, or the !! throws.
        val createCurrentLevels = powerLevelsContent!!
        // Saved for rollback. Null means the user had no explicit entry, so failure removes the
        // key again.
        val previousLevel = createCurrentLevels.users[bean.roomMemberSummary.userId]
        createCurrentLevels.users[bean.roomMemberSummary.userId] = levels

        room!!.sendStateEvent(
            eventType = EventType.STATE_ROOM_POWER_LEVELS,
            stateKey = null,
            body = MoshiProvider.providesMoshi()
                .adapter(PowerLevelsContent::class.java)
                .toJsonValue(powerLevelsContent) as Map<String, Any>,
            callback = object : MatrixCallback<Unit> {
                override fun onSuccess(data: Unit) {
                    super.onSuccess(data)
                    loading.postValue(false)
                    // The bean shown in the list is given the new role directly.
                    bean.role = Role.fromValue(levels, 0)
                    //拿到最新的PowerLevels,回调刷新列表
                    action.postValue(SearchAction.RefreshAction("update PowerLevels"))
                }

                override fun onFailure(failure: Throwable) {
                    super.onFailure(failure)
                    // For example, if the level was 50 and 100 was sent, failure sets the entry
                    // back to 50.
                    if (previousLevel == null) {
                        createCurrentLevels.users.remove(bean.roomMemberSummary.userId)
                    } else {
                        createCurrentLevels.users[bean.roomMemberSummary.userId] = previousLevel
                    }
                    loading.postValue(false)
                    error.postValue(failure)
                }
            }
        )
    }

    fun removeMember(bean: RoomMemberBean) {
        if (room == null) return
        loading.postValue(true)
        // Only success tells the view to drop the member. Failure ends the loading state and posts the error.
        room!!.kick(bean.roomMemberSummary.userId, null, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                super.onSuccess(data)
                loading.postValue(false)
                action.postValue(SearchAction.RemoveMemberAction(bean))
            }

            override fun onFailure(failure: Throwable) {
                super.onFailure(failure)
                loading.postValue(false)
                error.postValue(failure)
            }
        })
    }

    override fun onCleared() {
        searchJob?.cancel()
        super.onCleared()
    }
}
