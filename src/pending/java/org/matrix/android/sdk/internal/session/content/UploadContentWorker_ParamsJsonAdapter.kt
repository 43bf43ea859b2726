/*
 * Converts UploadContentWorker.Params to and from a JSON object with six keys, handing each field
 * to a Moshi adapter built once when this adapter is created. Reading gathers the keys in any
 * order and rejects null for the five required fields. It also tracks in a bitmask whether
 * lastFailureMessage appeared, so the Kotlin default applies only when that key is absent. Params
 * is then built through the synthetic defaults constructor, found by reflection and cached in
 * constructorRef. Writing emits every key in a fixed order.
 */
package org.matrix.android.sdk.internal.session.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.internal.session.room.send.LocalEchoIdentifiers

internal class UploadContentWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UploadContentWorker.Params>() {
  /**
   * The key order here fixes the indexes 0 to 5 that selectName returns in fromJson, so reordering
   * it means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "localEchoIds",
      "attachment", "isEncrypted", "compressBeforeSending", "lastFailureMessage")

  private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "sessionId")

  private val localEchoIdsAdapter: JsonAdapter<List<LocalEchoIdentifiers>> =
      moshi.adapter<List<LocalEchoIdentifiers>>(Types.newParameterizedType(List::class.java,
      LocalEchoIdentifiers::class.java), emptySet(), "localEchoIds")

  private val attachmentAdapter: JsonAdapter<ContentAttachmentData> =
      moshi.adapter<ContentAttachmentData>(ContentAttachmentData::class.java, emptySet(), "attachment")

  /**
   * Shared by isEncrypted and compressBeforeSending, since both fields are Boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEncrypted")

  private val lastFailureMessageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lastFailureMessage")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
   * each looks it up and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UploadContentWorker.Params>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UploadContentWorker.Params").append(')')
  }

  override fun fromJson(reader: JsonReader): UploadContentWorker.Params {
    var localEchoIds: List<LocalEchoIdentifiers>? = null
    var sessionId: String? = null
    var attachment: ContentAttachmentData? = null
    var isEncrypted: Boolean? = null
    var compressBeforeSending: Boolean? = null
    var lastFailureMessage: String? = null

    // All bits set means every defaulted parameter takes its default; only bit 5, which stands for
    // the sixth parameter lastFailureMessage, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
            sessionId = sessionIdAdapter.fromJson(reader)
            if (sessionId == null) {
              throw Util.unexpectedNull("sessionId", "sessionId", reader)
            }
          }
          1 -> {
            localEchoIds = localEchoIdsAdapter.fromJson(reader)
            if (localEchoIds == null) {
              throw Util.unexpectedNull("localEchoIds", "localEchoIds", reader)
            }
          }
          2 -> attachment = attachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachment",
              "attachment", reader)
          3 -> isEncrypted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEncrypted",
              "isEncrypted", reader)
          4 -> compressBeforeSending = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "compressBeforeSending", "compressBeforeSending", reader)
          // Unlike the other keys, an explicit null is accepted here. For example,
          // {"lastFailureMessage": null} clears bit 5, so mask0 becomes -33 (0xffffffdf) and
          // Params receives null rather than its default value.
          5 -> { lastFailureMessage = lastFailureMessageAdapter.fromJson(reader)
              // Clear the bit of the defaulted lastFailureMessage parameter
              mask0 = mask0 and 0xffffffdf.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Reading the field into a local once makes the null check and the call below use the same
    // value.
    val localConstructor: Constructor<UploadContentWorker.Params>? = this.constructorRef
    return if (localConstructor == null) {
      // Look up the synthetic defaults constructor once and cache it
      val constructor : Constructor<UploadContentWorker.Params> =
          UploadContentWorker.Params::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              ContentAttachmentData::class.java, Boolean::class.java, Boolean::class.java, String::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      // Arguments follow the declared parameter order, followed by the mask and a null marker. A
      // required key absent from the JSON throws missingProperty here, whereas one present as null
      // already threw unexpectedNull while reading.
      constructor.newInstance(
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          localEchoIds ?: throw Util.missingProperty("localEchoIds", "localEchoIds", reader),
          attachment ?: throw Util.missingProperty("attachment", "attachment", reader),
          isEncrypted ?: throw Util.missingProperty("isEncrypted", "isEncrypted", reader),
          compressBeforeSending ?: throw Util.missingProperty("compressBeforeSending", "compressBeforeSending",
              reader),
          lastFailureMessage,
          mask0,
          null
      )
    } else {
      // This is the same call as above, made with the cached constructor, so both branches must
      // keep identical arguments.
      localConstructor.newInstance(
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          localEchoIds ?: throw Util.missingProperty("localEchoIds", "localEchoIds", reader),
          attachment ?: throw Util.missingProperty("attachment", "attachment", reader),
          isEncrypted ?: throw Util.missingProperty("isEncrypted", "isEncrypted", reader),
          compressBeforeSending ?: throw Util.missingProperty("compressBeforeSending", "compressBeforeSending",
              reader),
          lastFailureMessage,
          mask0,
          null
      )
    }
  }

  /**
   * The name of lastFailureMessage is written even when its value is null; whether that pair
   * survives depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: UploadContentWorker.Params?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("sessionId")
      sessionIdAdapter.toJson(writer, value.sessionId)
      writer.name("localEchoIds")
      localEchoIdsAdapter.toJson(writer, value.localEchoIds)
      writer.name("attachment")
      attachmentAdapter.toJson(writer, value.attachment)
      writer.name("isEncrypted")
      booleanAdapter.toJson(writer, value.isEncrypted)
      writer.name("compressBeforeSending")
      booleanAdapter.toJson(writer, value.compressBeforeSending)
      writer.name("lastFailureMessage")
      lastFailureMessageAdapter.toJson(writer, value.lastFailureMessage)
    writer.endObject()
  }
}
