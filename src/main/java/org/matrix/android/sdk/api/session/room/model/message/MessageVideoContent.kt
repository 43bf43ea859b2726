/*
 * Models a video message and its info block for JSON through generated Moshi adapters. Like the
 * image, the video info can carry a thumbnail as a plain thumbnail_url or an encrypted
 * thumbnail_file, described by ThumbnailInfo. The duration is an Int of milliseconds, and width,
 * height, size and duration all default to 0 when the JSON omits them. getFileName falls back to
 * body for this type.
 */
package org.matrix.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent
import org.matrix.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

/**
 * m.video.
 */
@JsonClass(generateAdapter = true)
data class MessageVideoContent(
        @Json(name = "msgtype") override val msgType: String,
        @Json(name = "body") override val body: String,
        @Json(name = "info") val videoInfo: VideoInfo? = null,
        @Json(name = "url") override val url: String? = null,
        @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null,
        @Json(name = "file") override val encryptedFileInfo: EncryptedFileInfo? = null
) : MessageWithAttachmentContent {
    override val mimeType: String?
        get() = encryptedFileInfo?.mimetype ?: videoInfo?.mimeType
}

/**
 * The "info" of a video; duration in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class VideoInfo(
        @Json(name = "mimetype") val mimeType: String? = null,
        @Json(name = "w") val width: Int = 0,
        @Json(name = "h") val height: Int = 0,
        @Json(name = "size") val size: Long = 0,
        @Json(name = "duration") val duration: Int = 0,
        @Json(name = "thumbnail_info") val thumbnailInfo: ThumbnailInfo? = null,
        @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
        @Json(name = "thumbnail_file") val thumbnailFile: EncryptedFileInfo? = null
)
