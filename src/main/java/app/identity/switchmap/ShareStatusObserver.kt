/*
 * Observer that starts the resend-code countdown on the fragment's verification screen when the
 * idle status arrives; every other status is ignored. ThreePidShareCallback posts that idle status
 * after a share that needs no confirmation.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.PhoneSharingConfirmFragment
import app.usercenter.StringResources
import app.settings.binding.CodeVerifyBinding
import androidx.lifecycle.Observer

class ShareStatusObserver (
    private val fragment: PhoneSharingConfirmFragment
) : Observer<ShareStatus> {
    override fun onChanged(status: ShareStatus) {
        when (status) {
            is ShareStatus.IdleShareStatus -> {
                val viewModel = fragment.vm
                val viewBinding = fragment.viewBinding
                // The cast assumes the fragment's binding is a CodeVerifyBinding; any other
                // binding throws ClassCastException here.
                val view = (viewBinding as CodeVerifyBinding).resendButton
                val string = StringResources.can_resend_code_with_seconds
                viewModel.startCountdown(view, disabledText = string)
            }
            else -> Unit
        }
    }
}
