/*
 * Clicking the view asks the fragment's view model to unbind the OAuth account of type "alipay",
 * then records the click for analytics.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class AlipayBindClickListener(
        private val fragment: AccountsManagementHomeFragment
) : View.OnClickListener {

    override fun onClick(it: View?) {
        fragment.viewModel.unbindOAuthAccount("alipay")
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (throwable: Throwable) {
        }
    }
}
