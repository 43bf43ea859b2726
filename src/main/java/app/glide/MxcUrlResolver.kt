package app.glide

import app.resources.AppGlobals
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent

object MxcUrlResolver {

    /**
     * Uses a fixed 250 by 250 SCALE thumbnail, the size behind loadUrl, loadPlain and every avatar
     * load in GlideUtils.
     */
    @JvmStatic
    fun resolveMxc(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        return if (url.startsWith("mxc://")) {
            AppGlobals.getConfig().getCurrentSession()?.contentUrlResolver()
                ?.resolveThumbnail(
                    url,
                    250,
                    250,
                    ContentUrlResolver.ThumbnailMethod.SCALE
                ) ?: url
        } else url
    }

    @JvmStatic
    fun resolveMxcThumbnail(
        url: String?,
        w: Int,
        h: Int,
        method: ContentUrlResolver.ThumbnailMethod
    ): String? {
        if (url.isNullOrEmpty()) return url
        return if (url.startsWith("mxc://")) {
            AppGlobals.getConfig().getCurrentSession()?.contentUrlResolver()
                ?.resolveThumbnail(url, w, h, method) ?: url
        } else url
    }

    @JvmStatic
    fun resolveMxcThumbnailWithType(
        url: String?,
        w: Int,
        h: Int,
        method: ContentUrlResolver.ThumbnailMethod,
        messageImageContent: MessageImageContent
    ): String? {
        if (url.isNullOrEmpty()) return url
        return if (url.startsWith("mxc://")) {
            val type = messageImageContent.mimeType
            val type2 = messageImageContent.info?.mimeType
            val type3 = messageImageContent.info?.thumbnailInfo?.mimeType
            val mineType = when {
                !type3.isNullOrEmpty() && type3 != "image/*" -> {
                    type3
                }
                !type2.isNullOrEmpty() && type2 != "image/*" -> {
                    type2
                }
                !type.isNullOrEmpty() && type != "image/*" -> {
                    type
                }
                else -> "image/jpeg"
            }
            var thumbnailUrl: String? = null
            AppGlobals.getConfig().getCurrentSession()?.contentUrlResolver()?.let {
                thumbnailUrl = it.resolveThumbnail(url, w, h, method)
            }
            // The type is appended after & as an extra query parameter on the resolved URL. With
            // no session, the plain url comes back without it.
            thumbnailUrl?.let { "$it&type=$mineType" } ?: url
        } else url
    }

    @JvmStatic
    fun resolveMxcFullSize(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        return if (url.startsWith("mxc://")) {
            AppGlobals.getConfig().getCurrentSession()?.contentUrlResolver()?.resolveFullSize(url) ?: url
        } else url
    }
}
