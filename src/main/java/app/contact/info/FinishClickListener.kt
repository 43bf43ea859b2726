/*
 * Click handler that closes the user info screen and then records the click for analytics.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class FinishClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
        // click tracking for analytics
        try {
            // Errors from tracking are ignored after finish has run.
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
