/*
 * Back button handler for OutwardSettingActivity. It runs the activity's back handling first, then
 * reports the click to the analytics probe, so a tracking failure, which is swallowed, cannot stop
 * navigation.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.OutwardSettingActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class OutwardBackClickListener constructor(private val activity: OutwardSettingActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }

}
