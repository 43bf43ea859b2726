/*
 * Handles the back control of the e-mail binding home screen: it sends the hosting activity back,
 * then reports the click to the analytics probe.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class EmailBindingBackListener(val fragment: EmailBindingHomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With no attached activity the back step is skipped, but the click is still reported.
        fragment.activity?.let { requireActivity ->
            requireActivity.onBackPressed()
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
            // click tracking must never break the click itself
        }
    }
}
