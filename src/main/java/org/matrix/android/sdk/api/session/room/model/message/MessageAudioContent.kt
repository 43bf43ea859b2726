/*
 * Models an audio message and its info block for JSON through generated Moshi adapters. As a
 * MessageWithAttachmentContent it exposes the file url, the encrypted file info and a MIME type,
 * which the shared extensions getFileUrl and getFileName read. The audio info's duration and size
 * default to 0 when the JSON omits them.
 */
package org.matrix.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent
import org.matrix.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

/**
 * m.audio (recorded voice messages).
 */
@JsonClass(generateAdapter = true)
data class MessageAudioContent(
        @Json(name = "msgtype") override val msgType: String,
        @Json(name = "body") override val body: String,
        @Json(name = "info") val audioInfo: AudioInfo? = null,
        @Json(name = "url") override val url: String? = null,
        @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null,
        @Json(name = "file") override val encryptedFileInfo: EncryptedFileInfo? = null
) : MessageWithAttachmentContent {
    override val mimeType: String?
        get() = encryptedFileInfo?.mimetype ?: audioInfo?.mimeType
}

/**
 * The "info" of an audio message; duration in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class AudioInfo(
        @Json(name = "mimetype") val mimeType: String? = null,
        @Json(name = "size") val size: Long = 0,
        @Json(name = "duration") val duration: Int = 0
)
