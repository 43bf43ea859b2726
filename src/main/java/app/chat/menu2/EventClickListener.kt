package app.chat.menu2

import android.view.View
import app.chat.room.resendEvents
import com.analysys.allgro.plugin.ASMProbeHelp
import org.matrix.android.sdk.api.session.events.model.Event

/**
 * Passes [event] to [resendEvents] when the view is clicked.
 */
class EventClickListener(@JvmField val event: Event) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The resend runs before click tracking, and any tracking error is caught, so it never
        // blocks the resend.
        resendEvents(listOf(event))
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking failures are ignored
        }
    }
}
