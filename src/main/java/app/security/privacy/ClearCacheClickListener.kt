/*
 * A click handler that asks the view model to clear the cache using the fragment's context, then
 * reports the click to the analytics probe.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ClearCacheClickListener(private val fragment: SecurityPrivacyHomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.cacheClear(fragment.requireContext())
        // Tracking errors of any kind are swallowed so they cannot escape the click handler.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
