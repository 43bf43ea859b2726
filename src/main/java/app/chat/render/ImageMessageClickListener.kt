/*
 * Shows an image message full-screen when its view is clicked. The event's clear content is parsed
 * into image content with Moshi. From that, a one-item image list is built whose URLs come from
 * MxcUrlResolver, and the list is handed to the image viewer. If parsing yields nothing, the click
 * is reported and the method returns early. Any other failure while building or showing the list
 * is logged.
 */
package app.chat.render

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.glide.MxcUrlResolver
import app.share.FileUtils
import app.util.ImageLoader
import com.analysys.allgro.plugin.ASMProbeHelp
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class ImageMessageClickListener(
    private val event: Event,
    private val layout: LinearLayout,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(it: View) {
        try {
            val imageMessage = event.getClearContent()
            var mMessageImageContent: MessageImageContent? = null

            try {
                // A parse that throws is logged here, and a null result is also possible; both
                // leave mMessageImageContent null.
                mMessageImageContent = MoshiProvider.providesMoshi().adapter(MessageImageContent::class.java).fromJsonValue(imageMessage)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : " + e)
            }

            // The tracking at the end is skipped by this return, so the click is reported here
            // instead.
            if (mMessageImageContent == null) {
                ASMProbeHelp.getInstance().trackViewOnClick(it, false)
                return
            }
            val imgList = arrayListOf<cc.shinichi.library.bean.ImageInfo>()
            val imageInfoEntity = cc.shinichi.library.bean.ImageInfo()
            imageInfoEntity.originUrl =
                MxcUrlResolver.resolveMxcFullSize(mMessageImageContent.getFileUrl())
            // This stays null when the content has no info block.
            imageInfoEntity.formatSize = mMessageImageContent.info?.let {
                FileUtils.formatSize(it.size)
            }
            // The origin size is only set when size info is present.
            mMessageImageContent.info?.size?.let { imageInfoEntity.originSize = it }
            // GIF bodies get a 1080x1080 scaled thumbnail. Every other image uses its full-size
            // URL as the thumbnail too.
            if (ImageLoader.isGif(mMessageImageContent.body)) {
                imageInfoEntity.thumbnailUrl = MxcUrlResolver.resolveMxcThumbnailWithType(
                    mMessageImageContent.getFileUrl(), 1080,
                    1080, ContentUrlResolver.ThumbnailMethod.SCALE, mMessageImageContent
                )
            } else {
                imageInfoEntity.thumbnailUrl =
                    MxcUrlResolver.resolveMxcFullSize(mMessageImageContent.getFileUrl())
            }
            imgList.add(imageInfoEntity)
            // The cast requires the context to be an Activity. A failed cast is caught and logged
            // below.
            ImageLoader.showImages(context as Activity, imgList)
        } catch (e: Throwable) {
            Timber.e(e, "Show image failed : " + e)
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }

    }
}
