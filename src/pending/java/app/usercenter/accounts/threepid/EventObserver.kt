package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementActivity
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingConfirmFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingConfirmFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingHomeFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.usercenter.R
import org.gallarel.android.sdk.api.session.identity.ThreePid

class EventObserver(
        private val activity: AccountsManagementActivity
) : Observer<ThreePidEvent> {

    /**
     * A null event matches no branch and does nothing.
     */
    override fun onChanged(it: ThreePidEvent?) {
        when (it) {
            is ThreePidEvent.ThreePidAlreadyDefined -> {
                activity.showToast(
                        activity.getString(
                                when (it.threePid) {
                                    is ThreePid.a_2 -> R.string.auth_email_already_defined
                                    is ThreePid.b_2 -> R.string.auth_msisdn_already_defined
                                }))
            }
            is ThreePidEvent.RequestPassword -> {
                AccountsManagementActivity.requestPasswordFor(activity, it.operation, it.event)
            }
            ThreePidEvent.ShowEmailHome -> {
                AccountsManagementActivity.showFragmentFor(activity, EmailBindingHomeFragment(),
                        EmailBindingHomeFragment::class.simpleName)
            }
            ThreePidEvent.ShowMsisdnHome -> {
                AccountsManagementActivity.showFragmentFor(activity, MsisdnBindingHomeFragment(),
                        MsisdnBindingHomeFragment::class.simpleName)
            }
            ThreePidEvent.NavigateBack -> {
                // Passing a null name with INCLUSIVE pops every back stack entry, not just the top
                // one.
                activity.supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            is ThreePidEvent.BindEmailConfirm -> {
                AccountsManagementActivity.showFragmentFor(activity,
                        EmailBindingConfirmFragment.newInstance(it.address),
                        EmailBindingConfirmFragment::class.simpleName)
            }
            is ThreePidEvent.BindMsisdnConfirm -> {
                AccountsManagementActivity.showFragmentFor(activity,
                        MsisdnBindingConfirmFragment.newInstance(it.address, it.codeSent),
                        MsisdnBindingConfirmFragment::class.simpleName)
            }
        }
    }
}
