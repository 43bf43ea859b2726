/*
 * Shows the occupation row and the department section when the value is non-blank, then updates
 * the company section.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import android.view.View
import androidx.lifecycle.Observer

/**
 * Observer for occupation display
 */
class OccupationObserver(val activity: ContactInfoActivity) : Observer<String?> {
    override fun onChanged(it: String?) {
        // There is no else branch, so a null or blank value keeps the previous text and
        // visibility.
        if (it != null && !it.isBlank()) {
            activity.binding.layoutDepartment.visibility = View.VISIBLE
            activity.binding.layoutUserTitle.visibility = View.VISIBLE
            activity.binding.tvOccupation.text = it
            activity.updateCompanySection()
        }
    }
}
