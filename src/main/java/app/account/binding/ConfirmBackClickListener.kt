/*
 * Handles the back button on the code confirmation screen by delegating to the hosting activity's
 * back handling, then reports the click to analytics.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingConfirmFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ConfirmBackClickListener(private val fragment: MsisdnBindingConfirmFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // If the fragment is detached, activity is null and nothing happens.
        fragment.activity?.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view,false)
        } catch (e: Throwable) {
        }
    }
}
