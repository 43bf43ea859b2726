/*
 * Shows the company name in the department section when it is non-blank, and hides the company row
 * otherwise. Both paths then have the activity update the company section.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import android.view.View
import androidx.lifecycle.Observer

/**
 * Observer for company display
 */
class CompanyInfoObserver(val activity: ContactInfoActivity) : Observer<String?> {
    override fun onChanged(it: String?) {
        if (it != null && !it.isBlank()) {
            activity.binding.layoutDepartment.visibility = View.VISIBLE
            activity.binding.layoutCompany.visibility = View.VISIBLE
            activity.binding.tvCompany.text = it
            activity.updateCompanySection()
        } else {
            // Only the company row is hidden, and layoutDepartment keeps its visibility.
            activity.binding.layoutCompany.visibility = View.GONE
            activity.updateCompanySection()
        }
    }
}
