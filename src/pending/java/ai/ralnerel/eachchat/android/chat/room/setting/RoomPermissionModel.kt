/*
 * Holds the current user's power-level role for one room and answers permission checks against it.
 * observePowerLevel must be called first. Each live update of the room's power-levels state event
 * is parsed into PowerLevelsContent and wrapped in a PowerLevelsHelper to resolve the current
 * user's role, and then an UpdatePowerLevelsEvent is posted. Until both role and content are set,
 * every check returns false and the role value reads as 0.
 */
package ai.ralnerel.eachchat.android.chat.room.setting

import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.powerlevels.PowerLevelsHelper
import org.matrix.android.sdk.api.session.room.powerlevels.Role
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

open class RoomPermissionModel : BaseViewModel() {
    /**
     * Set only by observePowerLevel; null until the first parsable power-levels event arrives.
     */
    var currentUserRole: Role? = null
    var powerLevelsHelper: PowerLevelsHelper? = null
    var powerLevelsContent: PowerLevelsContent? = null

    fun observePowerLevel(owner: LifecycleOwner, roomId: String){
        // Throws if the session has no room with this id.
        val room = Service.session.getRoom(roomId)!!
        room.getStateEventLive(EventType.STATE_ROOM_POWER_LEVELS, QueryStringValue.NoCondition)
            .observe(owner, { t ->
                if (t.get().getClearContent() == null) return@observe
                val adapter = MoshiProvider.providesMoshi()
                    .adapter(PowerLevelsContent::class.java)
                // A parse failure nulls the content but keeps the old helper and role, so checks
                // return false until a valid event arrives.
                powerLevelsContent = try {
                    adapter.fromJsonValue(t.get().getClearContent())
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }
                if (powerLevelsContent == null) return@observe

                powerLevelsHelper = powerLevelsContent?.let {
                    PowerLevelsHelper(
                        it
                    )
                }
                if (powerLevelsHelper == null) return@observe

                currentUserRole =  powerLevelsHelper?.getUserRole(Service.userId)

                // Posted only after content, helper and role have all been refreshed.
                EventBus.getDefault().post(UpdatePowerLevelsEvent())
            })
    }

    fun isCanUpdateRoomAvatar(): Boolean {
        return isHasPermission(EventType.STATE_ROOM_AVATAR)
    }

    fun isCanUpdateRoomName(): Boolean {
        return isHasPermission(EventType.STATE_ROOM_NAME)
    }

    fun isCanUpdateCanonicalAlias(): Boolean {
        return isHasPermission(EventType.STATE_ROOM_CANONICAL_ALIAS)
    }

    fun isCanUpdateHistoryVisibility(): Boolean {
        return isHasPermission(EventType.STATE_ROOM_HISTORY_VISIBILITY)
    }

    fun isCanEnableEncryption(): Boolean {
        return isHasPermission(EventType.STATE_ROOM_ENCRYPTION)
    }

    fun isCanUpdateTopic(): Boolean {
        return isHasPermission(EventType.STATE_ROOM_TOPIC)
    }

    fun isCanUpdateEncryptionControl(): Boolean {
        // Needs both the power-levels and the encryption state permission.
        return isHasPermission(EventType.STATE_ROOM_POWER_LEVELS) && isCanEnableEncryption()
    }

    private fun isHasPermission(eventType: String): Boolean {
        if (currentUserRole == null || powerLevelsContent == null) {
            return false
        }
        // Event types without an explicit level fall back to the state default level
        if (!powerLevelsContent!!.events.containsKey(eventType)) {
            // Example: a role of 50 against a state default of 50, with no entry for the type,
            // gives true.
            return currentUserRole!!.value >= powerLevelsContent!!.stateDefault
        }
        // Example: an explicit entry of 100 overrides the default, so a role of 50 gives false.
        return currentUserRole!!.value >= powerLevelsContent!!.events[eventType]!!
    }

    fun isCanInviteUser(): Boolean {
        if (currentUserRole == null || powerLevelsContent == null) {
            return false
        }
        return currentUserRole!!.value >= powerLevelsContent!!.invite
    }

    fun isCanKickUser(): Boolean {
        if (currentUserRole == null || powerLevelsContent == null) {
            return false
        }
        return currentUserRole!!.value >= powerLevelsContent!!.kick
    }

    fun isCanBanUser(): Boolean {
        if (currentUserRole == null || powerLevelsContent == null) {
            return false
        }
        return currentUserRole!!.value >= powerLevelsContent!!.ban
    }

    fun isCanUpdateJoinRules(): Boolean {
        if (currentUserRole == null || powerLevelsContent == null) {
            return false
        }
        // Join rules and guest access compare against the state default only, ignoring any
        // explicit event entry.
        return currentUserRole!!.value >= powerLevelsContent!!.stateDefault
    }

    fun isCanUpdateGuestAccess(): Boolean {
        if (currentUserRole == null || powerLevelsContent == null) {
            return false
        }
        return currentUserRole!!.value >= powerLevelsContent!!.stateDefault
    }

    fun isAdmin(): Boolean {
        // True only when a role is known and its value reaches the admin level.
        return currentUserRole?.let { it.value >= Role.Admin.value } ?: false
    }

    fun getCurrentRoleValue(): Int {
        // Returns 0 while no role has been resolved.
        return currentUserRole?.value ?: 0
    }
}
