/*
 * Forwards a tap to onSwitchCamera on the controls view's interaction listener, then reports it to
 * analytics.
 */
package app.call.listeners

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 通話界面 Button 對應功能，切換鏡頭
 */
class SwitchCameraControlClickListener(private val view: CallButtomControlsView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        view.interactionListener?.onSwitchCamera()
        try {
            // Tracking failures are ignored after the switch request.
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
