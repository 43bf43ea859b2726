/*
 * Shows the list of email addresses bound to the account, using the view model it shares with the
 * hosting activity. The back, add and list-update handlers are separate listener objects that each
 * receive this fragment. showDeleteDialog lets a caller ask for confirmation before a delete.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.email

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import android.view.View
import androidx.fragment.app.activityViewModels
import app.backup.prefs.AlertDialogBuilder
import app.settings.binding.EmailListBaseBinding
import app.usercenter.R.layout as AppLayout
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.email.AddEmailClickListener
import app.usercenter.accounts.threepid.email.EmailHomeBackListener
import app.usercenter.accounts.threepid.email.EmailListObserver
import app.usercenter.accounts.threepid.email.EmailSettingViewModel

/**
 * 邮箱列表页面
 */
class EmailHomeFragment: MVVMBaseFragment<EmailListBaseBinding>() {
    val viewModel by activityViewModels<EmailSettingViewModel>()

    override fun getLayoutId(): Int {
        return AppLayout.fragment_email_home_layout
    }

    override fun initView() {
        viewBinding.titleBar.setLeftClickListener(EmailHomeBackListener(this))

        viewBinding.addEmailTv.setOnClickListener(AddEmailClickListener(this))

        // Observing with viewLifecycleOwner rather than the fragment ties the observer to the
        // view, so it is removed in onDestroyView and not added twice when the view is recreated.
        viewModel.emails.observe(viewLifecycleOwner, EmailListObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the confirm button runs the caller's listener; cancel has no listener attached, so it
     * triggers no delete.
     */
    fun showDeleteDialog(listener: View.OnClickListener) {
        val dialog = AlertDialogBuilder(requireContext()).build()
        dialog.setTitle(getString(StringResources.whether_to_delete_email))
        dialog.setPositiveButton(StringResources.confirm, listener)
        dialog.setNegativeButton(StringResources.cancel, null)
            .show()
    }

}
