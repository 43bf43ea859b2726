/*
 * Drives the prompt to change an initial password. passwordSessionCreated decides on a background
 * thread whether a change should be offered and keeps the login password. showChangeReminderDialog
 * asks the user, and its confirm listener opens showChangePasswordDialog, which validates both
 * entries and runs the change through the view model. The single instance shares passwordRequired,
 * storedPassword and sessionJob with the click listeners, so each dialog reads state that earlier
 * calls wrote. When storedPassword was never set, changePasswordSync receives an empty string as
 * the old password.
 */
package app.usercenter.password

import android.text.InputType
import androidx.lifecycle.lifecycleScope
import app.backup.prefs.AlertDialogBuilder
import app.backup.prefs.BaseCompatActivity
import app.backup.prefs.EditDialog
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import app.resources.AppGlobals
import app.log.Logger
import app.common.util.PreferenceHelper
import app.usercenter.ColorRes
import app.usercenter.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangePasswordUtils private constructor() {

    /**
     * Built on first access, so AppGlobals.getConfig() is read only then and not when the instance
     * is created.
     */
    val viewModel: ChangePasswordViewModel by lazy { ChangePasswordViewModel(AppGlobals.getConfig()) }

    /**
     * Set by passwordSessionCreated when the login password matches the initial pattern; the
     * reminder dialog's cancel and confirm listeners reset it to false.
     */
    var passwordRequired: Boolean = false
    var storedPassword: String? = null
    /**
     * Coroutine of the change in progress; it is cancelled before each new attempt and by the
     * dialog's cancel button.
     */
    var sessionJob: Job? = null

    fun shouldShowChangePassword(): Boolean {
        // Reads the flag written by passwordSessionCreated and falls back to false when it was
        // never stored.
        return PreferenceHelper["show_change_password", false] as Boolean
    }

    fun passwordSessionCreated(authType: String, password: String, initPasswordRegex: String?) {
        // Runs off the main thread, so the preference and fields may still be unset when this call
        // returns.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (authType == "matrix") {
                    PreferenceHelper["show_change_password"] = true
                    // Keep the login password while it still matches the initial-password pattern
                    if (!initPasswordRegex.isNullOrEmpty() && Regex(initPasswordRegex).matches(password)) {
                        passwordRequired = true
                        storedPassword = password
                    }
                } else {
                    PreferenceHelper["show_change_password"] = false
                }
            } catch (t: Throwable) {
                // A malformed pattern makes Regex throw and lands here; for matrix the preference
                // is already true by then.
                Logger.error("initPasswordRegex", t.stackTraceToString())
            }
        }
    }

    fun showChangeReminderDialog(context: BaseCompatActivity) {
        val builder = AlertDialogBuilder(context).build()
            .setTitle(StringResources.subtitle_change_password)
            .setMessage(context.getString(StringResources.dialog_message_advice_change_password))
        // Back presses and outside touches cannot dismiss the dialog, so the user must choose one
        // of the two buttons.
        builder.setCancelable(false)
        val dialogBuilder = builder.setNegativeButton(StringResources.cancel, CancelClickListener(this))
        dialogBuilder.setPositiveButton(StringResources.title_change, ConfirmClickListener(this, context))
        dialogBuilder.setPositiveButtonColor(ColorRes.green_text)
        dialogBuilder.show()
    }

    fun showChangePasswordDialog(context: BaseCompatActivity) {
        val editDialog = EditDialog(context)
        editDialog.inflate()
        editDialog.initMainEditText {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            it.hint = context.getString(StringResources.hint_new_password)
        }
        editDialog.initSecondEditText {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            it.hint = context.getString(StringResources.hint_new_password_confirm)
        }

        editDialog.setTitleRes(StringResources.subtitle_change_password)
        editDialog.setPositiveButton2(StringResources.cancel, ClearSessionClickListener(this))
        editDialog.setPositiveButtonDual(
            context.getString(StringResources.confirm)
        ) { etMain, etSecond ->
            sessionJob?.cancel()
            val newPassword = etMain.text.toString()
            val newPasswordConfirm = etSecond.text.toString()
            // A non-null result is a validation message returned as the callback's result, and no
            // request is sent.
            viewModel.validatePasswords(
                context.resources,
                storedPassword,
                newPassword,
                newPasswordConfirm
            )
                ?.let {
                    return@setPositiveButtonDual it
                }
            // lifecycleScope ties the request to the activity, so it is cancelled if the activity
            // is destroyed.
            sessionJob = context.lifecycleScope.launch(Dispatchers.Main) {
                viewModel.changing.value = true
                // The network call runs on IO, while the changing flag and the dialog updates stay
                // on Main.
                val changePasswordError = withContext(Dispatchers.IO) {
                    viewModel.changePasswordSync(storedPassword ?: "", newPassword)
                }
                // On failure the dialog stays open with the formatted error, so the user can
                // correct the entries and retry.
                if (changePasswordError != null) {
                    viewModel.changing.value = false
                    editDialog.setErrorHint(DefaultErrorFormatter(context.resources).toHumanReadable(changePasswordError))
                } else {
                    viewModel.changing.value = false
                    context.showMessage(context.getString(StringResources.change_password_success), false)
                    editDialog.dismiss()
                }
            }
            // An empty result is returned while the change is still running; the coroutine handles
            // the outcome later.
            return@setPositiveButtonDual ""
        }
        editDialog.show()
    }

    companion object {
        private var instance: ChangePasswordUtils? = null

        @JvmStatic
        fun getInstance(): ChangePasswordUtils {
            // Creates the instance on the first call and returns that same object until
            // clearInstance drops it.
            var result = instance
            if (result == null) {
                result = ChangePasswordUtils()
                instance = result
            }
            return result
        }

        /**
         * The next getInstance then builds a fresh object, so passwordRequired, storedPassword and
         * sessionJob start over.
         */
        fun clearInstance() {
            instance = null
        }
    }
}
