/*
 * Menu operation for text messages. menusFor puts copy first and adds quote and reply only for
 * sent events. performOperation parses the event content as MessageTextContent and acts on the
 * chosen label. Copy writes the body to the system clipboard, while quote and reply post a
 * QuoteBean or ReplyDraft on the default EventBus for other code to pick up.
 */
package app.chat.menu2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import app.attachment.StringRes
import app.event.QuoteBean
import app.event.ReplyDraft
import app.resources.AppGlobals
import app.util.ToastUtils2
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class TextMenuOperation : MenuOperation() {
    override fun performOperation(
        context: Context,
        timelineEvent: TimelineEvent,
        operation: String,
        text: String?,
    ) {
        val event = timelineEvent.root
        // The base class's handling runs first, before any text-specific label is checked.
        super.performOperation(context, timelineEvent, operation, text)
        val content = event.getClearContent()
        val adapter = MoshiProvider.providesMoshi().adapter(
            MessageTextContent::class.java
        )
        var model: MessageTextContent? = null
        try {
            // A parse failure is only logged, so model stays null and copy then places a null body
            // on the clipboard.
            model = adapter.fromJsonValue(content)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
        }

        // Labels are compared by string equality with the MessageMenuItems labels; an unmatched
        // label does nothing here.
        if (TextUtils.equals(operation, MessageMenuItems.copyLabel)) {
            val clipData = ClipData.newPlainText("Label", model?.body)
            val cm =
                AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(clipData)
            ToastUtils2.showToast(AppGlobals.getAppContext(), StringRes.copy_text_msg_success)
        } else if (TextUtils.equals(operation, MessageMenuItems.quoteLabel)) {
            val roomId = event.roomId
            // Quote and reply both need a non-empty room id; otherwise nothing is posted.
            if (roomId.isNullOrEmpty()) {
                return
            }
            // The caller's text travels with the event so the receiver gets both.
            val quote = QuoteBean(timelineEvent, text)
            EventBus.getDefault().post(quote)
        } else if (TextUtils.equals(operation, MessageMenuItems.replyLabel)) {
            val roomId = event.roomId
            if (roomId.isNullOrEmpty()) {
                return
            }
            val draft = ReplyDraft(timelineEvent, text)
            EventBus.getDefault().post(draft)
        }
    }

    override fun menusFor(event: Event, hasDeletePermission: Boolean): List<String> {
        // The base list is built first, then copy is inserted at index 0; for example base [X]
        // becomes [copy, X].
        val menus: MutableList<String> = buildMenus(event, hasDeletePermission)
        menus.add(0, MessageMenuItems.copyLabel)
        // Only events whose send state counts as sent can be quoted or replied to, so [copy, X]
        // grows to [copy, X, quote, reply].
        if (event.sendState.isSent()) {
            menus.add(MessageMenuItems.quoteLabel)
            menus.add(MessageMenuItems.replyLabel)
        }
        return menus
    }
}
