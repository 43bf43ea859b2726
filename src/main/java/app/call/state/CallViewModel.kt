/*
 * Holds the state of one call screen. startCall looks up the signaling call for the id in the
 * given args and subscribes to it and to the WebRtcPeerConnectionManager singleton; it then fills
 * callState from the audio manager, camera and opponent user and posts ConnectedState.
 * handleAction turns UI actions into calls on that singleton, and for toggles it copies callState
 * with the flipped flag before posting ConnectedState again. release must come after startCall,
 * because it stops proximityManager, which is set only there, and it removes the listeners that
 * startCall added.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallArgs
import ai.ralnerel.eachchat.android.chat.call.CallAudioManager
import ai.ralnerel.eachchat.android.chat.call.CameraType
import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.call.CallState
import app.call.state.CallState as CallViewEvent
import app.device.RxTimer
import app.resources.AppGlobals
import org.matrix.android.sdk.api.session.call.MxCall
import org.matrix.android.sdk.api.util.MatrixItem
import app.crypto.keyshare.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Timer

class CallViewModel : BaseViewModel() {

    /**
     * Assigned only in startCall, so reading it earlier, including from release, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var proximityManager: ProximityManager
        private set

    /**
     * Replaced by data-class copies rather than changed in place, and each replacement is followed
     * by posting a view event so observers read the new value.
     */
    var callState: CallState? = null
    private var callArgs: CallArgs? = null
    private var currentCall: MxCall? = null
    /**
     * Passed as the duration to endCall on the hang-up paths and to the floating window service,
     * but not written in this class.
     */
    var callDuration: Long = 0

    /**
     * Resolved once when the ViewModel is built; if it is null, startCall finds no call and takes
     * the not-found branch.
     */
    internal val sessionManager = SessionManager
        .getOrCreate(AppGlobals.getAppContext())
        .getCurrentSession()

    /**
     * postValue may be called off the main thread; several posts before the main thread runs
     * deliver only the last one.
     */
    val viewEvents = MutableLiveData<CallViewEvent>()
    var pollIntervalMs: Long = 1000L
        private set
    /**
     * startTicking treats a non-null value as a sign that ticking has already begun, and startCall
     * resets it to null.
     */
    val timeText = MutableLiveData<String?>()
    internal val countdown: RxTimer by lazy { RxTimer() }

    private val webRtcListener = CallEventListener(this)
    internal val callListener = CallStateListener(this)
    internal var connected = false

    internal var timer: Timer? = null
    internal var timerScheduled: Boolean = false

    /**
     * With a null callId only timeText and proximityManager are set, and no view event is posted.
     */
    fun startCall(args: CallArgs, state: CallState) {
        this.callArgs = args
        this.callState = state
        timeText.value = null

        proximityManager = ProximityManager(AppGlobals.getAppContext())

        val callId = args.callId
        if (callId != null) {
            // Registered before the lookup, so it stays registered even when no call matches;
            // release removes it.
            WebRtcPeerConnectionManager.get().addListener(webRtcListener)
            val call = sessionManager?.callSignalingService()?.getCallWithId(callId)
            if (call != null) {
                currentCall = call

                // Tied to viewModelScope, so it is cancelled when the ViewModel is cleared; the
                // user lookup runs on IO and the state update runs back on Main.
                viewModelScope.launch(Dispatchers.Main) {
                    val user = withContext(Dispatchers.IO) {
                        sessionManager.getUser(call.opponentUserId)
                    }
                    // An unknown user leaves otherUserMatrixItem null.
                    val matrixItem = user?.let { MatrixItem.UserItem(it.userId, it.displayName, it.avatarUrl) }

                    call.addListener(callListener)

                    val currentSoundDevice = WebRtcPeerConnectionManager.get().audioManager.currentSoundDevice
                    // Proximity tracking starts only for the PHONE device; any other device leaves
                    // it stopped.
                    if (currentSoundDevice == CallAudioManager.SoundDevice.PHONE) {
                        proximityManager.start()
                    }
                    Timber.v("## VOIP init currentSoundDevice = $currentSoundDevice")

                    // If callState is still null, the copy is skipped and it stays null, though
                    // ConnectedState is still posted.
                    callState = callState?.copy(
                        isVideoCall = call.isVideoCall,
                        callState = call.state,
                        availableSoundDevices = WebRtcPeerConnectionManager.get().audioManager.availableSoundDevices,
                        isTurnedToFrontCamera = WebRtcPeerConnectionManager.get().currentCameraType == CameraType.FRONT,
                        canSwitchCamera = WebRtcPeerConnectionManager.get().canSwitchCamera(),
                        isHdResolution = call.isVideoCall && WebRtcPeerConnectionManager.get().captureFormat is VideoResolution.HdResolution,
                        soundDevice = currentSoundDevice,
                        otherUserMatrixItem = matrixItem
                    )

                    viewEvents.postValue(CallViewEvent.ConnectedState)
                }
                return
            }

            // No matching call for this id
            callState = callState?.copy(keepWidgetVisible = true)
            // keepWidgetVisible is set to true only on this path.
            viewEvents.postValue(CallViewEvent.ConnectedState)
        }
    }

    /**
     * Removes both listeners and stops proximity and the countdown; currentCall is null when no
     * call was found, so only the WebRTC listener is removed then.
     */
    fun release() {
        WebRtcPeerConnectionManager.get().removeListener(webRtcListener)
        currentCall?.removeListener(callListener)
        proximityManager.stop()
        countdown.stop()
    }

    /**
     * Stopping before starting keeps a single running timer; it ticks every 1000 ms with
     * CallDurationListener.
     */
    fun startTicking() {
        if (timeText.value != null) return
        countdown.stop()
        val millis = 1000L
        countdown.start(millis, CallDurationListener(this))
    }


    /**
     * Branches that read callState return early when it is null, so those actions do nothing until
     * the state exists.
     */
    fun handleAction(action: CallAction) {
        when (action) {
            CallAction.Hangup -> WebRtcPeerConnectionManager.get().hangUp()

            CallAction.ToggleMute -> {
                // For example, with isMicMuted false this calls muteCall(true), stores isMicMuted
                // true and posts ConnectedState.
                val newState = callState ?: return
                val muted = newState.isMicMuted
                WebRtcPeerConnectionManager.get().muteCall(!muted)
                val updatedState = callState!!.copy(isMicMuted = !muted)
                callState = updatedState
                viewEvents.postValue(CallViewEvent.ConnectedState)
            }

            CallAction.EndCall -> {
                val newState = callState ?: return
                // Two independent checks on the call state: LocalRinging hangs up, Connected ends
                // the call with callDuration, and any other state does nothing.
                if (newState.callState is org.matrix.android.sdk.api.session.call.CallState.LocalRinging) {
                    WebRtcPeerConnectionManager.get().hangUp()
                }
                if (callState!!.callState is org.matrix.android.sdk.api.session.call.CallState.Connected) {
                    val selectedCall = currentCall
                    if (selectedCall != null) {
                        WebRtcPeerConnectionManager.get().endCall(true, selectedCall.isVideoCall, callDuration)
                    }
                }
            }

            // Stops the countdown and posts DisconnectedState before ending the call with
            // callDuration; SwitchCall below takes the same steps.
            CallAction.Answer -> {
                val selectedCall = currentCall
                if (selectedCall != null) {
                    val isVideoCall = selectedCall.isVideoCall
                    countdown.stop()
                    viewEvents.postValue(CallViewEvent.DisconnectedState)
                    WebRtcPeerConnectionManager.get().endCall(true, isVideoCall, callDuration)
                }
            }

            CallAction.Accept -> WebRtcPeerConnectionManager.get().acceptIncomingCall()

            CallAction.FlipCamera -> WebRtcPeerConnectionManager.get().switchCamera()

            // Requests SD when the state says HD and HD otherwise; audio-only calls return without
            // change.
            CallAction.SwitchCamera -> {
                val newState = callState ?: return
                if (!newState.isVideoCall) return
                WebRtcPeerConnectionManager.get().changeCaptureFormat(
                    if (callState!!.isHdResolution) VideoResolution.SdResolution else VideoResolution.HdResolution
                )
            }

            CallAction.ToggleVideo -> {
                val newState = callState ?: return
                if (!newState.isVideoCall) return
                val videoEnabled = callState!!.isVideoEnabled
                WebRtcPeerConnectionManager.get().enableVideo(!videoEnabled)
                val updatedState = callState!!.copy(isVideoEnabled = !videoEnabled)
                callState = updatedState
                viewEvents.postValue(CallViewEvent.ConnectedState)
            }

            is CallAction.SetSoundDevice -> {
                // Runs even when callState is null; the stored device is read back from the audio
                // manager rather than taken from action.device, so the state shows what was
                // actually selected.
                WebRtcPeerConnectionManager.get().audioManager.selectSoundDevice(action.device)
                val newState = callState ?: return
                val updatedState =
                    newState.copy(soundDevice = WebRtcPeerConnectionManager.get().audioManager.currentSoundDevice)
                callState = updatedState
                viewEvents.postValue(CallViewEvent.ConnectedState)
            }

            // Only posts the chooser event with the available and current devices; callState is
            // not changed.
            CallAction.ShowSoundDeviceChooser -> {
                val newState = callState ?: return
                val devices = newState.availableSoundDevices
                val device = callState!!.soundDevice
                viewEvents.postValue(CallViewEvent.ShowSoundDeviceChooser(devices, device))
            }

            CallAction.SwitchCall -> {
                val selectedCall = currentCall
                if (selectedCall != null) {
                    val isVideoCall = selectedCall.isVideoCall
                    countdown.stop()
                    viewEvents.postValue(CallViewEvent.DisconnectedState)
                    WebRtcPeerConnectionManager.get().endCall(true, isVideoCall, callDuration)
                }
            }
        }
    }

}
