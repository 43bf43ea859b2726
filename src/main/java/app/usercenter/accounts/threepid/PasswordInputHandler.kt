package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementActivity
import android.text.TextUtils
import app.usercenter.R

/**
 * Returns an error message for an empty password, otherwise submits it and returns null.
 */
class PasswordInputHandler(
        private val activity: AccountsManagementActivity,
        private val operation: ThreePidOperation?,
        private val event: ThreePidEvent?
) : (EditTextWithDel) -> String? {

    override fun invoke(etMain: EditTextWithDel): String? {
        val password = etMain.text.toString()
        // TextUtils.isEmpty only rejects an empty string, so a password made only of spaces is
        // submitted as typed.
        if (TextUtils.isEmpty(password)) {
            return activity.getString(R.string.hint_input_login_password)
        } else {
            activity.viewModel.handleAccountPassword(password, operation, event)
        }
        return null
    }
}
