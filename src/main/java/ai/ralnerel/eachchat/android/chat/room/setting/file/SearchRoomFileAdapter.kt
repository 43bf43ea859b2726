/*
 * Binds each file search result to a list row. The title is the file name with the current keyword
 * highlighted. The subtitle holds the size, the sender's display name and the time. The icon is a
 * thumbnail for images and a mime-based file icon for other types. The root and more-button views
 * register child clicks, which the adapter's item child click listener receives. keyword is read
 * on every bind, so a change shows only in rows bound after it.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.file

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import app.attachment.MipmapIds
import app.attachment.LayoutRes
import app.attachment.ViewIds
import app.base.highlightKeyword
import app.chat.room.search.file.FileSearchResult
import com.bumptech.glide.Glide
import app.share.FileUtils
import app.util.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageVideoContent
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl

class SearchRoomFileAdapter(layoutResId: Int = LayoutRes.item_room_file, data: List<FileSearchResult> = ArrayList())
    : BaseQuickAdapter<FileSearchResult, BaseViewHolder>(layoutResId, data) {

    var keyword: String? = null

    override fun convert(helper: BaseViewHolder, wrap: FileSearchResult) {
        val event = wrap.event
        var fileSize: String? = null
        // These defaults remain when the message type is not one of the four handled, giving an
        // empty title, no size and an empty mime type.
        var fileName: String? = ""
        var mimeType: String? = ""
        // Taps on these views reach the item child click listener, not the item click listener.
        helper.addOnClickListener(ViewIds.root)
                .addOnClickListener(ViewIds.iv_more)
        val avatar = helper.getView<ImageView>(ViewIds.iv_avatar)


        val messageContent = event.getClearContent().toModel<MessageContent>()
        messageContent?.let {
            val msgType = it.msgType
            if (msgType == "m.file") {
                val fileContent = event.getClearContent().toModel<MessageFileContent>()
                // The byte count is kept as text here and turned into a formatted size further
                // down.
                fileSize = fileContent?.info?.size?.toString()
                fileName = fileContent?.getFileName()
                mimeType = fileContent?.info?.mimeType
            } else if (msgType == "m.audio") {
                val audioContent = event.getClearContent().toModel<MessageAudioContent>()
                fileSize = audioContent?.audioInfo?.size?.toString()
                fileName = audioContent?.let { audio -> audio.getFileName() }
                mimeType = audioContent?.audioInfo?.mimeType
            } else if (msgType == "m.video") {
                val videoContent = event.getClearContent().toModel<MessageVideoContent>()
                fileSize = videoContent?.videoInfo?.size?.toString()
                fileName = videoContent?.let { video -> video.getFileName() }
                mimeType = videoContent?.videoInfo?.mimeType
            } else if (msgType == "m.image") {
                val imageContent = event.getClearContent().toModel<MessageImageContent>()
                fileSize = imageContent?.info?.size?.toString()
                fileName = imageContent?.let { image -> image.getFileName() }
                // Images take the mime type from the content itself, not from info as the other
                // types do.
                mimeType = imageContent?.mimeType
            }
        }

        // The output of highlightKeyword is rendered as HTML.
        helper.setText(ViewIds.tv_title, Html.fromHtml(highlightKeyword(fileName, keyword)))
        fileSize = if (fileSize == null) null else FileUtils.formatSize(fileSize!!.toLong())
        // For example, a formatted size S, a sender "Ann" and a formatted time T give "S  Ann  T",
        // with two spaces between parts. A missing name leaves the line starting with the spaces.
        var content: String = wrap.displayName ?: ""
        event.originServerTs?.let {
            content = "$content  ${TimeFormatter.formatTime(it)}"
        }
        content = if (TextUtils.isEmpty(fileSize))
            content
        else "$fileSize  $content"
        helper.setText(ViewIds.tv_content, content)
        // Content that cannot be parsed gets the default icon, and no type-based icon is picked.
        if (messageContent == null) {
            avatar.setImageResource(MipmapIds.default_icon)
            return
        }
        if (messageContent.msgType == "m.image") {
            // The event itself is the Glide model, with the default icon shown while loading and
            // on error.
            Glide.with(mContext)
                    .load(event)
                    .placeholder(MipmapIds.default_icon)
                    .error(MipmapIds.default_icon)
                    .into(avatar)
        } else {
            // The icon is picked from the file extension that matches the mime type.
            val attachType = FileUtils.extensionFromMime(mimeType)
            val attachIcon = FileUtils.iconFor(attachType)
            avatar.setImageResource(attachIcon)
        }
    }
}
