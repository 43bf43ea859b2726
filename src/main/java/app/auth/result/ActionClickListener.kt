/*
 * A click clears the view model handlers of the observer's activity, then reports the click to
 * analytics, ignoring any error.
 */
package app.auth.result

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ActionClickListener( val host:PermissionObserver) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.activity.viewModel.clearHandlers()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
