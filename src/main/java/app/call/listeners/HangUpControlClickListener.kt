/*
 * Turns a tap on the in-call hang-up button into an onHangUp call on the controls view's listener.
 */
package app.call.listeners

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 通話界面 Button 對應功能，掛斷
 */
class HangUpControlClickListener(private val view: CallButtomControlsView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Skipped silently when no interaction listener is attached.
        view.interactionListener?.onHangUp()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
