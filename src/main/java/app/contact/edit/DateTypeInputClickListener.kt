/*
 * Opens a dialog for choosing the label of a date row, offering the activity's stored date types.
 * Before the dialog is shown, a custom label already on the row is added to that stored list so it
 * stays selectable. The label picked in the dialog is written back into the row title, and the
 * click is then reported to analytics.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
import ai.ralnerel.eachchat.android.contact.edit.typeInput.TypeInputDialog
import android.view.View
import app.binding.StringIds
import com.analysys.allgro.plugin.ASMProbeHelp

class DateTypeInputClickListener(
    private val activity: ContactEditAddActivityV2,
    private val layout: ContactEditAddLayout
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val types = ContactEditAddActivityV2.getDateTypes(activity)
        if (types != null) {
            if (!types.contains(layout.title.text)) {
                // Blank titles and the default date label are skipped, so only real custom labels
                // are stored.
                if (!layout.title.text.isNullOrBlank() && layout.title.text != activity.getString(
                        StringIds.key_date
                    )
                ) {
                    // The list is read again and replaced through setDateTypes, so the added label
                    // stays in the activity for later clicks.
                    ContactEditAddActivityV2.setDateTypes(
                        activity,
                        ContactEditAddActivityV2.getDateTypes(activity)?.plus(layout.title.text as String)
                    )
                }
            }
        }
        TypeInputDialog(
            ContactEditAddActivityV2.getDateTypes(activity),
            activity.getString(StringIds.key_date)
        ) {
            layout.title.text = it
        }.show(activity.supportFragmentManager, "typeInput")
        // Report the click to the analytics probe
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
