/*
 * Drives the screen where the user enters the SMS code sent to a phone number. `newInstance`
 * stores the number and a code-sent flag as arguments, and `initView` reads them back to fill the
 * subtitle and set up the code field. Code entry and the resend, OK and cancel buttons forward to
 * a `PhoneSettingViewModel` scoped to the activity, so other fragments of that activity get the
 * same instance. Back presses are always consumed, after cancelling the pending number binding.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import app.usercenter.R.layout as AppLayout
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import app.account.binding.ConfirmBackClickListener
import app.account.binding.PhoneSettingViewModel
import app.account.binding.ResendCodeObserver
import app.account.binding.ShowCodeKeyboardRunnable
import app.settings.binding.MsisdnCodeVerifyBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.analysys.allgro.plugin.ASMProbeHelp
import org.matrix.android.sdk.api.session.identity.ThreePid

class MsisdnBindingConfirmFragment : MVVMBaseFragment<MsisdnCodeVerifyBinding>() {

    /**
     * Stays null until `initView` reads the arguments. The code-entry listener and the OK and
     * resend buttons use `!!` and throw if the argument was missing; cancel and back skip a null
     * number.
     */
    private var msisdn: String? = null
    private var codeSent: Boolean = false

    val viewModel: PhoneSettingViewModel by activityViewModels()

    override fun getLayoutId() = AppLayout.fragment_msisdn_binding_confirm

    override fun initView() {
        arguments?.let {
            msisdn = it.getString("msisdn")
            // Numbers with the +86 country code are shown without it
            val str = msisdn?.let { m ->
                if (m.startsWith("+86")) {
                    m.substring(3)
                } else {
                    m
                }
            }
            // Falls back to the unknown-number text when the argument is absent.
            viewBinding.subtitleText.text = getString(app.usercenter.R.string.subtitle_verification_code_sent_to,
                    str ?: getString(app.usercenter.R.string.unknown_phone_number))
            // Defaults to false when the key is missing. Only a true value hands the resend button
            // to the view model's delay handling under the "msisdn" key.
            codeSent = it.getBoolean("code_sent", false)
            if (codeSent) {
                viewModel.handleTextDelay("msisdn", viewBinding.resendButton,
                        disabledText = StringResources.can_resend_code_with_seconds)

            }
        }
        viewBinding.titleBar.setLeftClickListener(ConfirmBackClickListener(this))
        viewBinding.setViewModel(viewModel)
        // Exposes this fragment to the layout under that variable slot.
        viewBinding.setVariable(app.usercenter.FlagConstants.ThirdSlot, this)
        viewModel.verCodeResult.observe(this, ResendCodeObserver(this))
        // Submits without a button press once the code field reports its input finished, pairing
        // the typed code with the stored number.
        viewBinding.codeEditText.onInputFinishListener = {
            viewModel.submitSmsCode(ThreePid.Msisdn(msisdn!!), it)
        }
        viewBinding.codeEditText.run {
            requestFocus()
            requestFocusFromTouch()
            // Focus is requested first, and the keyboard runnable is posted 200 ms later.
            postDelayed(ShowCodeKeyboardRunnable(this@MsisdnBindingConfirmFragment), 200)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.btn_resend -> {
                // Resending calls `addPhoneNumber` again with the same stored number.
                viewModel.addPhoneNumber(msisdn!!)
            }
            ResourceIds.btn_ok -> {
                // Reads the code from the view model's `msisdnPassword` LiveData; `!!` throws if
                // it holds no value.
                viewModel.submitSmsCode(ThreePid.Msisdn(msisdn!!), viewModel.msisdnPassword.value!!)
            }
            ResourceIds.btn_cancel -> {
                msisdn?.let {
                    viewModel.cancelThreePid(ThreePid.Msisdn(it))
                }
            }
            else -> {}
        }
        // Any throwable from analytics tracking is swallowed so it cannot affect the click
        // handling above.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (t: Throwable) {}
    }

    override fun isBackIntercepted(): Boolean {
        msisdn?.let {
            viewModel.cancelThreePid(ThreePid.Msisdn(it))
        }
        return true
    }

    companion object {
        /**
         * The keys written here must match those read in `initView`.
         */
        fun newInstance(msisdn: String, codeSent: Boolean) = MsisdnBindingConfirmFragment().apply {
            arguments = Bundle().apply {
                putString("msisdn", msisdn)
                putBoolean("code_sent", codeSent)
            }
        }
    }
}
