/*
 * Menu handler for text message events: getMenus builds the option list and onClick runs the
 * chosen option. onClick first parses the event's clear content into MessageTextContent with
 * Moshi. It then either copies the message body to the system clipboard or builds a quote string
 * and posts it as a QuoteEvent on the default EventBus. The quote path looks up the room and the
 * sender's display name before posting.
 */
package ai.ralnerel.eachchat.android.chat.room.menu

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.event.QuoteEvent
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class TextMessageOperation : MenuOperation() {

    override fun onClick(context: Context, event: Event, operation: String) {
        super.onClick(context, event, operation)
        val content = event.clearContent
        val adapter = MoshiProvider.providesMoshi().adapter(MessageTextContent::class.java)
        var messageText: MessageTextContent? = null
        try {
            // A failed parse is logged and leaves messageText null, and both copy and quote still
            // go ahead with that null body.
            messageText = adapter.fromJsonValue(content) as MessageTextContent?
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
        }

        if (TextUtils.equals(operation, MenuManager.COPY_OPERATION)) {
            val clipData = ClipData.newPlainText("Label", messageText?.body)
            (BaseModule.getContext().getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                setPrimaryClip(clipData)
            }
            ToastUtil.showSuccess(BaseModule.getContext(), R.string.copy_text_msg_success)
        } else if (TextUtils.equals(operation, MenuManager.QUOTE_OPERATION)) {
            // Quoting needs a non-empty room ID; without one, onClick returns and does nothing.
            val roomId = event.roomId?.takeIf { it.isNullOrEmpty().not() } ?: return
            // The room lookup runs on the IO dispatcher and the rest resumes on Main, so
            // QuoteEvent is posted from the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                val room = withContext(Dispatchers.IO) {
                    // With no session or no such room, room is null and no QuoteEvent is posted.
                    MatrixHolder.getInstance(BaseModule.getContext()).session?.getRoom(event.roomId!!)
                }
                room?.run {
                    val sb = StringBuilder()
                    // A non-empty sender ID prefixes the quote with the display name and a colon,
                    // e.g. sender Ann and body hi give "Ann: hi".
                    event.senderId?.takeIf { it.isNullOrEmpty().not() }?.let {
                        val displayName = getRoomMember(it)?.displayName
                        sb.append(displayName)
                        sb.append(": ")
                    }
                    sb.append(messageText?.body)
                    EventBus.getDefault().post(QuoteEvent(sb.toString()))
                }
            }
        }
    }

    override fun getMenus(event: Event): List<String> {
        // Copy is always added to the base operations; quote is added only once the event's send
        // state is sent.
        val baseMenu = getBaseOperation(event)
        baseMenu.add(MenuManager.COPY_OPERATION)
        if (event.sendState.isSent) {
            baseMenu.add(MenuManager.QUOTE_OPERATION)
        }
        return baseMenu
    }
}
