package app.chat.apps.actions

import ai.ralnerel.eachchat.android.base.ui.view.MentionImageSpan
import android.view.View
import android.widget.EditText
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * The room screen's input panel: its send button hands the input, with the members it mentions, to the
 * AppsCallback and empties it; it keeps the quote or reply that the next message carries.
 */
class ChatPanel {
    var quoteEvent: TimelineEvent? = null
    var replyEvent: TimelineEvent? = null

    fun clearQuote() {
        quoteEvent = null
    }

    fun clearReply() {
        replyEvent = null
    }

    /** A mention of "all" sends no single members. */
    fun init(input: EditText, send: View, callback: AppsCallback) = send.setOnClickListener {
        val text = input.text
        val ids = text.getSpans(0, text.length, MentionImageSpan::class.java).map { it.userId }.distinct()
        callback.onSend(text, if ("all" in ids) emptyList() else ids, "all" in ids)
        input.text = null
    }

    interface AppsCallback {
        fun onSend(sendText: CharSequence?, atList: List<String?>?, isAtAll: Boolean)

        fun onCancel()

        fun onMoreClick(view: View)

        fun onCallClick()

        /** An item of the "more" grid ran. */
        fun onAction()
    }

    /** The keyboard bar's text field: an '@' typed at index, and every change. */
    interface InputListener {
        fun onAtInput(index: Int, text: String)

        fun onTextChanged(s: CharSequence)
    }
}
