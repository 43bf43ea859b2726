/*
 * Gives empty before- and after-change callbacks, so implementers override only onTextChanged.
 */
package app.contact.edit

import android.text.Editable
import android.text.TextWatcher

interface ContactTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
