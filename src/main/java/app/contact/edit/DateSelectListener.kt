/*
 * Writes the date chosen in a date selector into a contact field row, as text produced by the
 * activity's formatDate helper.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
import android.view.View
import app.ui.widget.DateSelectCallback
import java.util.Date

class DateSelectListener(
    private val activity: ContactEditAddActivityV2,
    private val layout: ContactEditAddLayout
) :DateSelectCallback{
    override fun onDateSelected(date: Date?, v: View?) {
        // The !! makes a null date throw a NullPointerException instead of clearing the field.
        layout.text = ContactEditAddActivityV2.formatDate(activity,date!!)
    }
}
