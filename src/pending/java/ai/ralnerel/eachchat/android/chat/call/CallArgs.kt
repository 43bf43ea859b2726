package ai.ralnerel.eachchat.android.chat.call

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so it can be passed as an intent extra; callId may be null.
 */
@Parcelize
data class CallArgs(
        val roomId: String, val callId: String?, val participantUserId: String,
        val isIncomingCall: Boolean, val isVideoCall: Boolean
) : Parcelable
