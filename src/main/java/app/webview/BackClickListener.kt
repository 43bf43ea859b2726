/*
 * Click listener that runs the web activity's back handling, then reports the tapped view to the
 * analytics probe.
 */
package app.webview

import ai.ralnerel.eachchat.android.kt.web.WebViewActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

internal class BackClickListener(private val activity: WebViewActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
        // Any error from the probe is swallowed, and back handling has already run by then.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
