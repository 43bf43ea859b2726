/*
 * Confirms a resend by posting an `EventHolder` that wraps the message's timeline event on the
 * default EventBus, then records the click.
 */
package app.chat.render

import android.view.View
import app.chat.room.EventHolder
import com.analysys.allgro.plugin.ASMProbeHelp
import org.greenrobot.eventbus.EventBus

class ResendConfirmListener(private val parent: ResendClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(EventHolder(parent.presenter.timelineEvent))
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // Click tracking failures are ignored.
        }
    }
}
