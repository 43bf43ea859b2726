package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallAudioManager
import ai.ralnerel.eachchat.android.chat.call.CameraType
import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import timber.log.Timber

class CallEventListener(private val viewModel: CallViewModel) : WebRtcPeerConnectionManager.Listener {
    /**
     * Only a null call posts IdleState; a non-null call change is ignored here.
     */
    override fun onCallChanged(call: q.g.a.a.a.k.d.e_2?) {
        if (call == null) {
            viewModel.viewEvents.post(CallState.IdleState)
        }
    }

    override fun onVideoSettingsChanged() {
        // Reads the shared manager's current values at callback time, not values passed with the
        // event.
        with(WebRtcPeerConnectionManager.instance) {
            // If callState is null, no copy is made and setCallState receives null.
            viewModel.setCallState(viewModel.callState?.copy(
                    isMuted = isMuted,
                    isHdVideo = videoResolution is VideoResolution.HdResolution))
        }
        viewModel.viewEvents.post(CallState.ConnectedState)
    }

    override fun onAudioDevicesChanged() {
        with(WebRtcPeerConnectionManager.instance) {
            val currentSoundDevice = audioManager.device
            // The proximity sensor is on only for the phone earpiece and off for every other
            // device.
            if (currentSoundDevice == CallAudioManager.SoundDevice.PHONE) {
                viewModel.proximityManager.enable()
            } else {
                viewModel.proximityManager.disable()
            }
            Timber.v("## VOIP onAudioDevicesChange currentSoundDevice = $currentSoundDevice")
            viewModel.setCallState(viewModel.callState?.copy(
                    soundDevice = currentSoundDevice,
                    availableDevices = audioManager.availableDevices))
            viewModel.viewEvents.post(CallState.ConnectedState)
        }
    }

    override fun onCameraChanged() {
        with(WebRtcPeerConnectionManager.instance) {
            val isVideoEnabled = isCameraOn
            viewModel.setCallState(viewModel.callState?.copy(
                    isFrontCamera = cameraType == CameraType.FRONT, isVideoEnabled = isVideoEnabled))
            viewModel.viewEvents.post(CallState.ConnectedState)
        }
    }
}
