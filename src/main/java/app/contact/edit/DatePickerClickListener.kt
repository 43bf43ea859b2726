/*
 * Opens a date picker for one contact field row when it is clicked, then reports the click to the
 * analytics probe.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class DatePickerClickListener(
    private val activity: ContactEditAddActivityV2,
    private val layout: ContactEditAddLayout,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A new picker is built on every click from the activity and this row, rather than being
        // kept and reused.
        val pvTime = ContactEditAddActivityV2.createDatePicker(activity, layout)
        pvTime.show()
        // Report the click to the analytics probe
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
