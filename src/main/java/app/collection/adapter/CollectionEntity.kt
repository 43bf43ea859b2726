/*
 * Holds the request body for saving a collection, and derives its numeric type from the msgtype in
 * an event's message content.
 */
package app.collection.adapter

import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.internal.di.MoshiProvider

import timber.log.Timber

data class CollectionEntity(
  var collectionType: Int = 0,
  var collectionId: String? = "",
  var content: MutableMap<String, Any?>? = null
) {

  /**
   * Maps the msgtype of the event content to a collection type, 9999 when it is unknown.
   */
  fun resolveCollectionType(event: Event): Int {
    var eventType = 9999
    if (event.content != null) {
      val rawContent = event.content
      // A parse failure is logged and becomes null, so malformed content yields 9999 instead of
      // throwing to the caller.
      val content = try {
        MoshiProvider.providesMoshi().adapter(MessageContent::class.java).fromJsonValue(rawContent)
      } catch (e: Exception) {
        Timber.e(e, "To model failed : $e")
        null
      }
      if (content != null) {
        // Example: msgtype "m.audio" gives 105, while "m.video" or a missing msgtype falls to else
        // and stays 9999.
        eventType = when(content.msgType) {
          "m.text" ->   101
          "m.image" ->  102
          "m.file" ->   103
          "m.audio" ->  105
          else ->   9999
        }
      }
    }
    return eventType
  }
}
