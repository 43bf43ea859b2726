/*
 * On click, sends Hangup to the call view model and then reports the click to ASMProbeHelp; any
 * throwable from tracking is swallowed after the hang-up has been sent.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class HangUpClickListener(private val activity: CallActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.viewModel.handleAction(CallAction.Hangup)
        
        
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }
}
