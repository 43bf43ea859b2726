package app.backup.prefs

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches both fields of an EditDialog: when the dialog keeps its confirm button in step with the input
 * (needsStateUpdate), each edit refreshes the button.
 */
class EditDialogTextWatcher(private val dialog: EditDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (dialog.needsStateUpdate) dialog.updateButtonState()
    }
}
