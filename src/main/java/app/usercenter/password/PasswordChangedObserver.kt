/*
 * When the observed result becomes true, shows a success toast and closes the change-password
 * activity. A false result does nothing and leaves the screen open.
 */
package app.usercenter.password

import ai.ralnerel.eachchat.android.usercenter.settings.password.ChangePasswordActivity
import androidx.lifecycle.Observer
import app.usercenter.StringResources

class PasswordChangedObserver(private val activity: ChangePasswordActivity) : Observer<Boolean> {
    override fun onChanged(result: Boolean) {
        if (result == true) {
            activity.showToast(activity.getString(StringResources.change_password_success))
            activity.finish()
        }
    }
}
