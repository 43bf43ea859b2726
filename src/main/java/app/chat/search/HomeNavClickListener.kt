/*
 * Back button handler: routes to the home path with clear-top and new-task flags, closes the
 * search screen, then reports the click to the analytics probe, ignoring any error it throws.
 */
package app.chat.search

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

class HomeNavClickListener(private val activity: SearchAllActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/home")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
