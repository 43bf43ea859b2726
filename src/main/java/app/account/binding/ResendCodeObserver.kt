/*
 * Starts the resend countdown on the confirm screen when a verification code send is reported.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.user.api.login.SendVerCodeInput
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingConfirmFragment
import app.usercenter.StringResources
import androidx.lifecycle.Observer

class ResendCodeObserver(private val fragment: MsisdnBindingConfirmFragment) : Observer<SendVerCodeInput> {

    override fun onChanged(t: SendVerCodeInput) {
        // Only msisdn sends start the countdown; sends of any other type are ignored.
        if (t!!.type == "msisdn") {
            val viewModel = fragment.viewModel
            val view = fragment.viewBinding.resendButton
            // The resend button and the seconds-countdown string are handed to the view model's
            // handleTextDelay.
            viewModel.handleTextDelay("msisdn", view,null, StringResources.can_resend_code_with_seconds)
        }

    }
}
