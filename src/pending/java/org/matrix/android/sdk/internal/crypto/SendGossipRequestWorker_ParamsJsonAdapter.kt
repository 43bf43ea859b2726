/*
 * Converts SendGossipRequestWorker.Params to and from a JSON object with four named fields, using
 * one Moshi delegate adapter per field. Reading matches names against a prebuilt options table and
 * records in a bit mask which optional fields appeared. It then builds the object through the
 * Kotlin defaults constructor, which is looked up by reflection once and cached. Writing emits all
 * four fields in a fixed order.
 */
package org.matrix.android.sdk.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.matrix.android.sdk.internal.crypto.SendGossipRequestWorker.Params

internal class SendGossipRequestWorker_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Params>() {
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SendGossipRequestWorker.Params").append(')')
  }

  /**
   * The order of these names gives the indexes 0 to 3 that selectName returns and that the
   * branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "keyShareRequest",
      "secretShareRequest", "lastFailureMessage")

  private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "sessionId")

  private val keyShareRequestAdapter: JsonAdapter<OutgoingRoomKeyRequest?> =
      moshi.adapter<OutgoingRoomKeyRequest?>(OutgoingRoomKeyRequest::class.java, emptySet(),
      "keyShareRequest")

  private val secretShareRequestAdapter: JsonAdapter<OutgoingSecretRequest?> =
      moshi.adapter<OutgoingSecretRequest?>(OutgoingSecretRequest::class.java, emptySet(),
      "secretShareRequest")

  private val lastFailureMessageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "lastFailureMessage")

  /**
   * The constructor is found on the first parse. Volatile makes the cached reference visible to
   * other threads; concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Params>? = null

  public override fun fromJson(reader: JsonReader): Params {
    var sessionId: String? = null
    var keyShareRequest: OutgoingRoomKeyRequest? = null
    var secretShareRequest: OutgoingSecretRequest? = null
    var lastFailureMessage: String? = null
    // All bits start set, and a set bit makes the defaults constructor use that parameter's
    // default value. Bits 1 to 3 are cleared when keyShareRequest, secretShareRequest or
    // lastFailureMessage is read. For example, JSON with only sessionId and lastFailureMessage
    // leaves 0xfffffff7, so the two request fields take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // sessionId
          sessionId = sessionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "sessionId", reader)
        }
        1 -> {
          // keyShareRequest
          keyShareRequest = keyShareRequestAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null overrides the
          // default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // secretShareRequest
          secretShareRequest = secretShareRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // lastFailureMessage
          lastFailureMessage = lastFailureMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Params> = this.constructorRef ?:
        Params::class.java.getDeclaredConstructor(String::class.java,
        OutgoingRoomKeyRequest::class.java, OutgoingSecretRequest::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The final null fills the marker parameter that the defaults constructor requires.
    return localConstructor.newInstance(
      sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
      keyShareRequest,
      secretShareRequest,
      lastFailureMessage,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: Params?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    sessionIdAdapter.toJson(writer, value.sessionId)
    writer.name("keyShareRequest")
    keyShareRequestAdapter.toJson(writer, value.keyShareRequest)
    writer.name("secretShareRequest")
    secretShareRequestAdapter.toJson(writer, value.secretShareRequest)
    writer.name("lastFailureMessage")
    lastFailureMessageAdapter.toJson(writer, value.lastFailureMessage)
    writer.endObject()
  }
}
