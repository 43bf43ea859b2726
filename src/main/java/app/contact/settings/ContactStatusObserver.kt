/*
 * Switches the add-or-delete button on the user info screen between its add and delete states,
 * based on whether the observed contact exists.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.contact.edit.settings.UserInfoSettingActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.binding.ColorResources
import app.binding.StringIds
import app.contact.binding.ContactAddBaseBinding

class ContactStatusObserver(val activity: UserInfoSettingActivity) : Observer<ContactsDisplayBeanV2?> {

    override fun onChanged(t: ContactsDisplayBeanV2?) {
        // A null contact shows the add text in one colour, and any contact shows the delete text
        // in another. activity.v must be a ContactAddBaseBinding, or each cast throws.
        if (t == null) {
            (activity.v as ContactAddBaseBinding).addOrDeleteContact.text=activity.getString(StringIds.add_to_my_contacts)
            (activity.v as ContactAddBaseBinding).addOrDeleteContact.setTextColor(ContextCompat.getColor(activity,ColorResources.ff5b6a92))
        } else {
            (activity.v as ContactAddBaseBinding).addOrDeleteContact.text=activity.getString(StringIds.delete_from_my_contacts)
            (activity.v as ContactAddBaseBinding).addOrDeleteContact.setTextColor(ContextCompat.getColor(activity,ColorResources.fffa5151))

        }
    }


}
