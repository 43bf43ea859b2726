/*
 * Classifies a Matrix event into a favourites collection type and holds the request body for
 * saving it. getCollectionType decodes the event's clear content into MessageContent with Moshi
 * and maps its msgType to one of four collection codes. It falls back to the error code when the
 * content is missing, fails to parse or has any other type.
 */
package ai.ralnerel.eachchat.android.collection.v2

import ai.ralnerel.eachchat.android.collection.Constant
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageType
import org.matrix.android.sdk.internal.di.MoshiProvider

import timber.log.Timber

data class CollectionEntity(
        // 收藏类型：101文本;102图片;103文件;105语音
        var collectionType: Int = 0,
        // 源消息事件 id
        var collectionId: String? = "",
        // 源消息内容
        var content: MutableMap<String, Any?>? = null
) {

    // 根据消息类型得出收藏类型，无法识别时返回 9999
    fun getCollectionType(event: Event): Int {
        var type = Constant.COLLECTION_ERROR_TYPE
        if (event.getClearContent() == null) return type
        val json = MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
        // A parse exception is logged and treated like missing content, so a malformed payload
        // yields the error type instead of throwing.
        val content = try {
            json.fromJsonValue(event.getClearContent()) as MessageContent?
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        if (content == null) return type
        // Any msgType other than these four leaves type at the error code.
        when (content.msgType) {
            MessageType.MSGTYPE_TEXT ->
                type = Constant.COLLECTION_TEXT
            MessageType.MSGTYPE_IMAGE ->
                type = Constant.COLLECTION_IMAGE
            MessageType.MSGTYPE_FILE ->
                type = Constant.COLLECTION_FILE
            MessageType.MSGTYPE_AUDIO ->
                type = Constant.COLLECTION_VOICE
        }
        return type
    }
}
