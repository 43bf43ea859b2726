/*
 * Drives the activity's screens from the view model's share events. A confirm request opens the
 * email or phone confirm fragment, a successful share or an unbind clears the fragment back stack,
 * and share and revoke results are announced by toast.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.EmailSharingConfirmFragment
import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeActivity
import ai.ralnerel.eachchat.android.usercenter.profile.find.PhoneSharingConfirmFragment
import app.usercenter.R
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

class SharingEventObserver(val activity: FindMeHomeActivity) : Observer<ShareEvent> {
    override fun onChanged(event: ShareEvent) {
        when {
            event is ShareEvent.ShareThreePidConfirm -> {
                val threePid = event.threePid
                when (threePid) {
                    is org.matrix.android.sdk.api.session.identity.ThreePid.Email -> {
                        // Each fragment is tagged with its class's simple name; a ThreePid of any
                        // other kind opens nothing.
                        activity.addFragment(EmailSharingConfirmFragment.newInstance(event.threePid), EmailSharingConfirmFragment::class.simpleName)
                    }
                    is org.matrix.android.sdk.api.session.identity.ThreePid.Msisdn -> activity.addFragment(PhoneSharingConfirmFragment.newInstance(event.threePid), PhoneSharingConfirmFragment::class.simpleName)
                }
            }
            event is ShareEvent.ShareSuccess -> {
                // pop the whole back stack
                activity.supportFragmentManager.popBackStack(null as String?, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val hintMsg = activity.getString(R.string.sharing_turned_on)
                activity.showToast(hintMsg)
            }
            // Revoking only shows a toast and leaves the fragment stack as it is.
            event is ShareEvent.RevokeShareSuccess -> {
                val hintMsg = activity.getString(R.string.sharing_is_off)
                activity.showToast(hintMsg)
            }
            // IdleShareEvent, posted by UnbindCallback, clears the stack the same way as
            // ShareSuccess but shows no message; events of other kinds are ignored.
            event is ShareEvent.IdleShareEvent -> activity.supportFragmentManager.popBackStack(null as String?, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
