/*
 * On click, decodes the quoted event's clear content as image content and builds a one-entry
 * preview list holding the full-size URL, a thumbnail URL and the size. It then opens the image
 * previewer from the item's context, which must be an Activity for the cast to succeed. If
 * decoding fails or yields null, the click only logs.
 */
package app.chat.render

import android.app.Activity
import android.view.View
import app.glide.MxcUrlResolver
import app.share.FileUtils
import app.util.ImageLoader
import cc.shinichi.library.bean.ImageInfo
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class ImageClickListener(val sourceItem: MessageItemContext) : View.OnClickListener {
    override fun onClick(v: View?) {
        val moshi = MoshiProvider.providesMoshi()
        val adapter = moshi.adapter(MessageImageContent::class.java)
        // A parse failure is logged and turned into null, so the let block below is skipped.
        val content = try {
            adapter.fromJsonValue(sourceItem.quoteEvent.getClearContent())
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        content?.let {
            val thumbnailMax = 1080
            val mediaList: MutableList<ImageInfo> = mutableListOf()
            val image = ImageInfo()
            image.originUrl = MxcUrlResolver.resolveMxcFullSize(it.getFileUrl())
            image.formatSize = it.info?.let { FileUtils.formatSize(it.size) }
            it.info?.let { info -> image.originSize = info.size }
            // Only bodies recognised as image files get a scaled 1080x1080 thumbnail URL; other
            // bodies reuse the full-size URL as the thumbnail.
            if (ImageLoader.isImageFile(it.body)) {
                image.thumbnailUrl = MxcUrlResolver.resolveMxcThumbnailWithType(it.getFileUrl(),
                        thumbnailMax, thumbnailMax, ContentUrlResolver.ThumbnailMethod.SCALE, it)
            } else {
                image.thumbnailUrl = MxcUrlResolver.resolveMxcFullSize(it.getFileUrl())
            }
            mediaList.add(image)

            ImageLoader.preview(sourceItem.context as Activity, mediaList)
        }
    }
}
