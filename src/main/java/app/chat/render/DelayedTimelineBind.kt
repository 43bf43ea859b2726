/*
 * Runnable that makes one deferred bindContent call for a message row, with no search keyword.
 */
package app.chat.render

import android.content.Context
import app.chat.room.MessageWrapper
import com.chad.library.adapter.base.BaseViewHolder

class DelayedTimelineBind(
        val provider: TextRender,
        val context: Context,
        val holder: BaseViewHolder,
        val timelineEventWrap: MessageWrapper,
        val isMultiMode: Boolean
) : Runnable {
    override fun run() {
        try {
            provider.bindContent(context, holder, timelineEventWrap, null, isMultiMode)
        } catch (e: Throwable) {
            // Any Throwable is printed and swallowed, so a failed bind leaves the row as it was.
            e.printStackTrace()
        }
    }
}
