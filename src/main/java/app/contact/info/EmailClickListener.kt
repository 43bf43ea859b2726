/*
 * Click handler for an email row: it asks the screen's view model to start an email to the row's
 * address, then records the click.
 */
package app.contact.info

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class EmailClickListener(
    private val parent: UserInfoObserver,
    private val email: String?
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(parent) {
            activity.viewModel.emailAddress(this.activity, email)
        }
        // click tracking for analytics
        try {
            // Any tracking failure is swallowed, so the email action is already done and
            // unaffected.
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
