/*
 * Click handler that runs the notification screen's own back handling first, then reports the
 * click to the analytics probe, ignoring anything the probe throws.
 */
package app.usercenter.notification

import ai.ralnerel.eachchat.android.usercenter.notification.NotificationActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class NotificationBackClickListener(private val activity: NotificationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // 埋点统计失败时忽略
        }
    }
}
