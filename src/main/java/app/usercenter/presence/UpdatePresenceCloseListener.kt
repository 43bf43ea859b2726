/*
 * Click handler that closes the presence-editing screen, then reports the click to the analytics
 * probe, ignoring anything the probe throws.
 */
package app.usercenter.presence

import ai.ralnerel.eachchat.android.usercenter.presence.UpdatePresenceActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * [UpdatePresenceCloseListener] 更新状态关闭监听器
 */
class UpdatePresenceCloseListener(private val activity: UpdatePresenceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // 埋点统计失败时忽略
        }
    }
}
