/*
 * Dialog button handler that asks the room view model to collect the selected events, then reports
 * the click to the analytics probe, swallowing any failure there.
 */
package app.chat.room

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ContinueCollectClickListener(private val parent: TimelineEventObserver) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        parent.activity.viewModel.collectSelectedEvents()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must not break the click
        }
    }

}
