/*
 * Click handler with no screen reference that calls AppConfig.open with the value 4, then reports
 * the click and ignores tracking errors.
 */
package app.usercenter.settings

import android.view.View
import app.backup.prefs.AppConfig
import com.analysys.allgro.plugin.ASMProbeHelp

class NotifyClickListener : View.OnClickListener{
    override fun onClick(view: View) {
        AppConfig.open(4)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking failures are ignored
        }
    }
}
