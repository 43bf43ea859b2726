/*
 * Turns view model navigation events into screen changes and toasts on the phone settings
 * activity. Screens are added with their class simple name as the tag, and a back-navigation event
 * clears the whole fragment back stack.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingConfirmFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneSettingActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidEvent
import org.matrix.android.sdk.api.session.identity.ThreePid

class NavigationObserver(private val activity: PhoneSettingActivity) : Observer<ThreePidEvent> {

    override fun onChanged(t: ThreePidEvent) {
        when (t) {
            is ThreePidEvent.ThreePidAlreadyDefined -> {
                // The message depends only on the 3PID type: an email gets the email text, and
                // anything else gets the phone text.
                val string = if (t.threePid is ThreePid.Email) {
                    activity.getString(StringResources.auth_email_already_defined)
                } else {
                    activity.getString(StringResources.auth_msisdn_already_defined)
                }
                activity.showToast(string)
            }
            is ThreePidEvent.RequestPassword ->
                activity.requestPassword(t.operation, t.event)
            ThreePidEvent.ShowMsisdnHome -> activity.addFragment(
                MsisdnBindingHomeFragment(),
                MsisdnBindingHomeFragment::class.simpleName
            )
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, leaving only
            // the activity's base content.
            ThreePidEvent.NavigateBack -> {
                activity.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            is ThreePidEvent.BindMsisdnConfirm -> activity.addFragment(
                MsisdnBindingConfirmFragment.newInstance(t!!.address, t.codeSent),
                MsisdnBindingConfirmFragment::class.simpleName
            )
            else -> {}
        }
    }

}
