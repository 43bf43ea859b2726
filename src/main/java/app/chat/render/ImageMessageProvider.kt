package app.chat.render

import app.R
import app.resources.AppGlobals
import app.glide.GlideUtils
import app.util.DensityUtils
import app.util.ImageLoader
import app.chat.room.MessageWrapper
import com.blankj.utilcode.util.LogUtils
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import java.io.File
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent

class ImageMessageProvider : BaseRender() {
    /**
     * Example: on a 1080px-wide screen where 40dp comes to 120px, the width is (1080 - 120) / 2 =
     * 480px, using integer division.
     */
    private val imageWidth =
        (DensityUtils.getScreenWidth(AppGlobals.appContext) - DensityUtils.dpToPx(
            AppGlobals.appContext,
            40f,
        )) / 2
    private val minHeight = DensityUtils.dpToPx(AppGlobals.appContext, 50f)
    private val maxHeight = DensityUtils.dpToPx(AppGlobals.appContext, 200f)
    /**
     * Used in place of maxHeight when the image is more than three times taller than it is wide.
     */
    private val longImageMaxHeight = DensityUtils.dpToPx(AppGlobals.appContext, 400f)

    override fun bindContent(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper,
        keyword: String?,
        isMultiMode: Boolean,
    ) {
        // Unparsable content returns before anything is bound.
        val content =
            timelineEventWrap.timelineEvent.root.content?.toModel<MessageImageContent>() ?: return
        helper.setBackgroundColor(
            R.id.image_layout,
            ContextCompat.getColor(context, R.color.translucent)
        )
            .addOnClickListener(R.id.image_layout)
            .addOnLongClickListener(R.id.image_layout)
        val imageView = helper.getView<ImageView>(R.id.image)
        val layoutParam = imageView.layoutParams
        layoutParam.width = imageWidth
        // Scale the height by the image's ratio, clamped between the min and max heights
        if (content.info != null && content.info!!.height > 0
            && content.info!!.width > 0
        ) {
            // Integer maths. A 1000x800 (width x height) image at width 480 gives 800 * 480 / 1000
            // = 384, which is then clamped to minHeight..maxHeight. A 1000x4000 image gives 1920;
            // since 4000 > 3000 it counts as long and is capped at longImageMaxHeight. Without
            // usable dimensions the height keeps whatever the reused layout params held.
            layoutParam.height = content.info!!.height * layoutParam.width / content.info!!.width
            var isLongImage = content.info!!.height > content.info!!.width * 3
            layoutParam.height = if (layoutParam.height > if (isLongImage) longImageMaxHeight else maxHeight)
                if (isLongImage) longImageMaxHeight else maxHeight
            else
                if (layoutParam.height < minHeight) {
                    minHeight
                } else layoutParam.height
        }
        // Reassigning the layout params applies the new size to the view.
        imageView.layoutParams = layoutParam
        // An existing local file returns here, before the placeholder, tag and remote load.
        if (isLocalFileAvailable(content)) {
            Glide.with(imageView)
                .load(File(stripFilePrefix(content.getFileUrl()!!)))
                .placeholder(R.mipmap.default_image_icon)
                .centerCrop()
                .into(imageView)
            return
        }

        // Placeholder and FIT_XY are set before the remote load starts, replacing any image left
        // from an earlier bind.
        imageView.setImageResource(R.mipmap.default_image_icon)
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        // With an empty event id the placeholder stays and no remote load happens.
        val imageKey = timelineEventWrap.timelineEvent.eventId
        if (TextUtils.isEmpty(imageKey)) {
            return
        }
        imageView.setTag(R.id.image_url, imageKey)
        LogUtils.i("-->", "messageImageContent = $content")
        // The thumbnail check runs first, then the direct (GIF) path, else full size; the
        // thumbnail request uses 1080x1080 with SCALE and also receives the whole content.
        if (ImageLoader.shouldLoadThumbnail(content.body)) {
            GlideUtils.loadThumbnailWithContent(
                context,
                imageView,
                content.url,
                R.mipmap.default_image_icon,
                1080,
                1080,
                ContentUrlResolver.ThumbnailMethod.SCALE,
                content
            )
        } else if (ImageLoader.shouldLoadDirectly(content.body)) {
            GlideUtils.loadGif(
                context,
                imageView,
                content.url,
                R.mipmap.default_image_icon
            )
        } else {
            GlideUtils.loadFullSize(
                context,
                imageView,
                content.url,
                R.mipmap.default_image_icon
            )
        }
    }

    companion object {
        fun getLayoutId(isMe: Boolean, isTiled: Boolean = false): Int {
            return when {
                isTiled -> R.layout.chat_msg_image_tiled_item
                isMe -> R.layout.chat_msg_image_right_item
                else -> R.layout.chat_msg_image_left_item
            }
        }
    }

    override fun buildSummary(context: Context, event: Event): String {
        return context.getString(R.string.picture_message_content)
    }

    private fun isLocalFileAvailable(messageImageContent: MessageImageContent): Boolean {
        val url = messageImageContent.getFileUrl()
        return if (url != null && url.startsWith("file://")) {
            File(stripFilePrefix(url)).exists()
        } else {
            false
        }
    }

    private fun stripFilePrefix(url: String): String {
        return url.replace("file://", "")
    }
}
