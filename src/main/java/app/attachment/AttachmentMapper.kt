/*
 * Converts a message event's clear content into ContentAttachmentData for file, image, video and
 * audio messages. The content is first parsed with Moshi into MessageContent to read msgType. Then
 * the matching branch parses the same content again into the class for that type and copies size,
 * MIME type, url and body into the result. Image and video also copy height and width, audio sets
 * them to 0, and file passes none. A failed parse, a missing info block or any other msgType gives
 * null.
 */
package app.attachment

import android.net.Uri
import app.log.Logger
import com.squareup.moshi.JsonAdapter
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageVideoContent
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.internal.di.MoshiProvider

/**
 * Builds the attachment data of a file, image, video or audio message event.
 */
fun toAttachmentData(event: Event): ContentAttachmentData? {
    var result: ContentAttachmentData? = null
    // The content is parsed twice: first into MessageContent only to read msgType, then into the class for
    // that message type.
    val jsonAdapter: JsonAdapter<MessageContent> =
        MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
    // Malformed or mismatched content throws inside fromJsonValue; the catch logs it and yields
    // null, so the function returns null rather than throwing.
    val messageType: MessageContent? = try {
        jsonAdapter.fromJsonValue(event.getClearContent())
    } catch (e: Exception) {
        Logger.error(e, "To model failed : $e")
        null
    }
    // A null here falls through to the final return, so unparseable content yields no attachment.
    if (messageType != null) {
        // msgType is matched as an exact string; any other value, such as a text message, reaches
        // no branch and ends at the final return.
        if (messageType.msgType == "m.file") {
            // Each branch asks MoshiProvider for an adapter of its own content class and parses
            // the same clear content again, this time reading the fields of that type.
            val jsonAdapter: JsonAdapter<MessageFileContent> =
                MoshiProvider.providesMoshi()
                    .adapter(MessageFileContent::class.java)
            val messageFileContent = try {
                jsonAdapter.fromJsonValue(event.getClearContent())
            } catch (e: Exception) {
                Logger.error(e, "To model failed : $e")
                null
            }
            // Null is returned both when this second parse fails and when the content has no info
            // block, even though url and body may be present.
            return if (messageFileContent != null) {
                if (messageFileContent.info != null) {
                    // For a file, size and MIME type come from info, the content url becomes
                    // queryUri via Uri.parse and the body text becomes the name; no height or
                    // width is passed.
                    ContentAttachmentData(
                        size = messageFileContent.info!!.size,
                        mimeType = messageFileContent.info!!.mimeType,
                        queryUri = Uri.parse(messageFileContent.url),
                        name = messageFileContent.body,
                        type = ContentAttachmentData.Type.FILE
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else if (messageType.msgType == "m.image") {
            val jsonAdapter: JsonAdapter<MessageImageContent> =
                MoshiProvider.providesMoshi()
                    .adapter(MessageImageContent::class.java)
            val messageImageContent = try {
                jsonAdapter.fromJsonValue(event.getClearContent())
            } catch (e: Exception) {
                Logger.error(e, "To model failed : $e")
                null
            }
            return if (messageImageContent != null) {
                if (messageImageContent.info != null) {
                    // Images add height and width from info, widened to Long for the attachment
                    // fields.
                    ContentAttachmentData(
                        size = messageImageContent.info!!.size,
                        mimeType = messageImageContent.info!!.mimeType,
                        height = messageImageContent.info!!.height.toLong(),
                        width = messageImageContent.info!!.width.toLong(),
                        queryUri = Uri.parse(messageImageContent.url),
                        name = messageImageContent.body,
                        type = ContentAttachmentData.Type.IMAGE
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else if (messageType.msgType == "m.video") {
            val jsonAdapter: JsonAdapter<MessageVideoContent> =
                MoshiProvider.providesMoshi()
                    .adapter(MessageVideoContent::class.java)
            val messageVideoContent = try {
                jsonAdapter.fromJsonValue(event.getClearContent())
            } catch (e: Exception) {
                Logger.error(e, "To model failed : $e")
                null
            }
            return if (messageVideoContent != null) {
                // Video metadata sits in videoInfo, not info, so the null check and every field
                // read use that property.
                if (messageVideoContent.videoInfo != null) {
                    ContentAttachmentData(
                        size = messageVideoContent.videoInfo!!.size,
                        mimeType = messageVideoContent.videoInfo!!.mimeType,
                        height = messageVideoContent.videoInfo!!.height.toLong(),
                        width = messageVideoContent.videoInfo!!.width.toLong(),
                        queryUri = Uri.parse((messageVideoContent.url)),
                        name = messageVideoContent.body,
                        type = ContentAttachmentData.Type.VIDEO
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else if (messageType.msgType == "m.audio") {

            val jsonAdapter: JsonAdapter<MessageAudioContent> =
                MoshiProvider.providesMoshi()
                    .adapter(MessageAudioContent::class.java)
            val messageAudioContent = try {
                jsonAdapter.fromJsonValue(event.getClearContent())
            } catch (e: Exception) {
                Logger.error(e, "To model failed : $e")
                null
            }
            return if (messageAudioContent != null) {
                // Audio metadata is read from audioInfo.
                if (messageAudioContent.audioInfo != null) {
                    ContentAttachmentData(
                        size = messageAudioContent.audioInfo!!.size,
                        mimeType = messageAudioContent.audioInfo!!.mimeType,
                        height = 0L,
                        width = 0L,
                        queryUri = Uri.parse((messageAudioContent.url)),
                        name = messageAudioContent.body,
                        type = ContentAttachmentData.Type.AUDIO
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
    // Reached only when no branch returned, meaning the first parse failed or msgType matched none
    // of the four types; result still holds its initial null.
    return result
}
