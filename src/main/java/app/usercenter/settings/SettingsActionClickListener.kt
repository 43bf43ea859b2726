/*
 * Click handler that calls the settings view model's restartApp, then reports the click to
 * analytics and ignores any tracking error.
 */
package app.usercenter.settings

import ai.ralnerel.eachchat.android.usercenter.settings.SettingsHomeActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class SettingsActionClickListener(private val activity : SettingsHomeActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        activity.viewModel.restartApp()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking failures are ignored
        }
    }
}
