/*
 * Refreshes the activity's organization, email and phone views whenever the observed User changes;
 * organization is skipped when the activity's mode is 222 or 333.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.info.MoreUserInfoActivity
import androidx.lifecycle.Observer

class UserObserver(private val activity: MoreUserInfoActivity) : Observer<User> {
    override fun onChanged(user: User) {
        if (activity.mode != 222 && activity.mode != 333) {
            activity.populateOrganization()
        }
        activity.populateEmails()
        activity.populatePhones()
    }
}
