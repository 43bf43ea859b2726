/*
 * On each data-binding change, asks the activity to add another row to the given group through
 * addLayout, but only when the first row in the list already has non-blank text.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
import android.widget.LinearLayout
import androidx.databinding.InverseBindingListener

class EmptyListCheckCallback(
     private val activity: ContactEditAddActivityV2,
     private val list: MutableList<ContactEditAddLayout>,
     private val key: String,
     private val container: LinearLayout
):InverseBindingListener {
    override fun onChange() {
        if (list.first().text.isNullOrBlank()) {
            return
        }
        ContactEditAddActivityV2.addLayout(activity, key, container, list)
    }
}
