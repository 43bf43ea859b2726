/*
 * Holds what the call screen shows of one call as an immutable data class, so a change is a copy()
 * with the altered fields. The defaults describe a call not yet under way: Idle state, microphone
 * on, video on, front camera, phone as the sound device and no devices offered.
 */
package app.call

import ai.ralnerel.eachchat.android.chat.call.CallAudioManager
import org.matrix.android.sdk.api.util.MatrixItem

/** What the call screen shows of one call. */
data class CallState(
        val callId: String?,
        val roomId: String,
        val isVideoCall: Boolean,
        val callState: org.matrix.android.sdk.api.session.call.CallState = org.matrix.android.sdk.api.session.call.CallState.Idle,
        val otherUserMatrixItem: MatrixItem? = null,
        val isMicMuted: Boolean = false,
        val isVideoEnabled: Boolean = true,
        val isPipHidden: Boolean = false,
        val keepWidgetVisible: Boolean = false,
        val isTurnedToFrontCamera: Boolean = true,
        val canSwitchCamera: Boolean = false,
        val isHdResolution: Boolean = false,
        val soundDevice: CallAudioManager.SoundDevice = CallAudioManager.SoundDevice.PHONE,
        val availableSoundDevices: List<CallAudioManager.SoundDevice> = emptyList()
) {
    /**
     * Computed on each read from callState, so copying with a non-Terminated state makes it false
     * again. Being outside the constructor, it takes no part in equals or hashCode.
     */
    val isEnded get() = callState is org.matrix.android.sdk.api.session.call.CallState.Terminated
}
