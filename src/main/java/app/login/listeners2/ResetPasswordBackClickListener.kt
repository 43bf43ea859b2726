/*
 * Back handler for the reset-password screen. It clears the fragment's confirmation flag, triggers
 * activity back handling, then records the click for analytics.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ResetPasswordBackClickListener(private val fragment: ResetPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Set before onBackPressed so it already holds false when back handling runs.
        fragment.confirmOnBack = false
        fragment.activity?.onBackPressed()
        // click tracking for analytics, failures are ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
