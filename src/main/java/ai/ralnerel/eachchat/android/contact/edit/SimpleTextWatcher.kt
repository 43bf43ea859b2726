/*
 * Implementers need only override onTextChanged, because the other two TextWatcher callbacks
 * default to doing nothing.
 */
package ai.ralnerel.eachchat.android.contact.edit

import android.text.Editable
import android.text.TextWatcher

interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
    }
}
