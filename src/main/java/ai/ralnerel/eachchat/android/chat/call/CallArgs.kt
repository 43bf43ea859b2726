/*
 * Carries a call's room, call id, other participant, incoming flag and video flag through Android
 * intents by writing them to a Parcel by hand and reading them back in the same order.
 */
package ai.ralnerel.eachchat.android.chat.call

import android.os.Parcel
import android.os.Parcelable

data class CallArgs(
        val roomId: String, val callId: String?, val participantUserId: String,
        val isIncomingCall: Boolean, val isVideoCall: Boolean
) : Parcelable {
    // The build has no Parcelize plugin: the parcel holds the properties in this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringArray(arrayOf(roomId, callId, participantUserId))
        dest.writeBooleanArray(booleanArrayOf(isIncomingCall, isVideoCall))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CallArgs> {
        override fun createFromParcel(source: Parcel): CallArgs {
            val s = source.createStringArray()!!
            // The two-slot buffer must match the two booleans written above.
            val b = BooleanArray(2).also { source.readBooleanArray(it) }
            // Only callId may come back null here.
            return CallArgs(s[0]!!, s[1], s[2]!!, b[0], b[1])
        }

        override fun newArray(size: Int) = arrayOfNulls<CallArgs>(size)
    }
}
