/*
 * Click handler that asks the settings view model to clear the cache, passing the activity, then
 * reports the click to analytics and ignores tracking errors.
 */
package app.usercenter.settings

import ai.ralnerel.eachchat.android.usercenter.settings.SettingsHomeActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class AccountClickListener(private val activity : SettingsHomeActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        activity.viewModel.clearCache(activity)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking failures are ignored
        }
    }
}
