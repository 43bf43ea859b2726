/*
 * On click, asks the controls view's interaction listener to hang up, then reports the click to
 * analytics.
 */
package app.call.listeners

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 通話界面 Button 對應功能，掛斷
 */
class CloseCameraControlClickListener(private val view: CallButtomControlsView) :
    View.OnClickListener {
    /**
     * Second hang-up button; same action as HangUpControlClickListener.
     */
    override fun onClick(v: View?) {
        view.interactionListener?.onHangUp()
        try {
            // Tracking runs after onHangUp, so a failure here cannot stop the hang-up.
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
