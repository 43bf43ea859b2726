/*
 * Loads the joined members of one room for the mention picker and filters them by keyword,
 * publishing RoomMemberBean lists through members. getRoomMembers reads the room's power levels
 * and stores a helper that searchMember later uses for roles, so calling it first gives real roles
 * in search results. Both launch on the main dispatcher in viewModelScope, so every write to
 * members happens on the main thread and stops when the model is cleared.
 */
package app.chat.room.mention

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.getAvatarUrl
import app.base.getContactName
import app.base.getDisplayName
import app.chat.room.base.RoomSettingViewModel
import app.chat.room.member.RoomMemberBean
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.matrix.android.sdk.api.session.room.members.roomMemberQueryParams
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.powerlevels.PowerLevelsHelper
import org.matrix.android.sdk.api.session.room.powerlevels.Role
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class MentionViewModel(roomId: String) : RoomSettingViewModel() {

    /**
     * Holds the running search so that a newer keyword can cancel it, and a slower, older result
     * never overwrites a newer one.
     */
    private var searchJob: Job? = null
    val members = MutableLiveData<List<RoomMemberBean>>()

    /**
     * Resolved once at construction. It is null when there is no current session or the room is
     * unknown, and in that case searchMember publishes null and getRoomMembers does nothing.
     */
    val room: Room? = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?.getRoom(roomId)
    private val comparator = DisplayNameComparator()

    fun searchMember(keyword: String) {
        searchJob?.cancel()
        // An empty keyword or a missing room clears the results by publishing null instead of an
        // empty list.
        if (room == null || TextUtils.isEmpty(keyword)) {
            members.value = null
            return
        }
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            val param = RoomMemberQueryParams(
                QueryStringValue.NoCondition,
                listOf(Membership.JOIN),
                QueryStringValue.NoCondition,
                true)
            // Sorted by raw display name with nulls first, so the matches keep that order in data.
            val roomMemberSummaries = room.getRoomMembers(param)
                .asSequence().sortedWith(NameComparator())
            val data = ArrayList<RoomMemberBean>()
            roomMemberSummaries.forEach {
                val name = getContactName(it.displayName, it.userId)
                // Matching is a case-sensitive substring test on the contact name: keyword "an"
                // matches "Dan" but not "ANN". Members without a name are skipped.
                if (name != null && name.contains(keyword)) {
                    var userRole: Role = Role.Default
                    // Role stays Default until getRoomMembers has set powerLevelsHelper.
                    powerLevelsHelper?.let { helper -> userRole = helper.getUserRole(it.userId) }
                    data.add(RoomMemberBean(it, userRole, getAvatarUrl(it.avatarUrl, it.userId), name, getDisplayName(it.userId), it.userId))
                }
            }
            members.value = data
        }
    }

    fun getRoomMembers(owner: LifecycleOwner) {
        room ?: return
        viewModelScope.launch(Dispatchers.Main) {
            val event = room.getStateEvent("m.room.power_levels", QueryStringValue.NoCondition)
            event?.content?.let {
                // A malformed power levels body is logged and leaves powerLevelsContent null, so
                // no helper is built.
                powerLevelsContent = try {
                    MoshiProvider.providesMoshi().adapter(PowerLevelsContent::class.java).fromJsonValue(it)
                }catch (e: Exception) {
                    Timber.e(e,"To model failed : $e")
                    null
                }
                powerLevelsContent?.let {
                    powerLevelsHelper = PowerLevelsHelper(it)
                    powerLevelsHelper?.let { helper ->
                        userRole = helper.getUserRole(repository?.myUserId!!)
                    }
                }
            }
            // Unlike the search query, this one only takes members whose display name is not
            // empty.
            val roomMemberQueryParams =
                roomMemberQueryParams {
                    displayName = QueryStringValue.IsNotEmpty
                    memberships = (listOf(Membership.JOIN))
                }
            val roomMemberSummaries = room.getRoomMembers(roomMemberQueryParams)
            val data = ArrayList<RoomMemberBean>()
            val strangerData = ArrayList<RoomMemberBean>()
            val managerList = ArrayList<RoomMemberBean>()
            // Admins go to the top, moderators follow them, everyone else is sorted by name below
            roomMemberSummaries.sortedWith(MemberSummaryComparator()).forEach {
                // The current user is left out of the list.
                if (it.userId == repository?.myUserId) return@forEach
                val aUrl = getAvatarUrl(it.avatarUrl, it.userId)
                val name = getContactName(it.displayName, it.userId)
                powerLevelsHelper?.let { helper ->
                    helper.getUserRole(it.userId)?.also { userRole ->
                        if (userRole == Role.Admin) {
                            val title = getDisplayName(it.userId)
                            // Inserting at index 0 puts each later admin before the earlier ones,
                            // so admins end up in reverse sorted order while moderators keep the
                            // sorted order.
                            managerList.add(0, RoomMemberBean(it, userRole, aUrl, name, title, it.userId))
                        } else if (userRole == Role.Moderator) {
                            val title = getDisplayName(it.userId)
                            managerList.add(RoomMemberBean(it, userRole, aUrl, name, title, it.userId))
                        } else {
                            val disPlayName = getDisplayName(it.userId)
                            strangerData.add(RoomMemberBean(it, userRole, aUrl, name, disPlayName, it.userId))
                        }
                    }
                }
            }
            data.addAll(managerList)
            // The remaining members are re-sorted by lowercase pinyin with nameless members last,
            // and the list is then published.
            data.addAll(strangerData.sortedWith(comparator))
            members.value = data
        }
    }

    /**
     * Passes roomId into the model. The unchecked cast assumes that modelClass is
     * MentionViewModel.
     */
    class ViewModelFactory(private val roomId: String) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) = MentionViewModel(roomId) as T
    }

}
