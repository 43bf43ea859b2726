package app.chat.room

import android.text.Editable
import android.text.TextWatcher

/** Tells the room that I am typing while the input holds text, and that I stopped when it is empty. */
class TypingWatcher(private val model: ChatModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        model.sendTypingState(!s.isNullOrEmpty())
    }
}
