/*
 * Forwards a click to SplashActivity.onFirstClick and then records it for analytics. Any tracking
 * error is swallowed.
 */
package app.login.listeners

import ai.ralnerel.eachchat.android.login.SplashActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class SplashFirstClickListener(val activity: SplashActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        SplashActivity.onFirstClick(activity)

        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);


        } catch (t: Throwable) {
        }
    }
}
