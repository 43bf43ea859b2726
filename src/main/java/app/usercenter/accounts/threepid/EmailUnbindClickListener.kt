/*
 * Clicking the view asks the view model to delete the email third-party id held in
 * emailThreePidsLive, then records the click.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class EmailUnbindClickListener(
    private val fragment: AccountsManagementHomeFragment
) : View.OnClickListener {

    override fun onClick(it: View?) {
        // The !! requires the live data to hold an email; a null value throws NullPointerException
        // before tracking runs.
        fragment.viewModel.deleteThreePid(fragment.viewModel.emailThreePidsLive.value!!)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (throwable: Throwable) {
        }
    }
}
