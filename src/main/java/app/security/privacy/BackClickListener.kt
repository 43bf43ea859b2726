/*
 * Click handler that makes the security and privacy activity go back, then reports the click to
 * the analytics probe.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val activity: SecurityPrivacyActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.onBackPressed()
        // AOP拦截
        try {
            // Any Throwable from tracking is caught here, so the click handler never fails.
            ASMProbeHelp.getInstance().trackViewOnClick(it , false )
        } catch (e: Throwable) {
              // 请勿删除，无需处理
        }
    }
}
