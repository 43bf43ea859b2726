/*
 * Clicking the view starts an Alipay login through SocialLoginManager with the host fragment's
 * activity, then records the click for analytics.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementHomeFragment
import android.view.View
import app.auth.SocialLoginManager
import com.analysys.allgro.plugin.ASMProbeHelp

class ActivityNavigationClickListener(
        private val fragment: AccountsManagementHomeFragment
) : View.OnClickListener {

    override fun onClick(it: View?) {
        // requireActivity throws when the fragment is not attached, and the tracking call below is
        // then skipped too.
        SocialLoginManager.loginWithAlipay(fragment.requireActivity())
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (throwable: Throwable) {
        }
    }
}
