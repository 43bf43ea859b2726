/*
 * Hosts the phone settings flow. It builds the PhoneSettingViewModel for the current session and
 * adds PhoneHomeFragment only on first launch. It then sends the view model's errors, failures,
 * navigation events and operation results to observer objects bound to this activity.
 * requestPassword shows a password dialog whose confirm action carries the pending operation and
 * event, and stores the dialog in the view model. onDestroy clears it so the view model, which can
 * outlive the activity, drops the reference.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn

import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import app.resources.AppGlobals
import app.backup.prefs.EditDialog
import app.base.FragmentHostActivity
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation
import app.account.binding.BindErrorObserver
import app.account.binding.BindResultObserver
import app.account.binding.NavigationObserver
import app.account.binding.PasswordInputAction
import app.account.binding.PhoneSettingViewModel
import app.account.binding.SendErrorObserver
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.session.identity.ThreePid

@Route(path = "/user_center/phone/setting")
class PhoneSettingActivity : FragmentHostActivity<PhoneSettingViewModel>() {

    override fun createViewModel(): PhoneSettingViewModel {
        val factory =
            PhoneSettingViewModel.ViewModelFactory(resources, AppGlobals.getConfig().getCurrentSession())
        // The provider is keyed by class, so after recreation the existing instance is returned
        // and the factory is not used again.
        return ViewModelProvider(this, factory)[PhoneSettingViewModel::class.java]
    }

    override fun initView() {
        viewModel.updatePendingThreePid()
        // Clears earlier error observers for this owner, so calling initView again does not
        // deliver each error twice; the other streams are not cleared this way.
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this, BindErrorObserver(this))
        viewModel.failures.observe(this, SendErrorObserver(this))
        // Guarded so a recreated activity does not stack a second home fragment on the restored
        // one.
        if (isFirstLaunch) {
            replaceFragment(PhoneHomeFragment(), PhoneHomeFragment::class.simpleName)
        }
        viewModel.events.observe(this, NavigationObserver(this))
        viewModel.operations.observe(this, BindResultObserver(this))
    }

    /**
     * Request user password
     */
    fun requestPassword(operation: ThreePidOperation?, event: ThreePidEvent?) {
        val builder = EditDialog(this)
        builder.inflate()
        builder.needsStateUpdate = true
        builder.setTitleRes(StringResources.title_authentication)
        builder.setPositiveButton(
            getString(StringResources.confirm),
            PasswordInputAction(this, operation, event),
            false
        )
        builder.setPositiveButton2(StringResources.cancel, null)
        builder.initMainEditText {
            it.setHint(getString(StringResources.hint_input_login_password))
            // Combining the text class with the password variation masks the typed characters.
            it.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // The message names the pending action. BindSuccess with ThreePid.Email or ThreePid.Msisdn picks the mail
        // or mobile wording. Any other operation or pid type falls back to the generic wording.
        builder.setMessage2(
            getString(
                StringResources.dialog_message_authentication, getString(
                    when (operation) {
                        is ThreePidOperation.BindSuccess -> {
                            when (operation.threePid) {
                                is ThreePid.Email -> StringResources.add_mail_operation
                                is ThreePid.Msisdn -> StringResources.add_mobile_operation
                                else -> StringResources.this_operation
                            }
                        }
                        else -> StringResources.this_operation
                    }
                )
            )
        )

        // The dialog is shown before it is stored, so requestHandle only ever refers to a visible
        // dialog.
        builder.show()
        // Hands the shown dialog to the view model, which keeps the handle after this method
        // returns, until this activity is destroyed.
        viewModel.requestHandle = builder
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the view model never keeps a dialog tied to a
        // destroyed activity.
        viewModel.requestHandle = null
        super.onDestroy()
    }
}
