/*
 * Turns each ThreePidEvent received by this LiveData observer into a UI action on the email
 * settings activity. The action is a toast saying the email or phone number is already bound, a
 * password prompt, or fragment navigation. Any event not matched here falls into the empty else
 * branch and is ignored.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingConfirmFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailSettingActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidEvent
import org.matrix.android.sdk.api.session.identity.ThreePid

class EmailEventObserver(activity: EmailSettingActivity) : Observer<ThreePidEvent> {
    /**
     * The field is nullable but is only ever set from the non-null constructor argument, so each
     * !! below succeeds.
     */
    private val activity: EmailSettingActivity?

    init {
        this.activity = activity
    }

    override fun onChanged(it: ThreePidEvent) {
        when (it) {
            is ThreePidEvent.ThreePidAlreadyDefined -> {
                // With no else branch, this when must cover every ThreePid subtype.
                activity!!.showToast(activity.getString(when (it.threePid) {
                    is ThreePid.Email -> StringResources.auth_email_already_defined
                    is ThreePid.Msisdn -> StringResources.auth_msisdn_already_defined
                }))

            }
            is ThreePidEvent.RequestPassword -> activity!!.requestPassword(it.operation, it.event)
            ThreePidEvent.ShowEmailHome -> activity!!.addFragment(EmailBindingHomeFragment(), EmailBindingHomeFragment::class.simpleName)
            // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, not
            // just the top one.
            ThreePidEvent.NavigateBack -> activity!!.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            is ThreePidEvent.BindEmailConfirm -> activity!!.addFragment(EmailBindingConfirmFragment.newInstance(it.address), EmailBindingConfirmFragment::class.simpleName)
            else -> {}
        }
    }

}
