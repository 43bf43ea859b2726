/*
 * Hosts account management for linked identifiers. It builds a session-bound view model, places
 * the home fragment on first launch, and attaches observers that turn view-model errors, events
 * and operation results into UI. requestPassword shows a password dialog for an operation and
 * hands that dialog to the view model. SocialLoginManager is registered in initView and
 * unregistered in onDestroy.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import app.auth.SocialLoginManager
import app.base.FragmentHostActivity
import app.resources.AppGlobals
import app.backup.prefs.EditDialog
import app.usercenter.StringResources
import app.usercenter.UserCenterStatus
import app.usercenter.accounts.threepid.AccountsManagementViewModel
import app.usercenter.accounts.threepid.BindErrorObserver
import app.usercenter.accounts.threepid.EventObserver
import app.usercenter.accounts.threepid.MsisdnErrorObserver
import app.usercenter.accounts.threepid.NoOpEmailObserver
import app.usercenter.accounts.threepid.NoOpMsisdnObserver
import app.usercenter.accounts.threepid.OperationResultObserver
import app.usercenter.accounts.threepid.PasswordInputHandler
import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation
import com.alibaba.android.arouter.facade.annotation.Route
import org.matrix.android.sdk.api.session.identity.ThreePid

@Route(path = "/user_center/accounts")
class AccountsManagementActivity : FragmentHostActivity<AccountsManagementViewModel>() {

    override fun createViewModel(): AccountsManagementViewModel {
        // Going through ViewModelProvider with a factory keeps the same view model across
        // configuration changes, while still passing it resources and the current session.
        val viewModelFactory = AccountsManagementViewModel.ViewModelFactory(resources,AppGlobals.getConfig().getCurrentSession())
        return ViewModelProvider(this,viewModelFactory).get(AccountsManagementViewModel::class.java)
    }

    override fun initView() {
        SocialLoginManager.register(this)
        viewModel.updatePending3Pid()
        // Clearing this owner's error observers first means a repeated initView leaves only one
        // BindErrorObserver attached instead of stacking duplicates.
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this,BindErrorObserver(this))
        viewModel.errorLive.observe(this, MsisdnErrorObserver(this))

        // The home fragment is added, tagged with its simple class name, only when isFirstLaunch
        // is true.
        if (isFirstLaunch) {
            replaceFragment(AccountsManagementHomeFragment(),
                AccountsManagementHomeFragment::class.java.simpleName)
        }

        viewModel.eventLive.observe(this, EventObserver(this))
        viewModel.operationLive.observe(this, OperationResultObserver(this))
        viewModel.pendingEmailsLive.observe(this,NoOpEmailObserver)
        viewModel.pendingMsisdnsLive.observe(this, NoOpMsisdnObserver)
    }

    fun requestPassword(operation: ThreePidOperation?, event: ThreePidEvent?) {
        val dialog = EditDialog(this)
        dialog.inflate()
        dialog.needsStateUpdate = true
        dialog.setTitleRes(StringResources.title_authentication)
        // The operation and event, either of which may be null, pass unchanged to
        // PasswordInputHandler, which handles the confirm tap.
        dialog.setPositiveButton(getString(StringResources.confirm),PasswordInputHandler(this,operation,event),false)
        dialog.setPositiveButton2(StringResources.cancel,null)

        dialog.initMainEditText { editText ->
            editText.hint = getString(StringResources.hint_input_login_password)
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // The message names the operation. A BindSuccess for ThreePid.a_2 reads as adding mail, one for
        // ThreePid.b_2 as adding a mobile, and anything else as the generic text.
        val stringRes = if (operation is ThreePidOperation.BindSuccess)
            // For example, a BindSuccess whose threePid is an Email picks add_mail_operation. A
            // null operation fails the is check and gets this_operation.
            when(operation.threePid)  {
                is ThreePid.Email ->  StringResources.add_mail_operation
                is ThreePid.Msisdn -> StringResources.add_mobile_operation
                else -> StringResources.this_operation
            }
        else StringResources.this_operation
        dialog.setMessage2(getString(StringResources.dialog_message_authentication,getString(stringRes)))
        dialog.show()
        // Called after show, so the view model receives a dialog that is already on screen.
        viewModel.setAuthFlowCallback(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen refreshes the bound status.
        UserCenterStatus.getOrCreate().syncBoundStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        SocialLoginManager.unregister(this)
    }
}
