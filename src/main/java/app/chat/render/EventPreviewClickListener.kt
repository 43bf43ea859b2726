/*
 * Opens the preview screen for one event when a view is clicked, passing the event's id and room
 * id through ARouter, then reports the click to the analytics probe.
 */
package app.chat.render

import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp
import org.matrix.android.sdk.api.session.events.model.Event

class EventPreviewClickListener(private val event: Event, private val layout: LinearLayout) :
    View.OnClickListener {
    override fun onClick(it: View) {
        // Navigation errors are printed rather than thrown, so the tracking call below still runs.
        kotlin.runCatching {
            ARouter.getInstance()
                .build("/app/preview")
                .withString(
                    "key_event_id",
                    event.eventId
                )
                .withString(
                    "key_room_id",
                    event.roomId
                )
                .navigation()
        }.exceptionOrNull()?.printStackTrace()
        // Errors from the analytics probe are swallowed and never affect the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }

    }

}
