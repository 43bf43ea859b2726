/*
 * After each edit, runs the text through the dialog's filterType and writes the result back only
 * when it differs, moving the cursor to the end.
 */
package app.contact.typeinput

import ai.ralnerel.eachchat.android.contact.edit.typeInput.TypeInputDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class CustomTypeWatcher(private val dialog: TypeInputDialog, private val editText: EditText) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val originText = editText.text.toString()
        val filterText = dialog.filterType(originText)
        // setText fires this callback again, and the loop ends once filterType returns the text
        // unchanged, so the check must stay.
        if (originText != filterText) {
            editText.setText(filterText)
            editText.setSelection(filterText.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
