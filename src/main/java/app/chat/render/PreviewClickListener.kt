/*
 * Opens the preview screen for the quoted event held by the message context, passing its event id
 * and room id, then reports the click to analytics.
 */
package app.chat.render

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

class PreviewClickListener(private val quoteHolder: MessageItemContext) : View.OnClickListener {
    override fun onClick(it: View) {
        // Only the tracking call is wrapped, so an exception from navigation leaves onClick before
        // the click is reported.
        ARouter.getInstance().build("/app/preview")
                .withString(
                        "key_event_id",
                        quoteHolder.quoteEvent.eventId
                )
                .withString(
                        "key_room_id",
                        quoteHolder.quoteEvent.roomId
                )
                .navigation()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }

}
