/*
 * Reacts to each ThreePidEvent from the accounts view model with UI work on the activity or
 * Router. A duplicate address shows a toast chosen by its kind, and a password request goes to the
 * activity. Email and phone events route to their settings screens, and NavigateBack clears the
 * fragment back stack.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.router.Router
import app.usercenter.R
import org.matrix.android.sdk.api.session.identity.ThreePid

class EventObserver(
        private val activity: AccountsManagementActivity
) : Observer<ThreePidEvent> {

    override fun onChanged(it: ThreePidEvent) {
        when (it) {
            is ThreePidEvent.ThreePidAlreadyDefined -> {
                // The inner when picks the message from the id's type, email or phone number.
                activity.showToast(
                        activity.getString(
                                when (it.threePid) {
                                    is ThreePid.Email -> R.string.auth_email_already_defined
                                    is ThreePid.Msisdn -> R.string.auth_msisdn_already_defined
                                }))
            }
            is ThreePidEvent.RequestPassword -> {
                // Operation and event pass through unchanged; PasswordInputHandler takes the same
                // pair and forwards it to handleAccountPassword together with the typed password.
                activity.requestPassword(it.operation, it.event)
            }
            ThreePidEvent.ShowEmailHome -> {
                // The e-mail fragments now run on the e-mail screen's view model: that screen adds the address.
                Router.navigateTo("/user_center/email/setting")
            }
            ThreePidEvent.ShowMsisdnHome -> {
                Router.navigateTo("/user_center/phone/setting")
            }
            ThreePidEvent.NavigateBack -> {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack;
                // the pop is queued rather than run at once.
                activity.supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            is ThreePidEvent.BindEmailConfirm -> {
                // Confirming an email bind opens the same route as ShowEmailHome; the phone
                // confirm below likewise matches ShowMsisdnHome.
                Router.navigateTo("/user_center/email/setting")
            }
            is ThreePidEvent.BindMsisdnConfirm -> {
                Router.navigateTo("/user_center/phone/setting")
            }
        }
    }
}
