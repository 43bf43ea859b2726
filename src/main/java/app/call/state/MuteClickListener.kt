package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class MuteClickListener(private val activity: CallActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.viewModel.handleAction(CallAction.ToggleMute)
        activity.refreshCallUi()
        
        
        // The mute toggle and UI refresh run first; any tracking failure afterwards is swallowed.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }

    }
}
