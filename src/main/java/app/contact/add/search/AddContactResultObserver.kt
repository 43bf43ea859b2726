/*
 * Turns the result of an add-contact request into a toast.
 */
package app.contact.add.search

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.contact.add.search.ContactAddSearchActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.Observer
import app.binding.StringIds

class AddContactResultObserver(private val activity: ContactAddSearchActivity) : Observer<Response<ContactsDisplayBeanV2, Any>> {
    override fun onChanged(response: Response<ContactsDisplayBeanV2, Any>) {
        // Success is judged only by a non-empty displayName; a null obj, a null name or an empty
        // name all lead to the network error toast.
        if (!response.obj?.displayName.isNullOrEmpty()) {
            activity.showToast(activity.getString(StringIds.added_to_my_contacts))
        } else {
            activity.showToast(activity.getString(StringIds.network_error))
        }
    }
}
