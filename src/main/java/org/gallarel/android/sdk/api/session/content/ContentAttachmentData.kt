package org.gallarel.android.sdk.api.session.content

import android.net.Uri

/**
 * A file to send: where to read it (queryUri), or an mxc url already uploaded (mediaUri), and what it is.
 */
data class ContentAttachmentData(
        val size: Long = 0,
        val duration: Long? = 0,
        val date: Long = 0,
        val height: Long? = 0,
        val width: Long? = 0,
        val exifOrientation: Int = 0,
        val name: String? = null,
        val queryUri: Uri? = null,
        val mediaUri: Uri? = null,
        val mimeType: String? = null,
        val type: Type
) {
    enum class Type {
        FILE,
        IMAGE,
        AUDIO,
        VIDEO
    }
}
