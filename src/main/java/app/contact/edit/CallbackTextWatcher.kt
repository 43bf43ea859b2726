/*
 * Turns each text edit into a data-binding change notification by forwarding every onTextChanged
 * call to the wrapped InverseBindingListener.
 */
package app.contact.edit

import androidx.databinding.InverseBindingListener

class CallbackTextWatcher(
    private val callback: InverseBindingListener
): ContactTextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback.onChange()
    }
}
