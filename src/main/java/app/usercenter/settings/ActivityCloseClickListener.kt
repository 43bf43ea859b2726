/*
 * Click handler that finishes the settings activity, then reports the click to analytics. Because
 * finish is requested first, a tracking error cannot stop the close.
 */
package app.usercenter.settings

import ai.ralnerel.eachchat.android.usercenter.settings.SettingsHomeActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ActivityCloseClickListener(private val activity : SettingsHomeActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking failures are ignored
        }
    }
}
