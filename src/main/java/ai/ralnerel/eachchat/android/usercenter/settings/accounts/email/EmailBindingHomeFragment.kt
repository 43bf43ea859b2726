/*
 * Collects the email address the user wants to add and starts verification by asking the shared
 * view model to send a code. The edit-text listeners and the title-bar back listener each receive
 * this fragment, and the button state is first set in initView. Submitting checks the address with
 * emailCheck before it reads emailAccount and calls sendEmailVerCode.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.email

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import android.view.View
import androidx.fragment.app.activityViewModels
import app.settings.binding.AddMailboxBinding
import app.usercenter.R.layout as AppLayout
import app.usercenter.ColorRes
import app.usercenter.FlagConstants
import app.usercenter.ResourceIds
import app.usercenter.accounts.threepid.email.EmailBindingBackListener
import app.usercenter.accounts.threepid.email.EmailSettingViewModel
import app.usercenter.accounts.threepid.email.EmailTextWatcher
import app.usercenter.accounts.threepid.email.ShowKeyboardRunnable
import app.usercenter.accounts.threepid.email.ImeDoneListener

class EmailBindingHomeFragment:MVVMBaseFragment<AddMailboxBinding>() {

    /**
     * Shared with the hosting activity, so the code sent from here is seen by the activity's
     * observers.
     */
    private val vm: EmailSettingViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return AppLayout.fragment_email_binding_home
    }

    override fun initView() {
        // Hands the view model to the layout so its bindings can reach emailAccount, which
        // submitEmail later reads.
        viewBinding.setViewModel(vm)
        // The layout names its click handler "listener" (ThirdSlot), not the base fragment's clickListener.
        viewBinding.setVariable(FlagConstants.ThirdSlot, this)

        // Sets the button once at start, so it is correct before any text change fires.
        updateButtonState()

        viewBinding.etMailbox.requestFocus()
        viewBinding.etMailbox.requestFocusFromTouch()
        // Posted with a 200 ms delay rather than run now, so the keyboard request comes after the
        // focus requests above have taken effect.
        viewBinding.etMailbox.postDelayed(ShowKeyboardRunnable(this), 200)
        viewBinding.etMailbox.setOnEditorActionListener(ImeDoneListener(this))
        viewBinding.etMailbox.addTextChangedListener(EmailTextWatcher(this))

        viewBinding.titleBar.setLeftClickListener(EmailBindingBackListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.btn_add -> { // 点击添加邮箱
                submitEmail()
            }
            else -> {}
        }
    }

    /**
     * Length decides the state: "a" (length 1) makes the button clickable and green; an empty or
     * null text (length 0) makes it unclickable with the pale colour. Only emptiness is checked
     * here, and the address format is not.
     */
    fun updateButtonState() {
        val emailLen = viewBinding.etMailbox.text?.length ?: 0;
        if (emailLen != 0) {
            viewBinding.btnAdd.isClickable = true
            viewBinding.btnAdd.setBackgroundResource(ColorRes.green)
        } else {
            viewBinding.btnAdd.isClickable = false
            viewBinding.btnAdd.setBackgroundResource(ColorRes.ffa6e9c9)
        }
    }

    /**
     * Nothing is sent when emailCheck returns false; the !! throws if emailAccount is still null
     * after a passing check.
     */
    fun submitEmail() {
        val context = requireContext()
        if (vm.emailCheck(context, false)) {
            val email = vm.emailAccount.value!!
            vm.sendEmailVerCode(email)
        }
    }
}
