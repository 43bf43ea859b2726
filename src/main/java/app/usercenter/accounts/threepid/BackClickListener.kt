/*
 * Clicking the view runs the host activity's back handling, then records the click for analytics.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(
    private val fragment: AccountsManagementHomeFragment
) : View.OnClickListener {

    override fun onClick(it: View?) {
        // When the fragment is detached, activity is null and no back navigation happens.
        fragment.activity?.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (throwable: Throwable) {
        }

    }
}
