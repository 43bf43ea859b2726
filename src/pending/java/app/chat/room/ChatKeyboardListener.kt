/*
 * Handles the chat keyboard's selection toolbar. It checks the presenter's selected events, then
 * posts ChatRoomAction values or an error for the screen to act on. Each handler returns early
 * when nothing is selected. Forward and copy parse event content with the Moshi MessageContent
 * adapter; a parse failure is logged and the content is treated as null. Forwarding one event
 * checks that event, while several go straight to OpenAction. Copy requires every selected event
 * to pass before it collects them.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.chat.YQLKeyBoard
import android.content.Context
import app.resources.AppGlobals
import app.attachment.StringRes
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.internal.di.MoshiProvider

class ChatKeyboardListener(private val presenter: ChatModel) : YQLKeyBoard.KeyboardListener {

    override fun onForward() {
        val events = presenter.getSelectedEvents()
        if (events.isNullOrEmpty()) return
        if (events.size == 1) { // 单选
            val event = events[0]
            var content: MessageContent? = null
            val contentAdapter = MoshiProvider.a().adapter(MessageContent::class.java)
            try {
                // Parse errors are only logged. With content left null, the single-event branch
                // then posts neither an action nor an error.
                content = contentAdapter.fromJsonValue(event.b())
            } catch (e: Exception) {
                timber.log.Timber.e(e, "To model failed : $e")
            }
            if (content != null) {
                // The event must pass isSent() and its msgType must pass isForwardableType;
                // otherwise the voice_cannot_forward text is posted as an error.
                if (event.n().isSent() && isForwardableType(content.msgType)) {
                    presenter.getActions().post(ChatRoomAction.RefreshAction)
                } else {
                    presenter.getError().postValue(
                        Throwable(
                            AppGlobals.getAppContext()
                                .getString(StringRes.voice_cannot_forward)
                        )
                    )
                }
            }
        } else { // 多选
            // With two or more selected events, no per-event check runs.
            presenter.getActions().post(ChatRoomAction.OpenAction)
        }
    }

    override fun onCopy() {
        val events = presenter.getSelectedEvents()
        if (events.isNullOrEmpty()) return
        var canCollection = true
        // The loop stops at the first event that fails either check, and one failure rejects the
        // whole selection. For example, if the second of three events fails isSent(), the third is
        // never parsed and CloseAction is posted.
        for (event in events) {
            if (!event.n().isSent()) {
                canCollection = false
                break
            }

            var content: MessageContent? = null
            val contentAdapter = MoshiProvider.a().adapter(MessageContent::class.java)
            try {
                content = contentAdapter.fromJsonValue(event.b())
            } catch (e: Exception) {
                timber.log.Timber.e(e, "To model failed : $e")
            }

            // A null content, whether from a parse failure or a null parse result, fails the check
            // just like a non-shareable msgType.
            if (content == null || (!isShareableType(content.msgType))) {
                canCollection = false
                break
            }
        }

        if (canCollection) {
            val context: Context = AppGlobals.getAppContext()
            // The selection is read again from the presenter here rather than reusing the checked
            // list.
            collectEvents(context, presenter.getSelectedEvents())
        } else {
            presenter.getActions().post(ChatRoomAction.CloseAction)
        }
    }

    override fun onRemove() {
        val events = presenter.getSelectedEvents()
        if (events.isNullOrEmpty()) return
        // Only posts ClearAction; no per-event check runs before removal.
        presenter.getActions().post(ChatRoomAction.ClearAction)
    }

    override fun onExitSelectionMode() {
        presenter.setMultiSelect(false)
    }

}
