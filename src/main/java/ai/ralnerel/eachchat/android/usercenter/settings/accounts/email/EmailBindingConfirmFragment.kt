/*
 * Shows the confirmation step for binding an email address, taking the address from the fragment
 * arguments. The continue and cancel buttons, and the back key, each pass that address as a
 * ThreePid.Email to the view model the hosting activity shares. That view model decides what
 * happens next.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.email

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.settings.binding.ConfirmUnbindBinding
import app.usercenter.R.layout as AppLayout
import app.usercenter.FlagConstants
import app.usercenter.ResourceIds
import app.usercenter.accounts.threepid.email.BackClickListener
import app.usercenter.accounts.threepid.email.EmailSettingViewModel
import org.matrix.android.sdk.api.session.identity.ThreePid

//添加邮箱确认绑定
class EmailBindingConfirmFragment: MVVMBaseFragment<ConfirmUnbindBinding>() {

    companion object {
        /**
         * The "address" key written here is the one initView reads back, so both must stay the
         * same.
         */
        fun newInstance(address: String) = EmailBindingConfirmFragment().apply {
            arguments = Bundle().apply {
                putString("address", address)
            }
        }
    }
    /**
     * Stays null when the arguments lack the key; then continue, cancel and back make no
     * view-model call.
     */
    private var address: String? = null
    /**
     * Scoped to the activity, so the continue or cancel result reaches the observers the hosting
     * activity registered on the same instance.
     */
    private val viewModel: EmailSettingViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return AppLayout.fragment_email_binding_confirm
    }

    override fun initView() {
        arguments?.apply {
            address = getString("address")
        }

        viewBinding.continueButton.requestFocus()
        // The layout names its click handler "listener" (ThirdSlot), not the base fragment's clickListener.
        viewBinding.setVariable(FlagConstants.ThirdSlot, this)

        viewBinding.titleBar.setLeftClickListener(BackClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.btn_continue -> {//点击继续
                // run on the nullable address skips the call entirely when no address was passed
                // in.
                address?.run { viewModel.continueThreePid(ThreePid.Email(this))}
            }
            ResourceIds.btn_cancel -> {
                address?.run { viewModel.cancelThreePid(ThreePid.Email(this))}
            }
        }
    }

    /**
     * Always returns true, so back never pops this screen by default; it cancels the pending email
     * binding first, when an address is known.
     */
    override fun isBackIntercepted(): Boolean {
        address?.run { viewModel.cancelThreePid(ThreePid.Email(this))}
        return true
    }

}
