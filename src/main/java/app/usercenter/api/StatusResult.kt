/*
 * Presence payload for the Matrix presence endpoints, with helpers that map the raw presence
 * string onto PresenceEnum and build an update body.
 */
package app.usercenter.api

import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum

data class StatusResult(
        var presence: String?,
        var last_active_ago: Int?,
        var status_msg: String?,
        var currently_active: Boolean?) {
    fun getPresenceEnum(): PresenceEnum {
        return parsePresence(presence)
    }

    fun getStatusMsg(): String? {
        return status_msg
    }

    companion object {
        /**
         * Any value other than the Online or Offline strings, including null or an unknown state,
         * maps to Unavailable.
         */
        fun parsePresence(presence: String?): PresenceEnum {
            return if (presence == PresenceEnum.Online.value)
                PresenceEnum.Online
            else if (presence == PresenceEnum.Offline.value)
                PresenceEnum.Offline
            else
                PresenceEnum.Unavailable
        }

        /**
         * Sets only presence and the message, leaving last_active_ago and currently_active null.
         */
        fun create(presence: String, statusMsg: String?): StatusResult {
            return StatusResult(presence, null, statusMsg, null)
        }
    }
}
