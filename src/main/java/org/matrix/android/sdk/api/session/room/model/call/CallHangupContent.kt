package org.matrix.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.hangup event; the program's calls add whether the call was a video call and how long
 * it lasted (ms).
 */
@JsonClass(generateAdapter = true)
data class CallHangupContent(
        @Json(name = "call_id") val callId: String = "",
        @Json(name = "version") val version: Int = 0,
        @Json(name = "reason") val reason: Reason? = null,
        @Json(name = "is_video") val isVideo: Boolean? = null,
        @Json(name = "duration") val duration: Long = 0
) {
    enum class Reason {
        @Json(name = "ice_failed") ICE_FAILED,
        @Json(name = "invite_timeout") INVITE_TIMEOUT,
        @Json(name = "user_hangup") USER_HANGUP,
        @Json(name = "user_busy") USER_BUSY
    }
}
