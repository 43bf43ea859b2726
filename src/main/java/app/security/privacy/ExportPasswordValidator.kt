/*
 * Checks a single password field. If it is empty, it returns the request_export_password_input
 * message. Otherwise it calls the view model's importKeys with the password and keyName and
 * returns null, meaning no error.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyHomeFragment
import app.usercenter.StringResources

class ExportPasswordValidator(
    private val fragment: SecurityPrivacyHomeFragment,
    private val keyName: String
) :
    (EditTextWithDel) -> String? {
    override fun invoke(etMain: EditTextWithDel): String? = when {
        etMain.text.toString().isEmpty() -> {
            fragment.getString(StringResources.request_export_password_input)
        }
        else -> {
            fragment.viewModel.importKeys(
                etMain.text.toString(),
                keyName
            )
            null
        }
    }
}
