/*
 * Confirms whether the user wants to share one email address. The address arrives through the
 * arguments bundle built by newInstance under the key "email" and is read back in initView.
 * Continue passes it to addThreePid on the SharingViewModel scoped to the host activity, so other
 * screens observing that model see the result. Cancel and the back action both pass it to
 * unbindThreePid instead.
 */
package ai.ralnerel.eachchat.android.usercenter.profile.find

import app.identity.switchmap.*
import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.usercenter.R
import app.settings.binding.CancelContinueBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import org.matrix.android.sdk.api.session.identity.ThreePid

class EmailSharingConfirmFragment : MVVMBaseFragment<CancelContinueBinding>() {

    /**
     * Scoped to the host activity, so it is the same SharingViewModel instance the activity and
     * sibling fragments use.
     */
    private val viewModel by activityViewModels<SharingViewModel>()

    /**
     * Stays null if no arguments were set; every action below then does nothing.
     */
    private var email: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_email_sharing_confirm_layout

    override fun initView() {
        arguments?.let {
            email = it.getString("email")
        }
        // Gives the continue button focus first, so the default choice is sharing.
        viewBinding.btnContinue.requestFocus()
        viewBinding.setVariable(app.usercenter.FlagConstants.ThirdSlot, this)

        viewBinding.titleBar.setLeftClickListener(EmailSharingBackListener(this))
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_continue -> {
                email?.run { viewModel.addThreePid(ThreePid.Email(this)) }
            }

            R.id.btn_cancel -> {
                email?.run { viewModel.unbindThreePid(ThreePid.Email(this)) }
            }
        }
    }

    /**
     * Back also unbinds the address, the same as cancel, and returns true even when no address was
     * given.
     */
    override fun isBackIntercepted(): Boolean {
        email?.run { viewModel.unbindThreePid(ThreePid.Email(this)) }
        return true
    }

    companion object {

        /**
         * Keeps only the ThreePid's value, so the screen always rebuilds the address as
         * ThreePid.Email.
         */
        fun newInstance(threePid: ThreePid): EmailSharingConfirmFragment {
            return EmailSharingConfirmFragment()
                .also {
                    val bundle = Bundle()
                    bundle.putString("email", threePid.value)
                    it.arguments = bundle
                }
        }
    }
}
