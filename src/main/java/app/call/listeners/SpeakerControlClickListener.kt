/*
 * Passes the checkbox's checked state to onMuteChanged on the controls view's listener, then logs
 * the click.
 */
package app.call.listeners

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import android.view.View
import android.widget.CheckBox
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 通話界面 Button 對應功能，切換揚聲器
 */
class SpeakerControlClickListener(private val view: CallButtomControlsView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws unless v is a CheckBox, whose state is already toggled when onClick
        // runs.
        view.interactionListener?.onMuteChanged((v as CheckBox).isChecked)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
