/*
 * Cancels the shared utility's running password-change coroutine, if there is one, then reports
 * the click to analytics and ignores tracking errors.
 */
package app.usercenter.password

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ClearSessionClickListener(private val utils: ChangePasswordUtils) : View.OnClickListener {

    override fun onClick(view: View?) {
        utils.sessionJob?.cancel()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (_: Throwable) {
        }
    }
}
