/*
 * Closes the change-password activity when clicked, then reports the click to analytics. Any
 * tracking error is swallowed, so it cannot affect the close.
 */
package app.usercenter.password

import ai.ralnerel.eachchat.android.usercenter.settings.password.ChangePasswordActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class FinishClickListener(private val activity: ChangePasswordActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (_: Throwable) {
        }
    }
}
