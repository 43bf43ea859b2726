/*
 * Handles the back button on the number entry screen by delegating to the activity's back
 * handling, then logs the click; a detached fragment makes it a no-op.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class HomeBackClickListener(private val fragment: MsisdnBindingHomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v,false)
        } catch (e: Throwable) {
        }
    }
}
