/*
 * Enables the continue button only while the entered text has at least one non-whitespace
 * character, so input of only spaces keeps it disabled; the other two callbacks do nothing.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.ImportRecoveryKeyActivity
import android.text.Editable
import android.text.TextWatcher

class RecoveryKeyTextWatcher(val activity: ImportRecoveryKeyActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        activity.binding.continueTv.isEnabled = s.trim().isNotEmpty()
    }
}
