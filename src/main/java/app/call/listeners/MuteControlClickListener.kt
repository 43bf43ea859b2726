package app.call.listeners

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 通話界面 Button 對應功能，靜音
 */
class MuteControlClickListener(private val view: CallButtomControlsView) :
    View.OnClickListener {
    /**
     * Mute toggle, as VideoMuteControlClickListener sends it for the video call.
     */
    override fun onClick(v: View?) {
        view.interactionListener?.onSpeakerToggled()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
