/*
 * A text watcher that hands each finished edit on to the fragment and keeps no state of its own.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingHomeFragment
import android.text.Editable
import android.text.TextWatcher

/** Keeps the add button's state in step with the typed address. */
class EmailTextWatcher(private val fragment: EmailBindingHomeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * This runs after every edit, including one that empties the field, and the new text is not
     * passed to the fragment.
     */
    override fun afterTextChanged(s: Editable?) = fragment.updateButtonState()
}
