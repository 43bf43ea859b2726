/*
 * Validates a password and its confirmation from two input fields. When both are filled in and
 * equal, it starts a key export through the fragment's view model. A non-null result is the error
 * message to show, and null means the export was requested.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyHomeFragment
import app.usercenter.StringResources
import ai.ralnerel.eachchat.android.base.utils.DateUtils

class BackupPasswordValidator(
    private val fragment: SecurityPrivacyHomeFragment,
    private val keyName: String
) :
    (EditTextWithDel, EditTextWithDel) -> String? {
    override fun invoke(etMain: EditTextWithDel, etSecond: EditTextWithDel): String? = when {
        etMain.text.toString().isEmpty() -> {
            fragment.getString(StringResources.request_password_input)
        }
        etSecond.text.toString().isEmpty() -> {
            fragment.getString(StringResources.request_confirm_password_input)
        }
        // This is compared only after both emptiness checks, so an empty field reports its own
        // message rather than a mismatch.
        etMain.text.toString() != etSecond.text.toString() -> {
            fragment.getString(StringResources.password_not_same_with_confirm_input)
        }
        else -> {
            fragment.viewModel.exportKeys(
                etMain.text.toString(),
                keyName,
                DateUtils.getTimeV8(System.currentTimeMillis())
            )
            null
        }
    }
}
