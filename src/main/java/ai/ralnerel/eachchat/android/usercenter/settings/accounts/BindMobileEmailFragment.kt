/*
 * Binds a phone number or an email address to the account through an activity-scoped
 * AccountBindingViewModel, so the form state lives on after this fragment and is shared with the
 * activity's other fragments. The bindType argument chooses the title and the one
 * verification-code flow that is set on the view model. Taps on a send button check the account
 * and then request a code. Submitting checks the full form and then starts the bind. Successful
 * code sends and rate-limit errors both start delays on the send buttons, and going back clears
 * the shared fields.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.usercenter.R
import ai.ralnerel.eachchat.android.usercenter.databinding.FragmentBindMobileEmailBinding
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError

class BindMobileEmailFragment : MVVMBaseFragment<FragmentBindMobileEmailBinding>() {

    @JvmField
    @Autowired
    var bindType: String? = null
    private val vm: AccountBindingViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_mobile_email
    }

    override fun initView() {
        viewBinding.vm = vm
        // An unknown or null bindType gives an empty flow name, so bindAccount later falls into
        // the password-validation branch and never binds.
        val bindName = when (bindType) {
            "msisdn" -> {
                vm.title.value = getString(R.string.hint_bind_mobile)
                "m.login.verCode.msisdn"
            }
            "email" -> {
                vm.title.value = getString(R.string.hint_bind_email)
                "m.login.verCode.email"
            }
            else -> ""
        }
        vm.updateLoginTypes(listOf(bindName), false)
        // Pressing GO on either code field submits just like the OK button, and other actions
        // return false so the keyboard handles them as usual.
        val onEditorActionListener = TextView.OnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                bindAccount()
                return@OnEditorActionListener true
            }
            false
        }

        viewBinding.includeEmail.emailCodeField.setOnEditorActionListener(onEditorActionListener)
        viewBinding.includeMobile.smsCodeField.setOnEditorActionListener(onEditorActionListener)
        // The type of the result picks which send button starts its delay, and any other type is
        // ignored.
        vm.verCodeResult.observe(this, Observer {
            when (it.type) {
                "msisdn" ->
                    vm.handleTextDelay("msisdn", viewBinding.includeMobile.sendSmsCodeView)
                "email" ->
                    vm.handleTextDelay("email", viewBinding.includeEmail.sendEmailCodeView)
            }
        })
        // When rate limited, lock both send buttons until the server allows a retry
        vm.error.observe(this, Observer {
            if (it is Failure.ServerError) {
                if (it.error.code == MatrixError.M_LIMIT_EXCEEDED) {
                    // With no retryAfterMillis the wait falls back to 5000 ms, and one second is
                    // added in every case, so a retryAfterMillis of 3000 gives 4000 ms.
                    val waitMillis = (it.error.retryAfterMillis
                        ?: 5000L
                            ) + 1000
                    vm.handleTextDelay("msisdn", viewBinding.includeMobile.sendSmsCodeView, waitMillis)
                    vm.handleTextDelay("email", viewBinding.includeEmail.sendEmailCodeView, waitMillis)
                }
            }
        })
    }


    private fun bindAccount() {
        // The branch follows the flow name stored on the view model in initView, not bindType.
        val flows = vm.centerLoginFlow.value
        val result = when (flows) {
            "m.login.verCode.email" -> vm.emailCheck(requireContext())
            "m.login.verCode.msisdn" -> vm.msisdnCheck(requireContext())
            else -> {
                vm.validatePasswordLogin(
                    requireContext()
                )
            }
        }
        // The toast appears before the request, and a passing password validation shows the toast
        // but binds nothing.
        if (result) {
            showToast("开发中...", false)
            when (vm.centerLoginFlow.value) {
                "m.login.verCode.msisdn",
                "m.login.verCode.email" -> {
                    vm.bindAccount()
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_ok -> {
                bindAccount()
            }
            R.id.tv_send_sms_code -> {
                // With codeCheck = false only the account field has to pass, and a null account is
                // sent as an empty string.
                if (vm.msisdnCheck(requireContext(), codeCheck = false))
                    vm.sendMsisdnVerCode(vm.msisdnAccount.value ?: "")
            }
            R.id.tv_send_email_code -> {
                if (vm.emailCheck(requireContext(), codeCheck = false))
                    vm.sendEmailVerCode(vm.emailAccount.value ?: "")
            }
        }
    }

    override fun isBackIntercepted(): Boolean {
        // These fields are cleared because the activity-scoped view model outlives this fragment,
        // and the base class still decides whether back is intercepted.
        vm.centerLoginFlow.value = ""
        vm.msisdnAccount.value = ""
        vm.msisdnPassword.value = ""
        vm.emailAccount.value = ""
        vm.emailPassword.value = ""
        return super.isBackIntercepted()
    }
}
