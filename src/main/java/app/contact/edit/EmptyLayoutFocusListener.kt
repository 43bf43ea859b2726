/*
 * Keeps a repeating group of input rows tidy when a row loses focus. An empty row is removed from
 * both the list and the container if it is not the last row and still carries the default key
 * title. After that, if the first row has text, the activity's addLayout is asked to add another
 * row.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
import android.view.View
import android.widget.LinearLayout

class EmptyLayoutFocusListener(
    private val activity: ContactEditAddActivityV2,
    private val layout :ContactEditAddLayout,
    private val key : String,
    private val list: MutableList<ContactEditAddLayout>,
    private val container: LinearLayout
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            return
        }
        if (layout.text.isNullOrBlank()) {
            if (list.indexOf(layout) != list.size - 1
                && layout.title.text == key
            ) {
                // After a removal, the row now at index 0 hides its divider line; the nullable
                // cast covers an empty container.
                list.remove(layout)
                container.removeView(layout)
                (container.getChildAt(0) as ContactEditAddLayout?)?.viewLineVisible = false

            }
        }
        if (list.first().text.isNullOrBlank()) {
            return
        }
        ContactEditAddActivityV2.addLayout(activity, key, container, list)
    }
}
