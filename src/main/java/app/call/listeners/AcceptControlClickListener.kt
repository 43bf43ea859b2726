/*
 * Forwards an accept tap to the controls view's interaction listener, then reports the click for
 * analytics.
 */
package app.call.listeners

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 呼叫界面，button 對應功能
 * view 參數是為了從 CallButtomControlsView 中取得對應的 interactionListener
 *
 */
class AcceptControlClickListener(private val view: CallButtomControlsView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens while the view has no interaction listener.
        view.interactionListener?.onAccept()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
