/*
 * Reacts to a data-binding change by asking the activity to add a default row through
 * addDefaultLayout, but only once the first row in its layout list holds non-blank text.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import android.os.Build
import androidx.databinding.InverseBindingListener

class AddLayoutCallback(
    private val activity: ContactEditAddActivityV2
): InverseBindingListener {
    override fun onChange() {
        if (ContactEditAddActivityV2.getLayouts(activity).first().text.isNullOrBlank()) {
            return
        }
        // addDefaultLayout is only called on Android 8.0 (API 26) and later; on older devices the
        // change is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContactEditAddActivityV2.addDefaultLayout(activity)
        }
    }
}
