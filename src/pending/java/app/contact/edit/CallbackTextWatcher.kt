package app.contact.edit

import c.m.h_2

class CallbackTextWatcher(
    private val callback: h_2
): ContactTextWatcher {

    /**
     * Every text change, deletions included, runs the callback.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback.a()
    }
}
