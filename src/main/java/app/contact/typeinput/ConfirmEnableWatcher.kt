/*
 * Keeps a confirm view in step with an edit text: after each change, the confirm view is greyed
 * and disabled when the text is blank, and recoloured and enabled otherwise.
 */
package app.contact.typeinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ColorResources

class ConfirmEnableWatcher(private val editText: EditText, private val confirmView: TextView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Reads editText instead of s, so whitespace-only text such as two spaces counts as blank
        // and disables confirm.
        if (editText.text == null || editText.text.isBlank()) {
            confirmView.setTextColor(ContextCompat.getColor(confirmView.context, ColorResources.ff999999))
            confirmView.isEnabled = false
        } else {
            confirmView.setTextColor(ContextCompat.getColor(confirmView.context, ColorResources.ff5b6a92))
            confirmView.isEnabled = true
        }
    }

    /**
     * Only afterTextChanged acts; these two callbacks exist because TextWatcher requires them.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
