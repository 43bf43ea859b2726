package ai.ralnerel.eachchat.android.chat.room.render

import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.moshi.JsonAdapter
import java.io.File
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.fileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class ImageRender : BaseRender() {
    override fun bindData(context: Context, helper: BaseViewHolder, timelineEventWrap: TimelineEventWrap) {
        // With no cleartext, bindData returns at once and leaves the holder exactly as it was.
        val clearContent = timelineEventWrap.timelineEvent.root.clearContent

        clearContent?.let {
            // A fresh adapter is looked up on every bind, so it keeps no state between rows.
            val moshi = MoshiProvider.providesMoshi()
            val messageImageContentJsonAdapter: JsonAdapter<MessageImageContent> =
                moshi.adapter(MessageImageContent::class.java)

            // Content that does not parse is logged and leaves the row unbound, so no view in the
            // holder is touched for this event.
            val content: MessageImageContent? = try {
                messageImageContentJsonAdapter.fromJsonValue(it)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }

            content?.let {
                // Passing false makes mark_layout visible.
                helper.setGone(R.id.mark_layout, false)
                helper.setBackgroundColor(
                    R.id.image_layout,
                    context.resources.getColor(R.color.translucent)
                )
                    .addOnClickListener(R.id.image_layout)
                    .addOnLongClickListener(R.id.image_layout)
                // The view is looked up once and then reused by both the local and the remote
                // branch.
                val imageView = helper.getView<ImageView>(R.id.image)
                imageView.setBackgroundColor(Color.TRANSPARENT)

                if (isLocalFile(it)) {
                    // The `!!` holds because isLocalFile is true only when fileUrl is non-null.
                    val followFile = getFilePath(it.fileUrl!!)
                    Glide.with(imageView).load(File(followFile))
                        .placeholder(R.mipmap.default_image_icon).into(imageView)
                } else {
                    // Reset first, so a recycled holder whose event has an empty id shows the
                    // default icon and not a previous row's image.
                    imageView.setImageResource(R.mipmap.default_image_icon)
                    val eventId = timelineEventWrap.timelineEvent.eventId

                    if (TextUtils.isEmpty(eventId)) {
                        // No event id, nothing to load.
                    } else {
                        // Stores the event id on the view under the R.id.image_url key before the
                        // load starts.
                        imageView.setTag(R.id.image_url, eventId)

                        // The Glide model here is the root Event itself, not a URL string.
                        Glide.with(imageView).load(timelineEventWrap.timelineEvent.root)
                            .placeholder(R.mipmap.default_image_icon).into(imageView)
                    }
                }
            }
        }
    }

    override fun getText(context: Context, event: Event): String {
        return context.getString(R.string.picture_message_content)
    }

    companion object {
        /**
         * Returns the right-hand layout for the user's own messages and the left-hand layout
         * otherwise.
         */
        fun getLayout(isMe: Boolean): Int {
            return if (isMe) R.layout.chat_msg_image_right_item else R.layout.chat_msg_image_left_item
        }
    }

    private fun isLocalFile(messageImageContent: MessageImageContent): Boolean {
        return messageImageContent.fileUrl?.startsWith("file://") == true && File(
            getFilePath(
                messageImageContent.fileUrl!!
            )
        ).exists()
    }

    /**
     * replace removes every occurrence of the prefix, not just a leading one.
     */
    private fun getFilePath(url: String) = url.replace("file://", "")
}
