/*
 * Routes the add-phone click on the phone home screen by posting a navigation event to the
 * fragment's view model, then reports the click to the analytics probe.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneHomeFragment
import android.view.View
import app.usercenter.accounts.threepid.ThreePidEvent
import com.analysys.allgro.plugin.ASMProbeHelp

class AddPhoneClickListener(private val fragment: PhoneHomeFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // With no pending entries the flow opens number entry; otherwise it confirms the first
        // pending entry, whose msisdn must be non-null or this throws.
        if (fragment.viewModel.pendingEmails.value.isNullOrEmpty()) {
            fragment.viewModel.events.value = ThreePidEvent.ShowMsisdnHome
        } else {
            fragment.viewModel.events.value = ThreePidEvent.BindMsisdnConfirm(
                fragment.viewModel.pendingEmails.value!![0].msisdn!!
            )
        }
        // Analytics errors are swallowed so tracking cannot break the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view,false)
        } catch (e: Throwable) {
        }
    }
}
