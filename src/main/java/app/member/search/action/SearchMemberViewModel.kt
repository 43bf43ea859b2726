/*
 * Searches a room's active members for a keyword and carries out role changes and removals on
 * them. bindRoom must run first: while room is null, a search posts null and the other actions
 * return early. Results go out through membersLiveData; changes set loading and finish in their
 * callbacks, which post to loading, error and actionsLiveData.
 */
package app.member.search.action

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.getAvatarUrl
import app.base.getContactName
import app.base.getDisplayName
import app.chat.room.base.RoomSettingViewModel
import app.chat.room.member.RoomMemberBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.matrix.android.sdk.api.session.room.powerlevels.Role
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider

class SearchMemberViewModel : RoomSettingViewModel() {

    var room: Room? = null
        private set

    val membersLiveData = MutableLiveData<List<RoomMemberBean>>()
    val actionsLiveData = MutableLiveData<MemberAction>()

    /**
     * Each read asks the room for its LiveData again; it is null until bindRoom has found a room.
     */
    val powerLevelsLiveData: LiveData<Optional<Event>>?
        get() = room?.getStateEventLive("m.room.power_levels", QueryStringValue.NoCondition)

    fun bindRoom(owner: LifecycleOwner, roomId: String) {
        room = repository?.getRoom(roomId)
        observePowerLevels(owner, roomId)
    }

    private var searchJob: Job? = null

    fun searchMember(keyWord: String) {
        searchJob?.cancel()

        // An empty keyword or a missing room clears the results with null instead of searching.
        if (room == null || TextUtils.isEmpty(keyWord)) {
            membersLiveData.postValue(null)
            return
        }

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val query = RoomMemberQueryParams(
                QueryStringValue.NoCondition,
                Membership.activeMemberships(),
                QueryStringValue.NoCondition,
                false
            )
            // All active members are fetched and filtered in memory, so the keyword is matched
            // against contact names rather than by the query.
            val data = room!!.getRoomMembers(query)
                .asSequence()
                .sortedWith(MemberSortComparator())
                .toList()
            val memberBeans = arrayListOf<RoomMemberBean>()
            var inviteCount = 0

            data.forEach {
                val memberName = getContactName(it.displayName, it.userId)
                // This is a case-sensitive substring test: for "an", "Dana" matches but "ANNA"
                // does not.
                if (memberName != null && memberName.contains(keyWord)) {
                    val role = powerLevelsHelper?.getUserRole(it.userId)
                        ?: Role.Default

                    val bean = RoomMemberBean(
                        it,
                        role,
                        getAvatarUrl(it.avatarUrl, it.userId),
                        memberName,
                        getDisplayName(it.userId),
                        it.userId
                    )

                    // Invited members are listed first
                    if (it.membership == Membership.INVITE) {
                        // Inserting after the earlier invites keeps the sorted order among them.
                        memberBeans.add(inviteCount++, bean)
                    } else {
                        // Other members follow all invites in name order: sorted Ann (joined), Bob
                        // (invited), Cal (joined), Dee (invited) gives Bob, Dee, Ann, Cal.
                        memberBeans.add(bean)
                    }
                }
            }

            // A search cancelled during filtering stops here without posting, so its results don't
            // replace those of a newer search.
            ensureActive()
            membersLiveData.postValue(memberBeans)
        }
    }

    fun updatePowerLevel(bean: RoomMemberBean, levels: Int) {
        val room = this.room ?: return
        val content = powerLevelsContent ?: return

        // Loading is set only once the room and cached content are known, so an early return
        // leaves it untouched.
        loading.postValue(true)

        // Edits the cached content in place; does nothing if no power levels were received yet.
        // A failed send puts the previous level back.
        val previousLevel = content.users[bean.roomMemberSummary.userId]
        content.users[bean.roomMemberSummary.userId] = levels

        val moshi = MoshiProvider.providesMoshi()

        val moshiAdapter = moshi.adapter(PowerLevelsContent::class.java)
        // This serialises the object that was just edited, so the event carries the new level plus
        // every other cached entry.
        val powerLevelsMap = moshiAdapter.toJsonValue(powerLevelsContent) as Content

        // The callback gets the same content object, so a failure can undo the edit in place.
        val cb = PowerLevelUpdateCallback(this, levels, bean, content, previousLevel)

        room.sendStateEvent("m.room.power_levels", null, powerLevelsMap, cb)
    }

    fun removeMember(bean: RoomMemberBean) {
        val room = this.room ?: return

        loading.postValue(true)

        // The kick sends no reason; the row is removed only after RemoveMemberCallback reports
        // success.
        room.kick(bean.roomMemberSummary.userId, null, RemoveMemberCallback(this, bean))
    }

    override fun onCleared() {
        searchJob?.cancel()
        super.onCleared()
    }
}
