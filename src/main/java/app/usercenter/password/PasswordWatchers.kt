/*
 * Three subclasses of one watcher differ only in name, so each field gets its own instance, while
 * every edit ends in the same activity call.
 */
package app.usercenter.password

import ai.ralnerel.eachchat.android.usercenter.settings.password.ChangePasswordActivity
import android.text.Editable
import android.text.TextWatcher

/** The change-password screen's three fields: each change turns the submit button on or off. */
open class PasswordFieldWatcher(private val activity: ChangePasswordActivity) : TextWatcher {
    /**
     * Only the edit's end matters here, so the earlier two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * The call carries neither the field that changed nor its text.
     */
    override fun afterTextChanged(s: Editable?) = activity.updateSubmitButton()
}

class NewPasswordWatcher(activity: ChangePasswordActivity) : PasswordFieldWatcher(activity)

class PasswordConfirmWatcher(activity: ChangePasswordActivity) : PasswordFieldWatcher(activity)

class OriginPasswordWatcher(activity: ChangePasswordActivity) : PasswordFieldWatcher(activity)
