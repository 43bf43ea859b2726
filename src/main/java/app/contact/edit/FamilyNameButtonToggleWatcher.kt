/*
 * Enables the given TextView only when both the family name being edited and the given-name field
 * in the activity's binding are non-blank. It shows the view in green when enabled and in grey
 * otherwise. GivenNameButtonToggleWatcher makes the same check from the other field, so attaching
 * both keeps the state correct whichever field changes.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ColorResources
import app.contact.binding.ContactEditBaseBinding

class FamilyNameButtonToggleWatcher(
    private val activity: ContactEditAddActivityV2,
    private val view: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) {
            view.isEnabled = false
            view.setTextColor(ContextCompat.getColor(activity, ColorResources.ff999999))
        } else {
            // Assumes the activity's binding is a ContactEditBaseBinding; the cast throws
            // otherwise.
            if ((activity.binding as ContactEditBaseBinding).layoutGivenName.etEdit.text.isNullOrBlank()) {
                view.isEnabled = false
                view.setTextColor(ContextCompat.getColor(activity, ColorResources.ff999999))
            } else {
                view.isEnabled = true
                view.setTextColor(ContextCompat.getColor(activity, ColorResources.green_text))
            }
        }
    }

}
