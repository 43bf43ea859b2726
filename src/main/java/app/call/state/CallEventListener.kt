/*
 * Turns peer connection manager events into view model updates: each handler reads the manager's
 * current settings, copies them into the view model's call state and posts ConnectedState so the
 * view redraws, while a cleared call posts IdleState instead.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallAudioManager
import ai.ralnerel.eachchat.android.chat.call.CameraType
import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import timber.log.Timber

class CallEventListener(private val viewModel: CallViewModel) : WebRtcPeerConnectionManager.Listener {
    override fun onCallChanged(call: org.matrix.android.sdk.api.session.call.MxCall?) {
        // Only a cleared call is acted on; a non-null change is ignored here.
        if (call == null) {
            viewModel.viewEvents.postValue(CallState.IdleState)
        }
    }

    override fun onVideoSettingsChanged() {
        with(WebRtcPeerConnectionManager.get()) {
            // When no call state exists yet, the safe call leaves it null and nothing is copied,
            // yet ConnectedState is still posted.
            viewModel.callState = viewModel.callState?.copy(
                    isMicMuted = isMuted,
                    isHdResolution = captureFormat is VideoResolution.HdResolution)
        }
        viewModel.viewEvents.postValue(CallState.ConnectedState)
    }

    override fun onAudioDevicesChanged() {
        with(WebRtcPeerConnectionManager.get()) {
            val currentSoundDevice = audioManager.currentSoundDevice
            // The proximity manager runs only while the sound device is PHONE; switching to any
            // other device stops it.
            if (currentSoundDevice == CallAudioManager.SoundDevice.PHONE) {
                viewModel.proximityManager.start()
            } else {
                viewModel.proximityManager.stop()
            }
            Timber.v("## VOIP onAudioDevicesChange currentSoundDevice = $currentSoundDevice")
            viewModel.callState = viewModel.callState?.copy(
                    soundDevice = currentSoundDevice,
                    availableSoundDevices = audioManager.availableSoundDevices)
            viewModel.viewEvents.postValue(CallState.ConnectedState)
        }
    }

    override fun onCameraChanged() {
        with(WebRtcPeerConnectionManager.get()) {
            val isVideoEnabled = isCameraOn
            viewModel.callState = viewModel.callState?.copy(
                    isTurnedToFrontCamera = currentCameraType == CameraType.FRONT, isVideoEnabled = isVideoEnabled)
            viewModel.viewEvents.postValue(CallState.ConnectedState)
        }
    }
}
