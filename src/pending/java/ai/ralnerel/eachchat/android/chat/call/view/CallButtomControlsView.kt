package ai.ralnerel.eachchat.android.chat.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.attachment.CallState

/**
 * Bottom bar of call controls. Each button is built once and added again for each call state, so
 * the same instances keep their listeners and checked state.
 */
class CallButtomControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    interface InteractionListener {
        fun onMuteChanged(isMute: Boolean)
        fun onHangUp()
        fun onDecline()
        fun onAccept()
        fun onSpeakerToggled()
        fun onSwitchCamera()
    }

    var interactionListener: InteractionListener? = null

    var mute: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_MUTE)
            .withClickListener(MuteClickListener(this))
            .build()

    var videoMute: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_MUTE)
            .withClickListener(VideoMuteClickListener(this))
            .build()

    var hangUp: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_HANG_UP)
            .withClickListener(HangUpClickListener(this))
            .build()

    var decline: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_DECLINE)
            .withClickListener(DeclineClickListener(this))
            .build()


    var speaker: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_SPEAKER)
            .withClickListener(SpeakerClickListener(this))
            .build()

    var accept: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VOICE_ACCEPT)
            .withClickListener(AcceptClickListener(this))
            .build()

    var closeCamera: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_CLOSE_CAMERA)
            .withClickListener(CloseCameraClickListener(this))
            .build()

    var switchCamera: VoiceVideoCallBottomButton = VoiceVideoCallBottomButton
            .Builder(context)
            .withButtonRes(VoiceVideoCallBottomButton.ButtonRes.VIDEO_SWITCH_CAMERA)
            .withClickListener(SwitchCameraClickListener(this))
            .build()

    init {
        // Each tag holds the string resource id of the button's label, taken from ButtonRes.info.
        // Only these four buttons get a tag.
        mute.setButtonTag(VoiceVideoCallBottomButton.ButtonRes.VOICE_MUTE.info)
        hangUp.setButtonTag(VoiceVideoCallBottomButton.ButtonRes.VOICE_HANG_UP.info)
        speaker.setButtonTag(VoiceVideoCallBottomButton.ButtonRes.VOICE_SPEAKER.info)
        accept.setButtonTag(VoiceVideoCallBottomButton.ButtonRes.VOICE_ACCEPT.info)
    }

    /**
     * 根据state显示 botton
     */
    fun applyCallState(state: CallState, isIncomingCall: Boolean) {
        val eventState = state.callState
        val isVideoCall = state.isVideoCall
        when (eventState) {
            is q.g.a.a.a.k.d.b_2.d_2, is q.g.a.a.a.k.d.b_2.c_2, is q.g.a.a.a.k.d.b_2.a_2 -> {
                if (!isVideoCall) {
                    showButtons(mute, hangUp, speaker)
                } else {
                    showButtons(hangUp)
                }
            }
            is q.g.a.a.a.k.d.b_2.e_2 -> {
                // An incoming call shows decline and accept. Otherwise hang-up takes the place of
                // decline.
                if (isIncomingCall) {
                    showButtons(decline, accept)
                } else {
                    showButtons(hangUp, accept)
                }
            }
            is q.g.a.a.a.k.d.b_2.b_3 -> {
                if (isVideoCall) {
                    showButtons(videoMute, hangUp, switchCamera)
                } else {
                    showButtons(mute, hangUp, speaker)
                }
            }
            is q.g.a.a.a.k.d.b_2.f_2 -> {
            }
        }
    }

    /**
     * 依次添加每个控制view
     */
    fun showButtons(vararg children: View) {
        // A call with no children keeps the current buttons instead of clearing the bar.
        if (children.isEmpty()) return

        // Removing first lets the same button instances be added again. Adding a view that still
        // has a parent throws IllegalStateException.
        this.removeAllViews()
        // Every child gets weight 1, so the buttons share the spare width equally.
        val bottomParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f)
        for (child in children) {
            this.addView(child, bottomParam)
        }
    }
}
