/*
 * Supplies the hidden-item layout and a summary for events that show no content; bindContent binds
 * nothing.
 */
package app.chat.render

import app.R
import app.chat.room.MessageWrapper
import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class HiddenMessageProvider : BaseRender() {
    override fun bindContent(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper,
        keyword: String?,
        isMultiMode: Boolean,
    ) {
    }

    override fun buildSummary(context: Context, event: Event): String {
        // Redactions always read as deleted; other events read as deleted only when their content
        // lacks msgtype, and give an empty string otherwise or when content is null.
        if (TextUtils.equals(event.type, "m.room.redaction")) {
            return context.getString(R.string.message_has_deleted)
        }
        return event.content?.let {
            if (it["msgtype"] == null) {
                context.getString(R.string.message_has_deleted)
            } else {
                ""
            }
        }?:""
    }

    companion object {
        fun getLayoutId(): Int {
            return R.layout.msg_hide_item
        }
    }

}
