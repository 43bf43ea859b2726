package app.dialog

import android.text.Editable
import android.text.TextWatcher
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithEndIcon

/** Shows the field's end icon while it holds text, hides it when empty. */
class IconTextWatcher(private val editText: EditTextWithEndIcon) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        editText.updateIconVisibility()
    }
}
