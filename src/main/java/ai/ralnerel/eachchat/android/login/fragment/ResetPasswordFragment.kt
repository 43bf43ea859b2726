/*
 * Collects an email and a new password, checks them, and asks ResetPasswordViewModel to send a
 * reset mail, with an optional warning dialog first. Helper listeners that receive this fragment
 * observe the view model's loading, error and events LiveData. The current EmailState in events
 * decides what the primary button does and whether back needs confirmation. vm is lateinit, so
 * initView must run before onClick, handlePrimaryAction or isBackIntercepted.
 */
package ai.ralnerel.eachchat.android.login.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import app.R
import ai.ralnerel.eachchat.android.base.ui.AlertDialog
import app.util.TextChecks
import app.login.databinding.ResetPasswordBindingBase
import login.dialog.ResetPasswordDialog
import app.login.listeners2.ResetPasswordBackClickListener
import app.login.listeners2.ResetPasswordBackMarginAdjuster
import app.login.listeners2.ResetPasswordEditorActionListener
import app.login.listeners2.ResetPasswordEmailFocusRunner
import app.login.listeners2.ResetPasswordErrorHandler
import app.login.listeners2.ResetPasswordEventObserver
import app.login.listeners2.ResetPasswordLoadingObserver
import app.login.listeners2.ResetPasswordSendClickListener
import app.login.viewmodel.EmailState
import app.login.viewmodel.LoginViewModel2
import app.login.viewmodel.ResetPasswordViewModel
import com.analysys.allgro.plugin.ASMProbeHelp

/**
 * 重置密码Fragment。
 */
class ResetPasswordFragment: AbstractLoginFragment<ResetPasswordBindingBase>() {

    lateinit var vm: ResetPasswordViewModel
    /**
     * When true, submitReset shows a warning dialog whose send listener gets the email and
     * password, instead of calling resetPassword directly.
     */
    var showConfirmDialog = false
    /**
     * When true, back in the EmailSent state asks for confirmation before leaving.
     */
    var confirmOnBack = true

    val sharedViewModel by activityViewModels<LoginViewModel2>()

    override fun getLayoutId() = R.layout.fragment_reset_password

    override fun initView() {
        super.initView()
        // Built directly on each initView, unlike sharedViewModel, which is scoped to the
        // activity.
        vm = ResetPasswordViewModel()
        viewBinding.setViewModel(vm)
        vm.loading.observe(this, ResetPasswordLoadingObserver(this))
        vm.error.observe(this, ResetPasswordErrorHandler(this))
        vm.events.observe(this, ResetPasswordEventObserver(this))
        viewBinding.etNewPassword.setOnEditorActionListener(ResetPasswordEditorActionListener(this))
        viewBinding.ivBack.post(ResetPasswordBackMarginAdjuster(this))
        // Focus on the email field is deferred by 300 ms.
        viewBinding.etEmail.postDelayed(ResetPasswordEmailFocusRunner(this), 300L)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                activity?.onBackPressed()
            }
            R.id.btn_send_reset_email -> {
                handlePrimaryAction()
            }
            R.id.btn_back_to_login -> {
                activity?.onBackPressed()
            }
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }

    fun handlePrimaryAction() {
        // EmailSent confirms the mail with the shared login wizard and Idle goes back. Any other
        // state, including null before any event, submits the form.
        when (vm.events.value) {
            is EmailState.EmailSent -> vm.resetPasswordMailConfirmed(sharedViewModel.safeLoginWizard)
            EmailState.Idle -> activity?.onBackPressed()
            else -> submitReset()
        }
    }

    private fun submitReset() {
        val email = viewBinding.etEmail.text.toString()
        val newPassword = viewBinding.etNewPassword.text.toString()
        if (!validateInput(email, newPassword)) return

        if (showConfirmDialog) {
            ResetPasswordDialog.createWarningDialog(
                requireContext(),
                ResetPasswordSendClickListener(this, email, newPassword)
            ).show()
        } else {
            vm.resetPassword(sharedViewModel.safeLoginWizard, email, newPassword)
        }
    }

    /**
     * Checks run in order and the first failure shows its message and stops. For example, an empty
     * email shows user_email_hint even when the password is also empty. The password is only
     * checked for being blank.
     */
    private fun validateInput(email: String?, password: String?): Boolean {
        if (email.isNullOrBlank()) {
            showMessageResId(R.string.user_email_hint)
            return false
        }
        if (!TextChecks.isEmail(email)) {
            showMessageResId(R.string.incorrect_email)
            return false
        }
        if (password.isNullOrBlank()) {
            showMessageResId(R.string.new_password_hint)
            return false
        }
        return true
    }

    override fun isBackIntercepted(): Boolean {
        // Only the EmailSent state triggers the dialog. Returning true consumes the back press,
        // Yes is handled by ResetPasswordBackClickListener, and No has no listener.
        if (confirmOnBack) {
            if (vm.events.value is EmailState.EmailSent) {
                val dialog = AlertDialog(requireActivity())
                    .builder()
                    .setTitle(R.string.reset_password)
                    .setMsg(getString(R.string.login_reset_password_cancel_confirmation_content))
                dialog.setPositiveButton(R.string.yes, ResetPasswordBackClickListener(this))
                dialog.setNegativeButton(R.string.no, null)
                    .show()
                return true
            }
        }
        return super.isBackIntercepted()
    }

    override fun goBack() {
        //do nothing
    }
}
