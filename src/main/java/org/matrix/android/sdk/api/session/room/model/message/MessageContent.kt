package org.matrix.android.sdk.api.session.room.model.message

import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * The content of an m.room.message event. MoshiProvider reads it into the class its msgtype names.
 */
interface MessageContent {
    val msgType: String
    val body: String
    val relatesTo: RelationDefaultContent?
    val newContent: Map<String, Any>?
}

/**
 * A message that may carry HTML next to its plain body.
 */
interface MessageContentWithFormattedBody : MessageContent {
    val format: String?
    val formattedBody: String?
}

/**
 * A message whose body is a file in the media repository (url) or an encrypted file (encryptedFileInfo).
 */
interface MessageWithAttachmentContent : MessageContent {
    val url: String?
    val encryptedFileInfo: org.matrix.android.sdk.internal.crypto.model.rest.EncryptedFileInfo?
    val mimeType: String?
}

/** The url of the attachment, plain or encrypted. */
fun MessageWithAttachmentContent.getFileUrl(): String? = encryptedFileInfo?.url ?: url

/** The file name to show and save under. */
fun MessageWithAttachmentContent.getFileName(): String = (this as? MessageFileContent)?.filename ?: body

/** The url of the attachment, plain or encrypted. */
@get:JvmName("fileUrlOf")
val MessageWithAttachmentContent.fileUrl: String?
    get() = getFileUrl()
