/*
 * Dialog button handler that calls forwardSelectedMessages when built with isMerge set and
 * forwardMergedMessages otherwise, both with true. It then reports the click to the analytics
 * probe.
 */
package app.chat.room

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ContinueForwardOrMergeClickListener(
    private val parent: TimelineEventObserver, private val isMerge: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (isMerge) {
            parent.activity.viewModel.forwardSelectedMessages(true)
        } else {
            parent.activity.viewModel.forwardMergedMessages(true)
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must not break the click
        }
    }

}
