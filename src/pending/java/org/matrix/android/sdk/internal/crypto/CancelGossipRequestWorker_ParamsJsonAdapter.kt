/*
 * Converts CancelGossipRequestWorker.Params to and from a JSON object whose keys match the
 * property names. sessionId, requestId and recipients are required: an explicit JSON null fails at
 * once, and an absent key fails after the whole object is read. lastFailureMessage may be null or
 * absent. Its absence is recorded in a bit mask passed to Kotlin's synthetic default-argument
 * constructor, which is found by reflection and cached.
 */
package org.matrix.android.sdk.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelGossipRequestWorker_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelGossipRequestWorker.Params>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
      "requestId",
      "recipients",
      "lastFailureMessage")

  /**
   * Shared by sessionId and requestId; it returns null for a JSON null, which the callers turn
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val recipientsAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "recipients")

  private val lastFailureMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastFailureMessage")

  @Volatile
  private var constructorRef: Constructor<CancelGossipRequestWorker.Params>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CancelGossipRequestWorker.Params").append(')') }

  override fun fromJson(reader: JsonReader): CancelGossipRequestWorker.Params {
    var sessionId: String? = null
    var requestId: String? = null
    var recipients: Map<String, List<String>>? = null
    var lastFailureMessage: String? = null
    // Only bit 3, the fourth parameter, is ever cleared, when lastFailureMessage appears; if that
    // key is missing the mask stays -1 and the constructor uses the property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // unexpectedNull reports a key present with a null value, unlike missingProperty
            // below, which reports an absent key.
            sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                "sessionId", reader)
        }
        1 -> {
            requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
                "requestId", reader)
        }
        2 -> {
            recipients = recipientsAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("recipients", "recipients", reader)
        }
        3 -> {
            lastFailureMessage = lastFailureMessageAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looked up once and reused; a racing thread may repeat the lookup before it sees the volatile
    // write.
    val localConstructor: Constructor<CancelGossipRequestWorker.Params> = this.constructorRef ?: run {
        val constructorRef =
          CancelGossipRequestWorker.Params::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
        constructorRef
    }
    // Required values are checked here, after endObject, so a missing key is reported only once
    // the whole object has been consumed.
    return localConstructor.newInstance(
        sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        recipients ?: throw Util.missingProperty("recipients", "recipients", reader),
      lastFailureMessage,
        mask0,
        null)
  }

  /**
   * Writes the four keys in the order of options; lastFailureMessage alone goes through the
   * nullable adapter, so it is the only property that may be null here.
   */
  override fun toJson(writer: JsonWriter, value: CancelGossipRequestWorker.Params?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("recipients")
    recipientsAdapter.toJson(writer, value.recipients)
    writer.name("lastFailureMessage")
    lastFailureMessageAdapter.toJson(writer, value.lastFailureMessage)
    writer.endObject()
  }
}
