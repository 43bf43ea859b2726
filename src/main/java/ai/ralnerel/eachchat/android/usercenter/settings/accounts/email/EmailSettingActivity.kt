/*
 * Hosts the email settings screens and routes the shared view model's results to UI. It builds the
 * view model through a factory from the app resources and the current session, then observes its
 * error, failures, events and operations streams with observer objects that receive this activity.
 * requestPassword shows a password dialog for an operation and registers that dialog as the view
 * model's auth callback. onDestroy clears that callback again.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts.email

import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import app.backup.prefs.EditDialog
import app.base.FragmentHostActivity
import app.resources.AppGlobals
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation
import app.usercenter.accounts.threepid.email.EmailEventObserver
import app.usercenter.accounts.threepid.email.EmailSettingViewModel
import app.usercenter.accounts.threepid.email.PasswordInputValidator
import app.usercenter.accounts.threepid.email.TemporaryMsisdnErrorObserver
import app.usercenter.accounts.threepid.email.ThirdPartyBindObserver
import app.usercenter.accounts.threepid.email.UnbindErrorObserver
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * Opened through the ARouter route at this path instead of by class name.
 */
@Route(path = "/user_center/email/setting")
class EmailSettingActivity : FragmentHostActivity<EmailSettingViewModel>() {

    override fun initView() {
        viewModel.updatePending3Pid()
        // Clearing this owner's observers before observing keeps repeated initView calls from
        // leaving two UnbindErrorObservers on the same error stream.
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this, UnbindErrorObserver(this))

        viewModel.failures.observe(this, TemporaryMsisdnErrorObserver(this))

        // When isFirstLaunch is false the home fragment is not added again, so fragments already
        // in place are kept rather than replaced.
        if (isFirstLaunch) {
            replaceFragment(
                EmailHomeFragment(),
                EmailHomeFragment::class.simpleName
            )
        }

        viewModel.events.observe(this, EmailEventObserver(this))

        viewModel.operations.observe(this, ThirdPartyBindObserver(this))
    }

    /**
     * Stored in this activity's ViewModelStore, so fragments using activityViewModels get this
     * same instance, created here with its session.
     */
    override fun createViewModel(): EmailSettingViewModel {
        val vmFactory =
            EmailSettingViewModel.ViewModelFactory(resources, AppGlobals.getConfig().getCurrentSession())
        return ViewModelProvider(this, vmFactory).get(EmailSettingViewModel::class.java)
    }


    /**
     * The message names the action: a BindSuccess for ThreePid.Email shows the add-mail text,
     * while a null operation or any other operation shows the generic text. The entered password
     * goes to PasswordInputValidator along with the operation and event.
     */
    fun requestPassword(operation: ThreePidOperation?, event: ThreePidEvent?) {
        val vm = viewModel
        val editDialog = EditDialog(this).apply {
            inflate()
            needsStateUpdate = true
            setTitleRes(StringResources.title_authentication)
            setPositiveButton(getString(StringResources.confirm), PasswordInputValidator(this@EmailSettingActivity, operation, event), false)
            setPositiveButton2(StringResources.cancel, null)
            initMainEditText { editText ->
                editText.hint = getString(StringResources.hint_input_login_password)
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            setMessage2(
                getString(
                    StringResources.dialog_message_authentication,
                    (operation as? ThreePidOperation.BindSuccess)?.run {
                        // Only a BindSuccess names its action: ThreePid.Email gets the add-mail text,
                        // ThreePid.Msisdn the add-mobile text, and anything else the generic text.
                        when (threePid) {
                            is ThreePid.Email -> getString(StringResources.add_mail_operation)
                            is ThreePid.Msisdn -> getString(StringResources.add_mobile_operation)
                            else -> getString(StringResources.this_operation)
                        }
                    } ?: getString(StringResources.this_operation)
                )
            )
            show()
        }
        // Gives the view model a link to this dialog; it is cleared in onDestroy, because a
        // ViewModel can outlive the activity across a configuration change.
        vm.setAuthCallback(editDialog)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the view model holds no dialog from a destroyed
        // activity.
        viewModel.setAuthCallback(null)
        super.onDestroy()
    }


}
