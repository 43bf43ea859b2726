package ai.ralnerel.eachchat.android.chat.room.setting.file

import android.widget.ImageView
import app.binding.DrawableIds
import app.resources.LayoutIds
import app.attachment.ViewIds
import app.chat.room.search.file.UploadEventWrap
import app.glide.GlideWrapper
import app.share.FileUtils
import app.util.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.gallarel.android.sdk.api.session.room.model.message.MessageAudioContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageFileContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageImageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageVideoContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import sdk.api.session.room.content.subtitle
import org.gallarel.android.sdk.internal.di.MoshiProvider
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

    public override fun convert(helper: BaseViewHolder, wrap: UploadEventWrap) {
        val item = wrap.uploadEvent
        // Clicks on root and iv_more reach the adapter's item-child click listener.
        helper.setText(ViewIds.tv_title, item.attachmentContent.subtitle())
            .addOnClickListener(ViewIds.root)
            .addOnClickListener(ViewIds.iv_more)

        val imageView = helper.getView<ImageView>(ViewIds.iv_avatar)

        var view = ""
        var size: String? = null
        // A null result means the content failed to parse. The subtitle then has no size, and the
        // avatar falls back to the default icon.
        val messageContent: MessageContent? = item.event.content.toModel<MessageContent>()
        if (messageContent != null) {
            // Any other msgType leaves size null and view "", so only the name and time are shown.
            when {
                messageContent.msgType == "m.file" -> {
                    val fileContent: MessageFileContent? = item.event.content.toModel<MessageFileContent>()
                    size = fileContent?.d()?.b()?.toString()
                    if (!fileContent?.a().isNullOrEmpty()) view = fileContent?.a()!!
                }
                messageContent.msgType == "m.audio" -> {
                    val audioContent: MessageAudioContent? =
                        item.event.content.toModel<MessageAudioContent>()
                    size = audioContent?.b()?.c()?.toString()
                    if (!audioContent?.subtitle().isNullOrEmpty()) view = audioContent?.subtitle()!!
                }
                messageContent.msgType == "m.video" -> {
                    val videoContent: MessageVideoContent? =
                        item.event.content.toModel<MessageVideoContent>()
                    size = videoContent?.a()?.d()?.toString()
                    if (!videoContent?.subtitle().isNullOrEmpty()) view = videoContent?.subtitle()!!
                }
                messageContent.msgType == "m.image" -> {
                    val imageContent: MessageImageContent? =
                        item.event.content.toModel<MessageImageContent>()
                    size = imageContent?.a()?.c()?.toString()
                    if (!imageContent?.subtitle().isNullOrEmpty()) view = imageContent?.subtitle()!!
                }
            }
        }
        //格式化文件大小
        if (size != null) size = FileUtils.formatSize(size.toLong())
        // An absent displayName becomes "", so the time can start with two spaces.
        var timeText = wrap.displayName ?: ""
        item.event.timestamp?.let {
            val timeStr = TimeFormatter.formatTime(it)
            timeText = "$timeText  $timeStr"
        }
        // Subtitle reads "<size>  <name>  <time>", each part separated by two spaces; without a
        // size it is only "<name>  <time>", and it can be empty when neither a name nor a
        // timestamp is present.
        if (!size.isNullOrEmpty()) size = "$size  $timeText"
        else size = timeText
        helper.setText(ViewIds.tv_content, size)

        if (messageContent == null) {
            imageView.setImageResource(DrawableIds.default_icon)
        } else {
            // Images are loaded from the event itself, with the default icon shown while loading
            // and on failure.
            if (messageContent.msgType == "m.image") {
                GlideWrapper.getRequests(mContext)
                    .load(item.event)
                    .placeholder(DrawableIds.default_icon)
                    .error(DrawableIds.default_icon)
                    .into(imageView)
            } else {
                // The mime type takes priority. The file name is used only when no mime type is
                // set, and it stays "" unless the message branch above filled it in.
                val mineType: String? = item.attachmentContent.mimeType
                val suffix = if (mineType != null)
                    FileUtils.getSuffixFromMimeType(mineType) else FileUtils.getSuffixFromFileName(view)
                val iconResId = FileUtils.getIconResId(suffix)
                imageView.setImageResource(iconResId)
            }
        }
    }
}

/**
 * Parses event content into the given model type, or returns null when parsing fails.
 */
private inline fun <reified T> Map<String, Any?>?.toModel(): T? {
    val moshi = MoshiProvider.getMoshi()
    val moshiAdapter = moshi.adapter(T::class.java)
    return try {
        moshiAdapter.fromJsonValue(this)
    } catch (e: Exception) {
        // Parse errors are logged and swallowed, so callers only ever see null.
        Logger.error(e, "To model failed : $e")
        null
    }
}
