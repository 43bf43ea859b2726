/*
 * Handles a click by asking the fragment's activity to go back, then reports the click to the
 * analytics probe.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.android.contacts.fragment.RealContactsFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val fragment: RealContactsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Skipped when the fragment has no activity, for example after it is detached.
        fragment.activity?.onBackPressed()
        // Any failure from the probe is swallowed, so it cannot undo or interrupt the back action.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (th: Throwable) {
        }
    }
}
