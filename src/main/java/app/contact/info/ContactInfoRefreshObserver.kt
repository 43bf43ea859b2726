/*
 * Reloads the extra contact info for the activity's matrixId each time the display bean changes,
 * including when it changes to null.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.Observer

/**
 * Observer for contact info refresh
 */
class ContactInfoRefreshObserver(val activity: ContactInfoActivity) : Observer<ContactsDisplayBeanV2?> {
    override fun onChanged(it: ContactsDisplayBeanV2?) {
        // The new bean itself is not read.
        activity.viewModel.loadMoreInfo(activity.matrixId)
    }
}
