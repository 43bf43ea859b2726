/*
 * Shows the first screen for binding a phone number or email. It shares the activity-scoped
 * AccountBindingViewModel with its host activity. Setup puts the title on that model, and a tap on
 * either row writes "msisdn" or "email" to bindingType, which the activity observes to open the
 * matching form.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.usercenter.R
import ai.ralnerel.eachchat.android.usercenter.databinding.FragmentAccountBindingHomeBinding
import android.view.View
import androidx.fragment.app.activityViewModels

class AccountBindingHomeFragment : MVVMBaseFragment<FragmentAccountBindingHomeBinding>() {

  private val vm: AccountBindingViewModel by activityViewModels()
  override fun getLayoutId(): Int = R.layout.fragment_account_binding_home

  override fun initView() {
    viewBinding.vm = vm
    vm.title.value = getString(R.string.bind_mobile_email)
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.layout_bind_mobile -> vm.bindingType.value = "msisdn"
      R.id.layout_bind_email -> vm.bindingType.value = "email"
    }
  }
}
