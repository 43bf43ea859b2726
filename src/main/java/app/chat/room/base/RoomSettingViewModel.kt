/*
 * Holds the current user's power-level state for one room and answers permission questions from
 * it. observePowerLevels must be called first, because its observer fills powerLevelsContent,
 * powerLevelsHelper and userRole. Until then, every can check and isAdmin return false, and
 * getMyPowerLevel returns 0. Each check compares the role's numeric value with the level that the
 * content requires.
 */
package app.chat.room.base

import app.base.BaseViewModel
import app.resources.AppGlobals
import app.crypto.keyshare.SessionManager
import androidx.lifecycle.LifecycleOwner
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.powerlevels.PowerLevelsHelper
import org.matrix.android.sdk.api.session.room.powerlevels.Role

open class RoomSettingViewModel : BaseViewModel() {

    /**
     * Null when no session is current. Both observePowerLevels and RoomPowerLevelsObserver force
     * it non-null.
     */
    val repository =
        SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
    var powerLevelsContent: PowerLevelsContent? = null
    var powerLevelsHelper: PowerLevelsHelper? = null
    var userRole: Role? = null

    /**
     * Throws if there is no session or if getRoom returns null, because that result is forced with
     * !!.
     */
    fun observePowerLevels(owner: LifecycleOwner, roomId: String) {
        //observe power levels changes
        repository?.getRoom(roomId)!!
                .getStateEventLive("m.room.power_levels", QueryStringValue.NoCondition)
                .observe(owner, RoomPowerLevelsObserver(this))
    }

    /**
     * An event type with no entry in the events map is refused; it does not fall back to a default
     * level. For example, if m.room.name maps to 50, a role of value 50 passes and a role of value
     * 0 fails.
     */
    fun canSendEventType(eventType: String): Boolean {
        if (userRole == null || powerLevelsContent == null) {
            return false
        }
        val pl = powerLevelsContent ?: return false
        if (!pl.events.containsKey(eventType)) {
            return false
        }
        val required = pl.events[eventType]!!
        return userRole!!.value >= required
    }

    fun canChangeAvatar(): Boolean {
        return canSendEventType("m.room.avatar")
    }

    fun canChangeName(): Boolean {
        return canSendEventType("m.room.name")
    }

    fun canChangeCanonicalAlias(): Boolean {
        return canSendEventType("m.room.canonical_alias")
    }

    fun canChangeHistoryVisibility(): Boolean {
        return canSendEventType("m.room.history_visibility")
    }

    fun canChangeEncryption(): Boolean {
        return canSendEventType("m.room.encryption")
    }

    /**
     * Role Role.Admin may change the topic even when m.room.topic has no entry.
     */
    fun canChangeTopic(): Boolean {
        return userRole == Role.Admin || canSendEventType("m.room.topic")
    }

    fun canChangePowerLevels(): Boolean {
        // Both the m.room.power_levels level and the m.room.encryption level must be met.
        return canSendEventType("m.room.power_levels") && canChangeEncryption()
    }

    fun canInviteUsers(): Boolean {
        if (userRole == null || powerLevelsContent == null) {
            return false
        }

        // Reads the invite level straight from the content, with no events-map lookup. The same
        // pattern is used for kick, ban and redact below.
        return userRole!!.value >= powerLevelsContent!!.invite
    }

    fun canKickUsers(): Boolean {
        if (userRole == null || powerLevelsContent == null) {
            return false
        }

        return userRole!!.value >= powerLevelsContent!!.kick
    }

    fun canBanUsers(): Boolean {
        if (userRole == null || powerLevelsContent == null) {
            return false
        }

        return userRole!!.value >= powerLevelsContent!!.ban
    }

    fun canRedactEvents(): Boolean {
        if (userRole == null || powerLevelsContent == null) {
            return false
        }

        return userRole!!.value >= powerLevelsContent!!.redact
    }

    fun canRemoveOwnEvents(): Boolean {
        if (userRole == null || powerLevelsContent == null) {
            return false
        }

        // Uses the same redact level as canRedactEvents, so the two checks always return the same
        // result.
        return userRole!!.value >= powerLevelsContent!!.redact
    }

    /**
     * Needs only a role, not content, and compares it against the level of Role.Admin.
     */
    fun isAdmin(): Boolean {
        if (userRole == null) {
            return false
        }

        return userRole!!.value >= Role.Admin.value
    }

    /**
     * Returns 0 when no role is known yet.
     */
    fun getMyPowerLevel(): Int {
        if (userRole == null) {
            return 0
        }

        return userRole!!.value
    }
}
