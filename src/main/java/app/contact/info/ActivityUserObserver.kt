/*
 * Rebuilds the activity's contact views each time the observed display data changes. It clears the
 * views, then binds the name, phones, emails, organization and addresses. With a matrixId, it asks
 * the activity's view model to refresh the contact and direct-message status; without one, it sets
 * both flags to false. Organization is skipped when the mode is 222 or 333.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.MoreUserInfoActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.Observer

class ActivityUserObserver(private val activity: MoreUserInfoActivity) : Observer<ContactsDisplayBeanV2> {
    override fun onChanged(user: ContactsDisplayBeanV2) {
        if (user == null) return

        activity.clearContactViews()
        activity.bindName(user)
        activity.populatePhones()
        activity.populateEmails()
        if (activity.mode != 222 && activity.mode != 333)
            activity.populateOrganization()

        activity.populateAddresses(user)

        activity.bindContact(user)
        if (!user.matrixId.isNullOrEmpty()) {
            activity.viewModel.updateContactStatus(user.matrixId!!)
            activity.viewModel.checkDirectMessage(user.matrixId!!)
        } else {
            activity.viewModel.isContact.value = false
            activity.viewModel.hasDirectMessage.value = false
        }
    }
}
