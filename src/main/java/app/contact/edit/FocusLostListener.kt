/*
 * When a watched view loses focus, asks the activity to add a default row, provided the first row
 * has text and the device runs Android 8.0 or later.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import android.os.Build
import android.view.View

class FocusLostListener (
    private val activity: ContactEditAddActivityV2
    ): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (ContactEditAddActivityV2.getLayouts(activity).first().text.isNullOrBlank()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContactEditAddActivityV2.addDefaultLayout(activity)
            }
        }
    }
}
