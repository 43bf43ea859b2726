package org.matrix.android.sdk.api.session.content

/**
 * Turns mxc:// urls into http urls of the homeserver's media repository.
 */
interface ContentUrlResolver {

    enum class ThumbnailMethod(val value: String) {
        CROP("crop"),
        SCALE("scale")
    }

    /** The download url; other urls are returned unchanged, null stays null. */
    fun resolveFullSize(contentUrl: String?): String?

    /** The thumbnail url of the given size; other urls are returned unchanged, null stays null. */
    fun resolveThumbnail(contentUrl: String?, width: Int, height: Int, method: ThumbnailMethod): String?
}
