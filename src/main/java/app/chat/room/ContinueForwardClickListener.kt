/*
 * Dialog button handler that asks the room view model to delete the events it was built with, then
 * reports the click to the analytics probe; the list is fixed at construction.
 */
package app.chat.room

import android.view.View
import org.matrix.android.sdk.api.session.events.model.Event
import com.analysys.allgro.plugin.ASMProbeHelp

class ContinueForwardClickListener(
    private val parent: TimelineEventObserver, private val events: List<Event>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        parent.activity.viewModel.deleteEvents(events)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must not break the click
        }
    }
}
