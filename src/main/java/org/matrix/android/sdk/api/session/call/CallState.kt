package org.matrix.android.sdk.api.session.call

import org.webrtc.PeerConnection

/** Where a call stands, from the first invite to its end. */
sealed class CallState {
    /** Not started yet. */
    object Idle : CallState()

    /** Outgoing: the invite is sent and the other side's phone rings. */
    object Dialing : CallState()

    /** Incoming: the invite arrived and rings here. */
    object LocalRinging : CallState()

    /** The call was accepted and is being set up. */
    object Answering : CallState()

    /** Both sides agreed; the media connection is in this state. */
    data class Connected(val iceConnectionState: PeerConnection.PeerConnectionState) : CallState()

    /** Hung up, declined or failed. */
    object Terminated : CallState()
}
