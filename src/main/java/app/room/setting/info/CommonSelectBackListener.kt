/*
 * Closes the CommonSelectActivity screen as if back were pressed, then reports the click to the
 * analytics probe and ignores any error the probe throws.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.CommonSelectActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class CommonSelectBackListener(private val activity:CommonSelectActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
            // click tracking is best-effort
        }
    }
}
