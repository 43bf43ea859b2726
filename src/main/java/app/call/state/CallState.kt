/*
 * Closed set of call screen states and events; only ConnectionTimeout and ShowSoundDeviceChooser
 * carry data, the rest are singletons compared by identity.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallAudioManager
import org.matrix.android.sdk.api.session.call.TurnServerResponse

sealed class CallState {

    object IdleState : CallState()

    object ConnectedState : CallState()

    /**
     * turn is null when the TURN server lookup failed.
     */
    data class ConnectionTimeout(val turn: TurnServerResponse?) : CallState()

    object ReconnectingState : CallState()

    object DisconnectedState : CallState()

    data class ShowSoundDeviceChooser(
            val available: List<CallAudioManager.SoundDevice>,
            val current: CallAudioManager.SoundDevice
    ) : CallState()

}
