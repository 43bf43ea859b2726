/*
 * Asks the user to confirm a resend when the view is clicked. The positive button gets a
 * `ResendConfirmListener` built on this listener, which reads `presenter` from it.
 */
package app.chat.render

import android.content.Context
import android.view.View
import app.backup.prefs.AlertDialogBuilder
import app.R
import app.chat.room.MessageWrapper
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * `presenter` is internal so `ResendConfirmListener` can reach its timeline event.
 */
class ResendClickListener(context: Context, internal val presenter: MessageWrapper) : View.OnClickListener {

    private val context: Context

    init {
        this.context = context
    }

    override fun onClick(v: View?) {
        val alert = AlertDialogBuilder(context).build().setTitle(R.string.resend_message_title)

        alert.setPositiveButton(R.string.sure, ResendConfirmListener(this))
        alert.setNegativeButton(R.string.cancel, null).show()
        try {
            // Tracking runs after the dialog is shown, so a tracking failure cannot stop the
            // dialog.
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // Click tracking failures are ignored.
        }
    }
}
