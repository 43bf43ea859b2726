/*
 * Shows the mobile row with its cell phone title when the bean holds a non-blank value, and
 * otherwise hides just that row.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import ai.ralnerel.eachchat.android.kt.models.TelephoneBean
import android.view.View
import androidx.lifecycle.Observer
import app.binding.StringIds

/**
 * Observer for mobile display
 */
class MobileInfoObserver(val activity: ContactInfoActivity) : Observer<TelephoneBean?> {
    override fun onChanged(it: TelephoneBean?) {
        // A null bean and a blank value both take the hide branch.
        val value = it?.value
        if (value != null && !value.isBlank()) {
            activity.binding.layoutMobileEmail.visibility = View.VISIBLE
            activity.binding.layoutMobile.visibility = View.VISIBLE
            activity.binding.tvMobile.text = it?.value
            activity.binding.tvMobileTitle.setText(activity.getString(StringIds.cell_phone))
            // The mobile row sits in the shared mobile/email layout, so it calls
            // updateEmailSection as well.
            activity.updateEmailSection()
        } else {
            activity.binding.layoutMobile.visibility = View.GONE
            activity.updateEmailSection()
        }
    }
}
