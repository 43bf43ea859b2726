/*
 * Shows the bottom row of call controls and changes which buttons it holds as the call moves
 * between states. Eight buttons are built once when the view is constructed, each wired to its own
 * click listener that is handed this view, and the caller's InteractionListener is kept in a
 * public field. A caller passes each new CallState to applyCallState, which picks a set of buttons
 * and hands them to showButtons. showButtons clears the row and re-adds them with equal weight.
 * The same button instances are reused on every state change, so a button's checked state carries
 * over from one state to the next.
 */
package ai.ralnerel.eachchat.android.chat.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.call.CallState
import app.call.listeners.MuteControlClickListener
import app.call.listeners.HangUpControlClickListener
import app.call.listeners.DeclineControlClickListener
import app.call.listeners.SpeakerControlClickListener
import app.call.listeners.AcceptControlClickListener
import app.call.listeners.CloseCameraControlClickListener
import app.call.listeners.SwitchCameraControlClickListener
import app.call.listeners.VideoMuteControlClickListener

class CallButtomControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Callbacks for the call actions. This class never invokes them itself; it only holds the
     * reference in interactionListener.
     */
    interface InteractionListener {
        fun onMuteChanged(isMute: Boolean)
        fun onHangUp()
        fun onDecline()
        fun onAccept()
        fun onSpeakerToggled()
        fun onSwitchCamera()
    }

    /**
     * Null until a caller assigns it. This class only stores it.
     */
    var interactionListener: InteractionListener? = null

    /**
     * Each button below is built at construction with its own ButtonRes for icon and label, and a
     * listener that is given this view. Property initializers run before the init block, so the
     * buttons already exist when init tags them.
     */
    var mute: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_MUTE)
            .withClickListener(MuteControlClickListener(this))
            .build()

    var videoMute: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_MUTE)
            .withClickListener(VideoMuteControlClickListener(this))
            .build()

    var hangUp: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_HANG_UP)
            .withClickListener(HangUpControlClickListener(this))
            .build()

    var decline: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_DECLINE)
            .withClickListener(DeclineControlClickListener(this))
            .build()


    var speaker: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_SPEAKER)
            .withClickListener(SpeakerControlClickListener(this))
            .build()

    var accept: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_ACCEPT)
            .withClickListener(AcceptControlClickListener(this))
            .build()

    var closeCamera: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_CLOSE_CAMERA)
            .withClickListener(CloseCameraControlClickListener(this))
            .build()

    var switchCamera: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_SWITCH_CAMERA)
            .withClickListener(SwitchCameraControlClickListener(this))
            .build()

    /**
     * Tags the CheckBox of four buttons with the string resource id of their label. videoMute,
     * decline, closeCamera and switchCamera are left without a tag.
     */
    init {
        mute.setButtonTag(VoiceVideoCallBottomButton.ButtonRes.VOICE_MUTE.info)
        hangUp.setButtonTag(VoiceVideoCallBottomButton.ButtonRes.VOICE_HANG_UP.info)
        speaker.setButtonTag(VoiceVideoCallBottomButton.ButtonRes.VOICE_SPEAKER.info)
        accept.setButtonTag(VoiceVideoCallBottomButton.ButtonRes.VOICE_ACCEPT.info)
    }

    /**
     * 根据state显示 botton
     */
    fun applyCallState(state: CallState, isIncomingCall: Boolean) {
        // callState is the SDK's call state, matched below by type; isVideoCall picks between the
        // voice and video button sets.
        val eventState = state.callState
        val isVideoCall = state.isVideoCall
        // Terminated matches no buttons and leaves the row as it was, so the last controls shown
        // stay visible.
        when (eventState) {
            is org.matrix.android.sdk.api.session.call.CallState.Idle, is org.matrix.android.sdk.api.session.call.CallState.Dialing, is org.matrix.android.sdk.api.session.call.CallState.Answering -> {
                // Before connection, a voice call offers mute, hang-up and speaker, while a video
                // call offers only hang-up.
                if (!isVideoCall) {
                    showButtons(mute, hangUp, speaker)
                } else {
                    showButtons(hangUp)
                }
            }
            is org.matrix.android.sdk.api.session.call.CallState.LocalRinging -> {
                // While ringing, an incoming call shows decline and accept; otherwise hang-up and
                // accept are shown.
                if (isIncomingCall) {
                    showButtons(decline, accept)
                } else {
                    showButtons(hangUp, accept)
                }
            }
            is org.matrix.android.sdk.api.session.call.CallState.Connected -> {
                // Once connected, a video call uses the video mute button and replaces speaker
                // with switch-camera.
                if (isVideoCall) {
                    showButtons(videoMute, hangUp, switchCamera)
                } else {
                    showButtons(mute, hangUp, speaker)
                }
            }
            is org.matrix.android.sdk.api.session.call.CallState.Terminated -> {
            }
        }
    }

    /**
     * 依次添加每个控制view
     */
    fun showButtons(vararg children: View) {
        // With no views given, the method returns before clearing, so calling showButtons() with
        // no arguments keeps the current row.
        if (children.isEmpty()) return

        // Clearing first is required because the same button instances are re-added on each state
        // change, and addView throws if a child still has a parent.
        this.removeAllViews()
        // Weight 1 on this one shared params object splits the row's spare width equally between
        // the children: three buttons each get a third, two get half.
        val bottomParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f)
        for (child in children) {
            this.addView(child, bottomParam)
        }
    }
}
