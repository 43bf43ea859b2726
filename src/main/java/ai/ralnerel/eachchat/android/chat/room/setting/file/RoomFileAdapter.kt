/*
 * Turns each uploaded room file event into a list row with a title from the attachment's file
 * name, a leading icon, and a subtitle that joins the formatted size, the sender's display name
 * and the server timestamp. convert first parses the clear content as a generic MessageContent to
 * read its msgType. It then parses the content again as the matching specific type to get the size
 * and a fallback name. toModel does the Moshi conversion and returns null on failure, so a row
 * whose content cannot be parsed shows no size and the default icon.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.file

import android.widget.ImageView
import app.binding.DrawableIds
import app.resources.LayoutIds
import app.attachment.ViewIds
import app.chat.room.search.file.UploadEventWrap
import com.bumptech.glide.Glide
import app.share.FileUtils
import app.player.Duration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageVideoContent
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.internal.di.MoshiProvider
import app.log.Logger

/**
 * 群文件
 */
class RoomFileAdapter(
    layoutResId: Int = LayoutIds.item_room_file,
    data: MutableList<UploadEventWrap> = mutableListOf()
) : BaseQuickAdapter<UploadEventWrap, BaseViewHolder>(
    layoutResId,
    data
) {

    /**
     * Click listeners on the row root and iv_more are registered here, and the host handles them
     * through the adapter's child-click callback.
     */
    public override fun convert(helper: BaseViewHolder, wrap: UploadEventWrap) {
        val item = wrap.uploadEvent
        helper.setText(ViewIds.tv_title, item.contentWithAttachmentContent.getFileName())
            .addOnClickListener(ViewIds.root)
            .addOnClickListener(ViewIds.iv_more)

        val imageView = helper.getView<ImageView>(ViewIds.iv_avatar)

        var view = ""
        var size: String? = null
        // If parsing fails this is null, so size stays null, view stays empty and the icon falls
        // back to default_icon.
        val messageContent: MessageContent? = item.root.getClearContent().toModel<MessageContent>()
        if (messageContent != null) {
            when {
                // Only these four msgTypes are handled; any other type leaves size null and view
                // empty.
                messageContent.msgType == "m.file" -> {
                    val fileContent: MessageFileContent? = item.root.getClearContent().toModel<MessageFileContent>()
                    size = fileContent?.info?.size?.toString()
                    // view is used only to derive an extension when the attachment has no mime
                    // type.
                    if (!fileContent?.getFileName().isNullOrEmpty()) view = fileContent?.getFileName()!!
                }
                messageContent.msgType == "m.audio" -> {
                    val audioContent: MessageAudioContent? =
                        item.root.getClearContent().toModel<MessageAudioContent>()
                    size = audioContent?.audioInfo?.size?.toString()
                    if (!audioContent?.getFileName().isNullOrEmpty()) view = audioContent?.getFileName()!!
                }
                messageContent.msgType == "m.video" -> {
                    val videoContent: MessageVideoContent? =
                        item.root.getClearContent().toModel<MessageVideoContent>()
                    size = videoContent?.videoInfo?.size?.toString()
                    if (!videoContent?.getFileName().isNullOrEmpty()) view = videoContent?.getFileName()!!
                }
                messageContent.msgType == "m.image" -> {
                    val imageContent: MessageImageContent? =
                        item.root.getClearContent().toModel<MessageImageContent>()
                    size = imageContent?.info?.size?.toString()
                    if (!imageContent?.getFileName().isNullOrEmpty()) view = imageContent?.getFileName()!!
                }
            }
        }
        //格式化文件大小
        if (size != null) size = FileUtils.formatSize(size.toLong())
        // timeText starts as the sender's name, or empty, and gets two spaces plus the formatted
        // timestamp when originServerTs exists.
        var timeText = wrap.displayName ?: ""
        item.root.originServerTs?.let {
            val timeStr = Duration.formatTimestamp(it)
            timeText = "$timeText  $timeStr"
        }
        // With a formatted size S, name Ann and time T, the subtitle reads "S  Ann  T"; without a
        // size it is just "Ann  T".
        if (!size.isNullOrEmpty()) size = "$size  $timeText"
        else size = timeText
        helper.setText(ViewIds.tv_content, size)

        if (messageContent == null) {
            imageView.setImageResource(DrawableIds.default_icon)
        } else {
            // Images show a Glide thumbnail of the event itself, using default_icon as the
            // placeholder and on error.
            if (messageContent.msgType == "m.image") {
                Glide.with(mContext)
                    .load(item.root)
                    .placeholder(DrawableIds.default_icon)
                    .error(DrawableIds.default_icon)
                    .into(imageView)
            } else {
                val mineType: String? = item.contentWithAttachmentContent.mimeType
                // The mime type takes precedence; the file-name extension is used only when
                // mimeType is null.
                val suffix = if (mineType != null)
                    FileUtils.extensionFromMime(mineType) else FileUtils.extensionFromName(view)
                val iconResId = FileUtils.iconFor(suffix)
                imageView.setImageResource(iconResId)
            }
        }
    }
}

/**
 * Parses event content into the given model type, or returns null when parsing fails.
 */
private inline fun <reified T> Map<String, Any?>?.toModel(): T? {
    val moshi = MoshiProvider.providesMoshi()
    // The reified T supplies the class for the Moshi adapter; a new adapter is requested on every
    // call.
    val moshiAdapter = moshi.adapter(T::class.java)
    return try {
        moshiAdapter.fromJsonValue(this)
    } catch (e: Exception) {
        Logger.error(e, "To model failed : $e")
        null
    }
}
