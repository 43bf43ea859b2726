/*
 * Click handler that sets the press-enter-send switch on the activity's binding to unchecked, then
 * reports the click to the analytics probe. Tracking errors are swallowed after the switch has
 * already changed.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.OutwardSettingActivity
import android.view.View
import app.settings.binding.AbstractChatSettingsBinding
import com.analysys.allgro.plugin.ASMProbeHelp

class PressEnterSendClickListener constructor(private val activity: OutwardSettingActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.pressEnterSendSv.setChecked(false)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }
}
