package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallAudioManager

/** What the user does on the call screen; CallViewModel.handleAction carries it out. */
sealed class CallAction {
    object Hangup : CallAction()
    object EndCall : CallAction()
    object Accept : CallAction()
    object Answer : CallAction()
    object ToggleMute : CallAction()
    object ToggleVideo : CallAction()
    object FlipCamera : CallAction()
    object SwitchCamera : CallAction()
    object SwitchCall : CallAction()
    object ShowSoundDeviceChooser : CallAction()
    data class SetSoundDevice(val device: CallAudioManager.SoundDevice) : CallAction()
}
