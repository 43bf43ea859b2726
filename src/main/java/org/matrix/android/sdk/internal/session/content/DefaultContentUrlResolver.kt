package org.matrix.android.sdk.internal.session.content

import org.matrix.android.sdk.api.session.content.ContentUrlResolver

/**
 * mxc://server/id -> the homeserver's /_matrix/media/r0/download or /thumbnail url.
 */
class DefaultContentUrlResolver(homeServerUrl: String) : ContentUrlResolver {

    /**
     * Trailing slashes are trimmed, so a homeserver url given with or without one gives a single
     * slash before _matrix.
     */
    private val base = homeServerUrl.trimEnd('/') + "/_matrix/media/r0/"

    override fun resolveFullSize(contentUrl: String?): String? {
        if (contentUrl == null || !contentUrl.startsWith(MXC)) return contentUrl
        return base + "download/" + contentUrl.removePrefix(MXC)
    }

    override fun resolveThumbnail(contentUrl: String?, width: Int, height: Int, method: ContentUrlResolver.ThumbnailMethod): String? {
        if (contentUrl == null || !contentUrl.startsWith(MXC)) return contentUrl
        return base + "thumbnail/" + contentUrl.removePrefix(MXC) + "?width=$width&height=$height&method=${method.value}"
    }

    companion object {
        const val MXC = "mxc://"
    }
}
