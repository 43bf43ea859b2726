/*
 * Renders a file message row and builds its summary text. bindContent parses the content as
 * MessageFileContent and derives a file type from the MIME type, falling back to the body, to pick
 * the icon; the size is formatted from info. In tiled mode the size is appended to the file name
 * and the separate size view is hidden. Any exception while binding is caught and printed, which
 * leaves the row partly bound. buildSummary puts the file-message label before the body.
 */
package app.chat.render

import app.R
import app.share.FileUtils
import app.chat.room.MessageWrapper
import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent

class FileMessageProvider : BaseRender() {
    override fun bindContent(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper,
        keyword: String?,
        isMultiMode: Boolean,
    ) {
        // Catch-all: an exception anywhere below is only printed, and the remaining binding steps
        // are skipped.
        try {
            // Null or unparsable content returns early, leaving the views as a previous bind set
            // them.
            val content = timelineEventWrap.timelineEvent.root.content?.toModel<MessageFileContent>()
                ?: return

            var fileType: String? = null
            // With info present, the MIME type is tried first and the name in body second.
            if (content.info != null) {
                if (content.info!!.mimeType != null) {
                    fileType = FileUtils.extensionFromMime(content.info!!.mimeType!!)
                }
                // Falls back to the type derived from content.body when info.a() is null or
                // FileUtils.getType gives null.
                if (fileType == null) {
                    fileType = FileUtils.extensionFromName(content.body)
                }
                // Size and icon are set together, and only in this branch, when info exists.
                helper.setText(
                    R.id.file_size,
                    FileUtils.formatSize(content.info!!.size)
                ).setImageResource(R.id.file_image, FileUtils.iconFor(fileType))
            } else {
                // Without info the size shows the literal "0" and the icon is chosen for a null
                // type.
                helper.setText(R.id.file_size, "0")
                    .setImageResource(R.id.file_image, FileUtils.iconFor(null as String?))
            }

            // In this holder's setGone the flag means visible, so the size view shows only outside
            // tiled mode, where the size isn't already part of the name.
            helper.setGone(R.id.file_size, !timeHeaderEnabled)
            if (content.info != null) {
                if (timeHeaderEnabled) {
                    // Produces content.body followed by the formatted size in parentheses.
                    helper.setText(
                        R.id.file_name, content.body + "(" + FileUtils.formatSize(
                            content.info!!.size
                        ) + ")"
                    )
                } else {
                    helper.setText(R.id.file_name, content.body)
                }
            } else {
                // Without info the name is the body alone, even in tiled mode.
                helper.setText(R.id.file_name, content.body)
            }
            // The background depends only on the tiled flag, not on the sender side; click and
            // long click are both registered on the file row.
            helper
                .setBackgroundRes(
                    R.id.file_layout,
                    if (timeHeaderEnabled) R.drawable.msg_tiled_bg else R.drawable.message_sendtxt_bg
                )
                .addOnClickListener(R.id.file_layout)
                .addOnLongClickListener(R.id.file_layout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * isTiled wins over isMe.
         */
        fun getLayoutId(isMe: Boolean, isTiled: Boolean = false): Int {
            return when {
                isTiled -> R.layout.chat_msg_file_tiled_item
                isMe -> R.layout.chat_msg_file_right_item
                else -> R.layout.chat_msg_file_left_item
            }
        }
    }

    override fun buildSummary(context: Context, event: Event): String {
        // Null content gives an empty summary; content that doesn't parse gives the label alone;
        // parsed content gives the label followed directly by the body, with no separator.
        val eventContent = event.content ?: return ""
        val content = eventContent.toModel<MessageFileContent>()
        return if (content != null) {
            context.getString(R.string.file_message_content) + content.body
        } else {
            context.getString(R.string.file_message_content)
        }
    }

}
