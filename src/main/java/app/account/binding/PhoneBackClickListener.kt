/*
 * Handles the back button on the phone home screen by delegating to the activity's back handling,
 * then logs the click; a detached fragment makes it a no-op.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class PhoneBackClickListener(private val fragment: PhoneHomeFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view,false)
        } catch (e: Throwable) {
        }
    }
}
