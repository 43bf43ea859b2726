/*
 * Clears the shared utility's password-required flag when clicked, then reports the click to
 * analytics and ignores any tracking error.
 */
package app.usercenter.password

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class CancelClickListener(private val utils: ChangePasswordUtils) : View.OnClickListener {

    override fun onClick(view: View?) {
        utils.passwordRequired = false
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (_: Throwable) {
        }
    }
}
