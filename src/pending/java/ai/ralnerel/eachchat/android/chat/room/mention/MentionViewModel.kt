/*
 * Loads the joined members of one room for a mention picker and publishes them as a list.
 * getRoomMembers runs on the IO dispatcher. It first parses the room's power-levels state into the
 * inherited permission fields, then queries joined members whose display name is not empty. It
 * sorts those members and wraps each in a RoomMemberBean tagged with its role. Observers receive
 * the result through the members LiveData.
 */
package ai.ralnerel.eachchat.android.chat.room.mention

import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberBean
import ai.ralnerel.eachchat.android.chat.room.setting.RoomPermissionModel
import ai.ralnerel.eachchat.android.kt.getUserAvatar

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.members.roomMemberQueryParams
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.powerlevels.PowerLevelsHelper
import org.matrix.android.sdk.api.session.room.powerlevels.Role
import org.matrix.android.sdk.internal.di.MoshiProvider

import timber.log.Timber

class MentionViewModel(roomId: String) : RoomPermissionModel() {
    /**
     * Null when the session has no room with this id; getRoomMembers then returns at once and
     * members never receives a value.
     */
    val room: Room? = Service.session.getRoom(roomId)
    val members = MutableLiveData<List<RoomMemberBean>>()

    fun getRoomMembers(owner: LifecycleOwner) {
        if (room == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Power levels are read before the member query because each member's role below comes
            // from powerLevelsHelper.
            val powerLevelsEvent = room.getStateEvent(EventType.STATE_ROOM_POWER_LEVELS, QueryStringValue.NoCondition)
            powerLevelsEvent?.clearContent?.let {
                val type = MoshiProvider.providesMoshi().adapter(PowerLevelsContent::class.java)
                // A parse failure is logged and leaves powerLevelsContent null, so
                // powerLevelsHelper and currentUserRole keep whatever values they already held.
                powerLevelsContent = try {
                    type.fromJsonValue(it)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }
                powerLevelsContent?.let {
                    powerLevelsHelper = PowerLevelsHelper(it)
                    powerLevelsHelper?.let {
                        currentUserRole = powerLevelsHelper!!.getUserRole(Service.userId)
                    }
                }
            }
            val roomMemberQueryParams = roomMemberQueryParams {
                this.displayName = QueryStringValue.IsNotEmpty
                this.memberships = listOf(Membership.JOIN)
            }
            val roomMembers = room.getRoomMembers(roomMemberQueryParams)

            // Orders by String.compareTo, which is case-sensitive: "Zoe" sorts before "adam"
            // because uppercase letters have lower code points. A member with no display name is
            // placed before one that has it.
            val sortedMembers = roomMembers.sortedWith(Comparator { o1, o2 ->
                o1.displayName?.let { displayName1 ->
                    o2.displayName?.let { displayName2 ->
                        return@Comparator displayName1.compareTo(displayName2)
                    } ?: return@Comparator 1
                } ?: return@Comparator -1
            })

            val values = mutableListOf<RoomMemberBean>()
            // If powerLevelsHelper is null, no member is added and an empty list is posted.
            for (member in sortedMembers) {
                val avatarUrl = getUserAvatar(member.avatarUrl, member.userId)
                val name = member.displayName

                // Admins and moderators go to the top of the list
                powerLevelsHelper?.getUserRole(member.userId)?.let {
                    if (it == Role.Admin || it == Role.Moderator) {
                        // Inserting each at index 0 reverses their sorted order: admins Ann then
                        // Bob end up as Bob, Ann, while everyone after them keeps alphabetical
                        // order.
                        values.add(0, RoomMemberBean(member, it, avatarUrl, name))
                    } else {
                        values.add(RoomMemberBean(member, it, avatarUrl, name))
                    }
                }
            }

            // postValue is needed because this runs on an IO thread; LiveData hands the value to
            // observers on the main thread.
            members.postValue(values)
        }
    }

    class ViewModelFactory(private val roomId: String) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a MentionViewModel, so the unchecked cast holds
            // only when that class is requested.
            return MentionViewModel(roomId) as T
        }

    }
}
