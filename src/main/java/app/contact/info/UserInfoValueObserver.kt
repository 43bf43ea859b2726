package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity
import androidx.lifecycle.Observer
import app.contact.binding.ContactInfoBaseBinding

class UserInfoValueObserver(
    private val activity: UserInfoActivity,
) : Observer<String?> {
    /**
     * Writes the value straight into the department row; null leaves it empty.
     */
    override fun onChanged(it: String?) {
        (activity.binding as ContactInfoBaseBinding)
            .layoutDepartment.getTvValue().text = it
    }
}
