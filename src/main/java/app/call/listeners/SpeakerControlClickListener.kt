package app.call.listeners

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 通話界面 Button 對應功能，切換揚聲器
 */
class SpeakerControlClickListener(private val view: CallButtomControlsView) :
    View.OnClickListener {
    /**
     * Sends the same speaker toggle as VideoMuteControlClickListener, for a second button.
     */
    override fun onClick(v: View?) {
        view.interactionListener?.onSpeakerToggled()
        try {
            // Any Throwable from tracking is swallowed after the toggle has run.
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
