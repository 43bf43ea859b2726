/*
 * Clicking the view starts a WeChat login through SocialLoginManager with the host fragment's
 * context, then records the click for analytics.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementHomeFragment
import android.view.View
import app.auth.SocialLoginManager
import com.analysys.allgro.plugin.ASMProbeHelp

class ContextNavigationClickListener(
        private val fragment: AccountsManagementHomeFragment
) : View.OnClickListener {

    override fun onClick(it: View?) {
        // requireContext throws if the fragment is not attached, and the tracking call is then
        // skipped.
        SocialLoginManager.loginWithWeChat(fragment.requireContext())
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (throwable: Throwable) {
        }
    }
}
