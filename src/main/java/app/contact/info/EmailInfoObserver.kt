/*
 * Shows the email row with its title when the bean holds a non-blank value, and otherwise hides
 * only that row. Both paths end with updateEmailSection so the section can reflect the change.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import ai.ralnerel.eachchat.android.kt.models.EmailBean
import android.view.View
import androidx.lifecycle.Observer
import app.binding.StringIds

/**
 * Observer for email display
 */
class EmailInfoObserver(val activity: ContactInfoActivity) : Observer<EmailBean?> {
    override fun onChanged(it: EmailBean?) {
        // A null bean and a blank value take the same hide branch.
        val value = it?.value
        if (value != null && !value.isBlank()) {
            activity.binding.layoutMobileEmail.visibility = View.VISIBLE
            activity.binding.layoutEmail.visibility = View.VISIBLE
            activity.binding.tvEmail.text = it?.value
            activity.binding.tvEmailTitle.text = activity.getString(StringIds.e_mail)
            activity.updateEmailSection()
        } else {
            activity.binding.layoutEmail.visibility = View.GONE
            activity.updateEmailSection()
        }
    }
}
