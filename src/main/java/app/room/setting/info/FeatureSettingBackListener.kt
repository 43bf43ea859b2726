/*
 * Closes the FeatureSettingActivity screen as if back were pressed, then reports the click to the
 * analytics probe and ignores any error the probe throws.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.FeatureSettingActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class FeatureSettingBackListener(private val activity:FeatureSettingActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
            // click tracking is best-effort
        }
    }
}
