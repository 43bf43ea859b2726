/*
 * Drives the first step of phone binding, where the user types a number. It binds an
 * activity-scoped `PhoneSettingViewModel` into the layout, focuses the phone field and shows the
 * keyboard after a delay. The add button and an editor-action listener built from this fragment
 * both lead to `submitPhone`, which asks the view model to validate the number before requesting a
 * verification code.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import app.usercenter.R.layout as AppLayout
import app.usercenter.ResourceIds
import app.account.binding.HomeBackClickListener
import app.account.binding.PhoneSettingViewModel
import app.account.binding.PhoneSubmitEditorListener
import app.account.binding.ShowPhoneKeyboardRunnable
import app.settings.binding.PhoneInputBinding
import android.view.View
import androidx.fragment.app.activityViewModels
import com.analysys.allgro.plugin.ASMProbeHelp

class MsisdnBindingHomeFragment : MVVMBaseFragment<PhoneInputBinding>() {

    private val viewModel: PhoneSettingViewModel by activityViewModels()

    override fun getLayoutId() = AppLayout.fragment_msisdn_binding_home

    override fun initView() {

        viewBinding.setViewModel(viewModel)
        viewBinding.setVariable(app.usercenter.FlagConstants.ThirdSlot, this)
        viewBinding.phoneEditText.requestFocus()
        viewBinding.phoneEditText.requestFocusFromTouch()
        // Posted 200 ms after the focus requests above rather than run immediately.
        viewBinding.phoneEditText.postDelayed(ShowPhoneKeyboardRunnable(this), 200)
        viewBinding.phoneEditText.setOnEditorActionListener(PhoneSubmitEditorListener(this))
        viewBinding.titleBar.setLeftClickListener(HomeBackClickListener(this))
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.btn_add -> {
                submitPhone()
            }
            else -> {}
        }
        // Tracking failures of any kind are ignored so the click result stands.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (t: Throwable) {}
    }

    /**
     * Public so it can be called from outside the class. Nothing is sent unless
     * `msisdnCheck(context, false)` returns true. The number comes from `msisdnAccount`, whose
     * null value would throw at `!!`.
     */
    fun submitPhone() {
        val context = requireContext()
        if (viewModel.msisdnCheck(context, false)) {
            viewModel.sendMsisdnVerCode(viewModel.msisdnAccount.value!!)
        }
    }

}
