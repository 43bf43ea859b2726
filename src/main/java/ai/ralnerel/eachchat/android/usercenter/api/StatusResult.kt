/*
 * Models the presence status exchanged with the status endpoints, and maps its raw presence string
 * onto PresenceEnum.
 */
package ai.ralnerel.eachchat.android.usercenter.api

data class StatusResult(
    var presence: String?,
    var last_active_ago: Int?,
    var status_msg: String?,
    var currently_active: Boolean?
) {
    fun getPresenceEnum(): PresenceEnum {
        return presenceEnum(presence)
    }

    companion object {
        /**
         * Null, or any string other than the Online and Offline values (such as "busy"), yields
         * Unavailable.
         */
        fun presenceEnum(presence: String?): PresenceEnum {
            return when (presence) {
                PresenceEnum.Online.value -> {
                    PresenceEnum.Online
                }
                PresenceEnum.Offline.value -> {
                    PresenceEnum.Offline
                }
                else -> {
                    PresenceEnum.Unavailable
                }
            }
        }

        /**
         * Only presence and message are set; last_active_ago and currently_active stay null.
         */
        fun from(presence: String, status_msg: String?): StatusResult {
            return StatusResult(
                presence, null, status_msg, null
            )
        }
    }
}
