/*
 * Confirms sharing of a phone number by checking an SMS code. The number arrives in the arguments
 * under "phone_number". initView shows it, starts the resend countdown, observes the shared
 * model's state events and sends the code for checking once entry is finished. The buttons resend,
 * confirm or cancel, and back unbinds the number as cancel does. Every request goes through the
 * SharingViewModel scoped to the host activity.
 */
package ai.ralnerel.eachchat.android.usercenter.profile.find

import app.identity.switchmap.*
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.usercenter.R
import app.settings.binding.CodeVerifyBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import org.matrix.android.sdk.api.session.identity.ThreePid
import org.matrix.android.sdk.api.extensions.orFalse

class PhoneSharingConfirmFragment : MVVMBaseFragment<CodeVerifyBinding>() {

    internal val vm by activityViewModels<SharingViewModel>()

    /**
     * Null when no arguments were set; the subtitle is then never filled.
     */
    private var phoneNumber: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_phone_sharing_comfirm_layout

    override fun initView() {
        arguments?.let {
            phoneNumber = it.getString("phone_number")
            var tempPhone : String? = null
            // Strip the leading country code before showing the number
            if (phoneNumber?.startsWith("86").orFalse()) {
                // For example "86123" becomes "123"; a number without that prefix is shown
                // unchanged.
                tempPhone = phoneNumber?.run { substring(2) }
            }else {
                tempPhone = phoneNumber
            }
            // A null number shows the unknown-number text in its place.
            viewBinding.subtitleText.text = getString(R.string.verification_code_sent_to,
                tempPhone ?: getString(R.string.unknown_phone_number))
        }
        viewBinding.setViewModel(vm)
        viewBinding.setVariable(app.usercenter.FlagConstants.ThirdSlot, this)

        viewBinding.titleBar.setLeftClickListener(BackClickListener(this))
        // Counts down on the resend button, showing the seconds-left text while it counts.
        vm.startCountdown(viewBinding.resendButton, disabledText = R.string.can_resend_verification_code_with_seconds)

        vm.stateEvents.observe(this, ShareStatusObserver(this))

        // Fires when code entry is finished, so the user need not tap confirm.
        viewBinding.codeEditText.setOnInputFinishListener {
            vm.validateSmsCode(ThreePid.Msisdn(phoneNumber!!), it)
        }
        viewBinding.codeEditText.requestFocus()
        viewBinding.codeEditText.requestFocusFromTouch()
        // Waits 200 ms after requesting focus before showing the keyboard.
        viewBinding.codeEditText.postDelayed(ShowKeyboardRunnable(this), 200L)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_resend -> {
                // Resending passes the number to unbindMsisdn; the countdown is not restarted
                // here.
                phoneNumber?.run { vm.unbindMsisdn(ThreePid.Msisdn(this)) }
            }

            R.id.btn_ok -> {
                // Uses the code held in the model's messages value rather than the text field.
                vm.validateSmsCode(ThreePid.Msisdn(phoneNumber!!), vm.messages.value!!)
            }

            R.id.btn_cancel -> {
                phoneNumber?.run { vm.unbindThreePid(ThreePid.Msisdn(this)) }
            }
        }
    }

    /**
     * Back unbinds the number like cancel and reports back as handled.
     */
    override fun isBackIntercepted(): Boolean {
        phoneNumber?.run { vm.unbindThreePid(ThreePid.Msisdn(this)) }
        return true
    }

    companion object {

        fun newInstance(threePid: ThreePid): PhoneSharingConfirmFragment {
            return PhoneSharingConfirmFragment().also {
                val bundle = Bundle()
                bundle.putString("phone_number", threePid.value)
                it.arguments = bundle
            }
        }
    }
}
