/*
 * Writes each emitted string, null included, into the department row's value text.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity
import androidx.lifecycle.Observer

class UserInfoValueObserver(
    private val activity: UserInfoActivity,
) : Observer<String?> {
    override fun onChanged(it: String?) {
        activity.binding
            .layoutDepartment.getTvValue().text = it
    }
}
