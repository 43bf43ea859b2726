package ai.ralnerel.eachchat.android.user.model

import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum

/** A presence as the server names it ("online", ...) to its PresenceEnum (used by HomeDrawerFragment). */
object PresenceMapper {
    fun fromValue(value: String): PresenceEnum? = PresenceEnum.values().firstOrNull { it.value == value }
}
