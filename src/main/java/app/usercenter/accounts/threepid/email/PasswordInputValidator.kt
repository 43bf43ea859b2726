/*
 * Checks the password field as a function from the edit text to an optional error message. An
 * empty field returns the hint text as the error. Otherwise the password goes to the activity's
 * view model and the result is null.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailSettingActivity
import android.text.TextUtils
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation

class PasswordInputValidator(private val activity: EmailSettingActivity, private val operation: ThreePidOperation?, private val event: ThreePidEvent?) : (EditTextWithDel) -> String? {
    override fun invoke(etMain: EditTextWithDel): String? {
        val password = etMain.text.toString()
        if (TextUtils.isEmpty(password)) {
            return activity.getString(StringResources.hint_input_login_password)
        } else {
            // The operation and event captured at construction are forwarded unchanged with the
            // password, and either may be null.
            activity.viewModel.handleAccountPassword(password, operation, event)
            return null
        }
    }
}
