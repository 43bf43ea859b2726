/*
 * Stateless singleton click handler, so one instance serves every view it is set on. It opens the
 * outward preview page, then reports the click for analytics.
 */
package app.ui.profile.listeners

import android.view.View
import app.backup.prefs.AppConfig
import com.analysys.allgro.plugin.ASMProbeHelp

object SettingsItemClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AppConfig.openOutWardPreviewPage(4)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }

}
