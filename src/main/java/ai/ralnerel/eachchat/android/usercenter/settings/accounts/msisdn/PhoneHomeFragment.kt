/*
 * Shows the phone-number settings page inside its host activity and shares that activity's
 * PhoneSettingViewModel, so both see the same state. initView connects the back and add-phone
 * clicks to listener objects and shows the bound numbers through BindPhonesObserver.
 * showDeleteDialog asks the user to confirm a deletion, with the caller supplying the confirm
 * action.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import android.view.View
import androidx.fragment.app.activityViewModels
import app.backup.prefs.AlertDialogBuilder
import app.usercenter.R.layout as AppLayout
import app.usercenter.StringResources
import app.settings.binding.PhoneContainerBinding
import app.account.binding.AddPhoneClickListener
import app.account.binding.BindPhonesObserver
import app.account.binding.PhoneBackClickListener
import app.account.binding.PhoneSettingViewModel

class PhoneHomeFragment :
    MVVMBaseFragment<PhoneContainerBinding>() {

    override fun getLayoutId() = AppLayout.fragment_phone_home_layout

    /**
     * Scoped to the activity's ViewModelStore, so this returns the instance the host already built
     * with its factory instead of creating another.
     */
    val viewModel by activityViewModels<PhoneSettingViewModel>()

    override fun initView() {
        viewBinding.titleBar.setLeftClickListener(PhoneBackClickListener(this))
        viewBinding.addPhoneText.setOnClickListener(AddPhoneClickListener(this))

        // Bound to the fragment's view lifecycle, so the observer stays
        // registered until the view is destroyed.
        viewModel.emails.observe(viewLifecycleOwner, BindPhonesObserver(this))
    }

    /**
     * The dialog only runs the given listener on confirm; cancel has no listener.
     */
    fun showDeleteDialog(listener: View.OnClickListener) {
        AlertDialogBuilder(requireContext())
            .build()
            .apply {
                setTitle(getString(StringResources.whether_to_delete_phone_number))
                setPositiveButton(StringResources.confirm, listener)
                setNegativeButton(StringResources.cancel, null).show()
            }
    }

}
