/*
 * Opens a label picker for a contact row of the kind named by typeKey. The list holds the
 * activity's types for that key plus the row's current custom label, and the label picked is
 * written into the row title. Rows whose key is the website string get no dialog; their clicks are
 * only reported to analytics.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddLayout
import ai.ralnerel.eachchat.android.contact.edit.typeInput.TypeInputDialog
import android.view.View
import app.binding.StringIds
import com.analysys.allgro.plugin.ASMProbeHelp

class LabelTypeInputClickListener(
    private val activity: ContactEditAddActivityV2,
    private val typeKey: String,
    private val layout: ContactEditAddLayout
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This early return skips the dialog, so website rows keep whatever title they already
        // have.
        if (typeKey == activity.getString(StringIds.website)) {
            // Report the click to the analytics probe
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(v, false)
            } catch (e: Throwable) {
            }
            return
        }
        var types = ContactEditAddActivityV2.getTypesForKey(activity, typeKey)
        if (types != null) {
            if (!types.contains(layout.title.text)) {
                if (!layout.title.text.isNullOrBlank()
                    && layout.title.text != typeKey
                ) {
                    // plus returns a new list, so the custom label is offered only in this dialog
                    // and is not saved back to the activity.
                    types = types.plus(layout.title.text as String)
                }
            }
        }
        TypeInputDialog(types, typeKey) {
            layout.title.text = it
        }.show(activity.supportFragmentManager, "typeInput")
        // Report the click to the analytics probe
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
