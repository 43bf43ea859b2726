/*
 * Click handler that unchecks the enter-to-send switch on the settings screen, then reports the
 * click to analytics.
 */
package app.usercenter.settings

import ai.ralnerel.eachchat.android.usercenter.settings.SettingsHomeActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class EnterSendSwitchListener(private val activity : SettingsHomeActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        // It always sets false rather than toggling, so repeated clicks leave the switch off.
        activity.binding.svEnterSendMessage.setChecked(false)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking failures are ignored
        }
    }
}
