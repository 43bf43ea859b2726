/*
 * Click handler that hands a tap to the hosting activity's back handling, then reports the click
 * to analytics.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginWebFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val fragment: LoginWebFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing when the fragment has no attached activity.
        fragment.activity?.onBackPressed()
        // click tracking for analytics, failures are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
