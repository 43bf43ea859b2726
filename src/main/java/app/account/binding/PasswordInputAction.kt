/*
 * Checks the password field of a prompt and returns the error text to show. It returns null once
 * the password has gone to the view model along with the pending operation and next step.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneSettingActivity
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation
import android.text.TextUtils

class PasswordInputAction(
        private val activity: PhoneSettingActivity,
        private val bindEvent: ThreePidOperation?,
        private val nextStep: ThreePidEvent?
) : (EditTextWithDel) -> String? {

    override fun invoke(etMain: EditTextWithDel): String? {
        var statusText: String? = null
        val password = etMain.text.toString()
        // Only an empty field is rejected; a password of only spaces is not empty and is
        // submitted.
        if (TextUtils.isEmpty(password)) {
            statusText = activity.getString(StringResources.hint_input_login_password)
        } else {
            activity.viewModel.handleAccountPassword(password, bindEvent, nextStep)
        }
        return statusText
    }
}
