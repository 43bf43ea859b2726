/*
 * On confirming the reminder, clears the password-required flag, opens the change-password dialog
 * on the given activity, then reports the click to analytics and swallows tracking errors.
 */
package app.usercenter.password

import android.view.View
import app.backup.prefs.BaseCompatActivity
import com.analysys.allgro.plugin.ASMProbeHelp

class ConfirmClickListener(
    private val utils: ChangePasswordUtils,
    private val context: BaseCompatActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        utils.passwordRequired = false
        utils.showChangePasswordDialog(context)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (_: Throwable) {
        }
    }
}
