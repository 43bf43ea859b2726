/*
 * Hosts a one-to-one call screen. It builds CallArgs from a parcelled "mvrx:arg" extra or from ids
 * injected by ARouter, starts the call on the view model, then asks for microphone permission,
 * plus camera permission for video calls. Call state coming back is drawn by renderState, which
 * switches between a video group and an avatar/status group and starts the talk timer once media
 * connects. A floating-window service is bound when overlay permission exists; floatService and
 * isServiceBound are shared by every path that shows, hides or unbinds it. onDestroy or a hang-up
 * event tears down renderers, lock-screen flags and the view model.
 */
package ai.ralnerel.eachchat.android.chat.call

import ai.ralnerel.eachchat.android.chat.call.services.CallService
import ai.ralnerel.eachchat.android.chat.call.services.FloatVideoWindowService
import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.base.BaseVmActivity
import app.call.CallState
import app.collection.ColorRes
import app.attachment.MipmapIds
import app.attachment.LayoutRes
import app.attachment.StringRes
import app.ui.binding.CallOverlayBase
import app.call.state.CallAction
import app.call.state.CallStartPermissionCallback
import app.call.state.CallStatusObserver
import app.call.state.CallState as CallViewEvents
import app.call.state.CallViewModel
import app.call.state.CameraPermissionCallback
import app.call.state.EndCallPermissionCallback
import app.call.state.CallStateObserver2
import app.call.state.FloatWindowServiceConnection2
import app.call.state.HangUpClickListener
import app.call.state.MicrophonePermissionCallback
import app.call.state.SpeakerClickListener
import app.call.state.VideoToggleClickListener
import app.device.OverlayPermission
import app.backup.prefs.AlertDialogBuilder
import app.call.StateHolder as CallEndedEvent
import app.glide.GlideUtils
import app.common.permission.PermissionRequest
import app.util.ToastUtils2 as ToastHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.matrix.android.sdk.api.session.call.EglUtils
import org.matrix.android.sdk.api.session.call.MxCallDetail
import org.matrix.android.sdk.api.session.call.TurnServerResponse
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.RendererCommon

@Route(path = "/chat/call")
open class CallActivity : BaseVmActivity<CallViewModel, CallOverlayBase>(),
    CallButtomControlsView.InteractionListener {

    override fun getLayoutId() = LayoutRes.activity_call
    override fun createViewModel() = CallViewModel()

    /**
     * Overwritten in initView whenever a "mvrx:arg" extra exists, so the injected value only
     * counts on the ARouter path.
     */
    @JvmField
    @Autowired(name = "key_room_id")
    var roomId: String = ""

    /**
     * On the ARouter path a null or empty value makes initView stop CallService and finish before
     * anything else runs.
     */
    @JvmField
    @Autowired(name = "key_call_id")
    var callId: String? = ""

    @JvmField
    @Autowired(name = "key_user_id")
    var userId: String = ""

    /**
     * Read by renderState for the Idle/Dialing layout, while the Connected branch reads
     * callArgs.isVideoCall; after initView both hold the same value.
     */
    @JvmField
    @Autowired(name = "key_is_video_call")
    var isVideoCall = false

    /**
     * Set only from a parcelled CallArgs; it is passed to applyCallState and to the
     * floating-window service extras.
     */
    private var isIncomingCall: Boolean = false
    private var isConnected: Boolean = false
    private var callUiVisible: Boolean = false
    /**
     * Assigned in initView before setupUi, startCall and the permission requests, all of which
     * depend on it.
     */
    private lateinit var callArgs: CallArgs

    /**
     * Set only in initRenderers, so onDestroy checks isInitialized before clearing it.
     */
    private lateinit var peerConnectionManager: WebRtcPeerConnectionManager
    /**
     * Becomes true only after both video views are initialised, so onDestroy never releases views
     * that were never set up.
     */
    private var renderersReady = false
    private var eglBase: EglBase? = null


    companion object {
        /**
         * Carries all call data in one parcelled CallArgs under "mvrx:arg", which initView prefers
         * over injected fields. The mode goes to "EXTRA_MODE"; a mode of "INCOMING_RINGING" wakes
         * the screen.
         */
        fun createCallIntent(
            context: Context,
            callId : String?,
            roomId: String,
            otherUserId: String,
            isIncomingCall: Boolean,
            isVideoCall: Boolean,
            mode :String?
        ): Intent {
            return Intent(context, CallActivity::class.java).apply {
                // If an instance already exists in the task, the activities above it are cleared
                // instead of a second copy being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(
                    "mvrx:arg",
                    CallArgs(
                        roomId = roomId,
                        callId = callId,
                        participantUserId = otherUserId,
                        isIncomingCall = isIncomingCall,
                        isVideoCall = isVideoCall
                    )
                )
                putExtra("EXTRA_MODE", mode)
            }
        }

        /**
         * Incoming is the inverse of the call detail's isOutgoing, and the mode is always
         * "OUTGOING_CREATED".
         */
        fun createOutgoingIntent(context: Context, mxCall: MxCallDetail): Intent {
            return Intent(context, CallActivity::class.java).apply {
                // Lets this intent be started from a context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("mvrx:arg", CallArgs(
                    roomId = mxCall.roomId,
                    callId = mxCall.callId,
                    participantUserId = mxCall.opponentUserId,
                    isIncomingCall = !mxCall.isOutgoing,
                    isVideoCall = mxCall.isVideoCall
                ))
                putExtra("EXTRA_MODE", "OUTGOING_CREATED")
            }
        }
    }

    fun showCallUi() {}
    fun hideCallUi() {}

    fun refreshCallUi() {
        if (callUiVisible) showCallUi() else hideCallUi()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) showCallUi()
    }

    /**
     * A missing call id ends the activity before setup, startCall or any permission request runs.
     * Otherwise callArgs is settled first and everything after it reads from it.
     */
    override fun initView() {
        ContextCompat.getColor(this, ColorRes.bg_voice_video_call).apply {
            setStatusBarColor(this)
        }

        // Keeps the display on while this window is shown, so a long call does not time the screen
        // out.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Becomes true only on the ARouter path, and is handed only to the audio-call permission
        // callback.
        var isAutoAccept = false
        if (intent.hasExtra("mvrx:arg")) {
            // The parcelled args win over injected fields, which are overwritten so the rest of
            // the activity reads one set of values.
            callArgs = intent.getParcelableExtra<CallArgs>("mvrx:arg")!!.also {
                roomId = it.roomId
                userId = it.participantUserId
                isVideoCall = it.isVideoCall
                callId = it.callId
                isIncomingCall = it.isIncomingCall
            }
        } else {
            // Without a parcelled CallArgs, the call can only be rebuilt from the injected ids;
            // with no call id there is nothing to resume.
            if (callId.isNullOrEmpty()) {
                timber.log.Timber.e("## VOIP missing callArgs for VectorCall Activity")
                CallService.stop(this)
                finish()
                return
            } else {
                isAutoAccept = true
                callArgs = CallArgs(roomId, callId, userId, true, isVideoCall)
            }
        }
        val extra = intent.getStringExtra("EXTRA_MODE")
        // Only a ringing incoming call shows over the lock screen and turns the display on;
        // onDestroy reverses this through turnScreenOnAndKeyguardOn.
        if(extra == "INCOMING_RINGING"){ turnScreenOnAndKeyguardOff() }
        setupUi()

        setupInteractionListener()

        // The initial state is seeded from the same callArgs, so the view model starts with
        // matching ids and video flag.
        viewModel.startCall(
            args = callArgs, state = CallState(
                callId = callArgs.callId,
                roomId = callArgs.roomId,
                isVideoCall = callArgs.isVideoCall
            )
        )

        // Both observers are tied to this activity's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        viewModel.viewEvents.observe(this, CallStateObserver2(this))
        viewModel.timeText.observe(this, CallStatusObserver(this))

        binding.ivFullScreenCancel.setOnClickListener(VideoToggleClickListener(this))

        // Video calls request camera and microphone in one request with a single granted/denied
        // callback pair. Audio calls request only the microphone and pass isAutoAccept on.
        if (callArgs.isVideoCall) {
            setPermissionHelper(
                PermissionRequest.with(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .onGranted(EndCallPermissionCallback(this))
                    .onDenied(CameraPermissionCallback(this))
                    .ask(1)
            )
        } else {
            setPermissionHelper(
                PermissionRequest.with(this)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .onGranted(CallStartPermissionCallback(this, isAutoAccept))
                    .onDenied(MicrophonePermissionCallback(this))
                    .ask(1)
            )
        }

    }


    /**
     * Teardown order: detach the peer connection from the views, release the views, clear
     * lock-screen flags and release the view model, unbind the floating window, then call super.
     */
    override fun onDestroy() {
        if (::peerConnectionManager.isInitialized) {
            val views =
                listOf(binding.pipVideoView, binding.fullscreenVideoView)
            peerConnectionManager.clear(views)
        }
        if (renderersReady) {
            binding.pipVideoView.release()
            binding.fullscreenVideoView.release()
        }
        turnScreenOnAndKeyguardOn()

        // Only the bound flag is checked here, so a bind whose connection never delivered
        // floatService is still undone.
        if (isServiceBound) {
            unbindService(serviceConnection)
            setServiceBound(false)
        }

        super.onDestroy()
    }


    /**
     * Undoes turnScreenOnAndKeyguardOff: API 27+ uses the activity setters and older versions
     * clear window flags. It also releases the view model, so a hang-up event followed by
     * onDestroy reaches that release twice.
     */
    private fun turnScreenOnAndKeyguardOn() {
        timber.log.Timber.v("## VOIP turnScreenOnAndKeyguardOn")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(false)
            setTurnScreenOn(false)
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            )
        }
        viewModel.release()
    }


    /**
     * Idle ends the service and the screen. A timeout reports the end through the event bus,
     * Connected redraws from the view model's current callState, and Disconnected only unbinds the
     * floating window, leaving the screen open.
     */
    fun handleViewEvents(event: CallViewEvents) {
        timber.log.Timber.v("## VOIP handleViewEvents $event")

        when (event) {
            CallViewEvents.IdleState -> {
                CallService.stop(this)
                finish()
            }

            is CallViewEvents.ConnectionTimeout -> onErrorTimoutConnect(event.turn)

            is CallViewEvents.ReconnectingState -> ToastUtils.showShort(StringRes.connected)

            is CallViewEvents.ConnectedState -> viewModel.callState?.let { renderState(it) }

            is CallViewEvents.DisconnectedState -> {
                if (floatService != null && isServiceBound) {
                    unbindService(serviceConnection)
                    setServiceBound(false)
                }
            }
            else -> Unit
        }
    }

    /**
     * Does not finish directly: it posts CallEndedEvent, which onHangUpEvent receives on the main
     * thread if this activity is registered with the bus.
     */
    private fun onErrorTimoutConnect(turn: TurnServerResponse?) {
        timber.log.Timber.d("## VOIP onErrorTimoutConnect $turn")
        ToastHelper.show(this, StringRes.call_ended)
        EventBus.getDefault().post(CallEndedEvent())
    }

    private fun setupUi() {
        binding.callControls.hangUp.setOnClickListener(HangUpClickListener(this))
    }

    /**
     * Sends accept, decline, hang-up, mute, speaker and camera callbacks from the controls view to
     * the overrides near the end of this class.
     */
    private fun setupInteractionListener() {
        binding.callControls.interactionListener = this
    }

    /**
     * Needs the shared root EGL context; without it video cannot be drawn and the screen closes.
     * Both views are initialised on that context before being handed to the peer-connection
     * singleton, and only then is renderersReady set.
     */
    fun initRenderers() {
        val rootEglBase = EglUtils.rootEglBase
        if (rootEglBase == null) {
            timber.log.Timber.v("## VOIP rootEglBase is null")
            finish()
            return
        }
        eglBase = rootEglBase

        binding.pipVideoView.apply {
            init(eglBase!!.getEglBaseContext(), null)
            setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        }
        binding.fullscreenVideoView.apply {
            init(eglBase!!.getEglBaseContext(), null)
            setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        }
        // Puts the small view's surface above the full-screen surface so the two can overlap on
        // screen.
        binding.pipVideoView.setZOrderMediaOverlay(true)
        binding.pipVideoView.setEnableHardwareScaler(true)
        binding.fullscreenVideoView.setEnableHardwareScaler(true)

        peerConnectionManager = WebRtcPeerConnectionManager.getInstance()

        // The mode is forwarded only while the floating-window service is bound; otherwise null is
        // passed.
        val mode = intent.getStringExtra("EXTRA_MODE")
        peerConnectionManager.attachRenderers(
            binding.pipVideoView,
            binding.fullscreenVideoView,
            if(mode!=null&& isServiceBound) mode else null
        )
        binding.pipVideoView.setOnClickListener(SpeakerClickListener(this))
        renderersReady = true
    }


    /**
     * An ended call stops the service and closes the screen before anything is drawn. Otherwise
     * the controls are updated, the spinner is hidden, and one layout is chosen per device call
     * state.
     */
    open fun renderState(state: CallState) {
        timber.log.Timber.v("## VOIP renderState call $state")
        if (state.isEnded) {
            CallService.stop(this)
            finish()

            return
        }
        binding.callControls.applyCallState(state, isIncomingCall)
        val deviceState = state.callState
        binding.connectingProgress.visibility = GONE
        when (deviceState) {
            is org.matrix.android.sdk.api.session.call.CallState.Idle, is org.matrix.android.sdk.api.session.call.CallState.Dialing -> {
                if (isVideoCall) {
                    binding.callVideoGroup.visibility = VISIBLE
                    binding.callInfoGroup.visibility = GONE
                } else {
                    binding.callVideoGroup.visibility = INVISIBLE
                    binding.callInfoGroup.visibility = VISIBLE
                    binding.callStatusText.setText(StringRes.call_ring)
                    showCallState(state)
                }
            }

            is org.matrix.android.sdk.api.session.call.CallState.LocalRinging -> {
                binding.callVideoGroup.visibility = INVISIBLE
                binding.callInfoGroup.visibility = VISIBLE
                binding.callStatusText.setText(StringRes.audio_call_invite_info)
                showCallState(state)
            }
            is org.matrix.android.sdk.api.session.call.CallState.Answering -> {
                binding.callVideoGroup.visibility = INVISIBLE
                binding.callInfoGroup.visibility = VISIBLE
                binding.callStatusText.setText(StringRes.call_connecting)
                showCallState(state)
            }
            is org.matrix.android.sdk.api.session.call.CallState.Connected -> {
                if (deviceState.iceConnectionState == PeerConnection.PeerConnectionState.CONNECTED) {
                    isConnected = true
                    if (callArgs.isVideoCall) {
                        binding.callVideoGroup.visibility = VISIBLE
                        binding.callInfoGroup.visibility = GONE
                        // The view model's isPipHidden decides whether the small self view is
                        // shown.
                        binding.pipVideoView.visibility =
                            if (state.isPipHidden) {
                                GONE
                            } else {
                                VISIBLE
                            }
                    } else {
                        binding.callVideoGroup.visibility = INVISIBLE
                        binding.callInfoGroup.visibility = VISIBLE
                        showCallState(state)
                        // Shows 00:00 until the ticker publishes its first value, for example
                        // right after connecting while timeText is still null.
                        if (viewModel.timeText.value == null) {
                            binding.callStatusText.text = "00:00"
                        }
                        // The floating window is given the view model's current callDuration as
                        // its starting point, so both displays count from the same value.
                        if (getFloatService() != null) {
                            getFloatService()!!.startCountdown(viewModel.callDuration)
                        }
                        viewModel.startTicking()
                    }
                } else {
                    binding.callVideoGroup.visibility = INVISIBLE
                    binding.callInfoGroup.visibility = VISIBLE
                    showCallState(state)
                    binding.callStatusText.setText(StringRes.call_connecting)
                }
                // The two views are reattached with no mode on every Connected render, whatever
                // the ICE state.
                peerConnectionManager.attachRenderers(
                    binding.pipVideoView,
                    binding.fullscreenVideoView,null
                )
            }
            is org.matrix.android.sdk.api.session.call.CallState.Terminated -> {
                // The floating window is unbound before finishing so the service connection is not
                // left open.
                if (floatService != null && isServiceBound) {
                    unbindService(serviceConnection)
                    setServiceBound(false)
                }
                finish()
            }
        }
    }

    /**
     * Returns early when the other user's details are missing. It also binds the floating-window
     * service the first time it runs with overlay permission, so onPause can later show the small
     * window.
     */
    fun showCallState(state: CallState) {
        val userInfo = state.otherUserMatrixItem
        if (userInfo == null) return

        GlideUtils.loadPersonAvatar(binding.otherMemberAvatar, userInfo.avatarUrl)
        binding.participantNameText.text = userInfo.displayName
        if (OverlayPermission.hasOverlayPermission(this) && !isServiceBound) {
            val intent = Intent(this, FloatVideoWindowService::class.java).apply {
                putExtra("USER_AVATAR", userInfo.avatarUrl)
                putExtra("USER_NAME", userInfo.displayName)
                putExtra("call_type", "audio")
                putExtra("key_room_id", roomId)
                putExtra("key_user_id", userId)
                putExtra("key_call_id", callId)
                putExtra("isIncomingCall", isIncomingCall)
            }
            // bindService reports whether binding started, and that result becomes isServiceBound.
            // A failed bind leaves the flag false, so a later render tries again.
            setServiceBound(bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE))
        }
    }

    /**
     * Lets a ringing call show over the lock screen and wake the display: API 27+ uses the
     * activity setters, older versions the window flags.
     */
    private fun turnScreenOnAndKeyguardOff() {
        timber.log.Timber.v("## VOIP turnScreenOnAndKeyguardOff")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    override fun onDecline() = viewModel.handleAction(CallAction.EndCall)

    override fun onSpeakerToggled() {
        viewModel.handleAction(CallAction.ToggleMute)
    }

    override fun onHangUp() {
        viewModel.handleAction(CallAction.Hangup)
    }

    override fun onAccept() = viewModel.handleAction(CallAction.Accept)
    override fun onMuteChanged(isChecked: Boolean) {
        if (isChecked) {
            viewModel.handleAction(CallAction.SetSoundDevice(CallAudioManager.SoundDevice.SPEAKER))
        } else {
            viewModel.handleAction(CallAction.SetSoundDevice(CallAudioManager.SoundDevice.PHONE))
        }
    }

    override fun onSwitchCamera() {
    }

    /**
     * Delivered through setFloatService; it can still be null while isServiceBound is already
     * true.
     */
    private var floatService: FloatVideoWindowService? = null
    /**
     * True from a successful bindService until the next unbind; every unbindService call here is
     * guarded by it, so none runs twice for one bind.
     */
    private var isServiceBound = false

    /**
     * One connection instance is used for every bind and unbind, since unbindService must receive
     * the same object that was bound.
     */
    private var serviceConnection = FloatWindowServiceConnection2(this)

    fun getFloatService() = floatService
    fun setFloatService(floatService: FloatVideoWindowService?) {
        this.floatService = floatService
    }

    fun setServiceBound(serviceBound: Boolean) {
        this.isServiceBound = serviceBound
    }

    /**
     * With overlay permission the call goes straight to the floating window. Otherwise a dialog
     * that cannot be cancelled asks first, and its confirm button uses SpeakerClickListener.
     */
    fun startFloatDialog() {
        val hasOverlayPermission = OverlayPermission.hasOverlayPermission(this)
        if (hasOverlayPermission) {
            minimizeToFloat()
        } else {
            val floatPermissionDialog = AlertDialogBuilder(this).build().setMessage(getString(StringRes.float_diglog_permission_gen))
            floatPermissionDialog.setCancelable(false)

            val dialogWithButtons = floatPermissionDialog.setNegativeButton(
                StringRes.cancel,
                null
            )
            dialogWithButtons.setPositiveButton(
                StringRes.confirm,
                SpeakerClickListener(this)
            )

            dialogWithButtons.show()
        }
    }

    /**
     * The bind also passes visibility VISIBLE. The task is sent to the background even when no
     * user details exist to bind with, or when a bind already exists.
     */
    private fun minimizeToFloat() {
        // Bind to service if not connected
        if (!isServiceBound) {
            // Create and bind to service
            viewModel.callState?.otherUserMatrixItem?.let {
                val intent = Intent(this, FloatVideoWindowService::class.java).apply {
                    putExtra("USER_AVATAR", it.avatarUrl)
                    putExtra("USER_NAME", it.displayName)
                    putExtra("call_type", "audio")
                    putExtra("visibility", View.VISIBLE)
                    putExtra("key_room_id", roomId)
                    putExtra("key_user_id", userId)
                    putExtra("key_call_id", callId)
                    putExtra("isIncomingCall", isIncomingCall)
                }
                setServiceBound(bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE))
            }


        }

        // Move to background
        moveTaskToBack(true)
    }

    /**
     * Returning true consumes the key, so the activity is not closed and the call keeps running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Home, back and recents offer the floating window instead of leaving the call
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_APP_SWITCH -> {
                startFloatDialog()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }


    /**
     * The small window is hidden while the full screen is in front; onPause shows it again.
     */
    override fun onResume() {
        super.onResume()
        if (getFloatService() != null && isServiceBound) {
            getFloatService()!!.setViewVisibility(View.INVISIBLE)
        }
    }


    override fun onPause() {
        super.onPause()
        if (getFloatService() != null && isServiceBound) {
            getFloatService()!!.setViewVisibility(View.VISIBLE)
        }
    }

    /**
     * Main-thread subscriber for CallEndedEvent, which onErrorTimoutConnect posts. The isFinishing
     * check stops a repeated event from tearing down a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHangUpEvent(event: CallEndedEvent) {
        if(isFinishing) return
        if (floatService != null && isServiceBound) {
            unbindService(serviceConnection)
            setServiceBound(false)
        }
        turnScreenOnAndKeyguardOn()
        finish()
    }

}
