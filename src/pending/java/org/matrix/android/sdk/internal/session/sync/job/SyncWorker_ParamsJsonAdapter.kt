/*
 * Converts SyncWorker.Params to and from JSON objects with Moshi. Reading matches each key against
 * a fixed name table and decodes each value with a per-type delegate adapter. It records in a bit
 * mask which optional fields were present, then passes the values and the mask to the Kotlin
 * defaults constructor, which is found by reflection once and cached, so absent fields take the
 * class's defaults. Writing emits all five fields in a fixed order.
 */
package org.matrix.android.sdk.internal.session.sync.job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * */
@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "LocalVariableName", "RedundantExplicitType", "RemoveExplicitTypeArguments",
    "PropertyName", "EXTENSION_SHADOWED_BY_MEMBER")
internal class SyncWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SyncWorker.Params>() {
  /**
   * selectName returns a name's index in this list, so the order must match the branch numbers in
   * fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("sessionId",
      "timeout",
      "delay",
      "periodic",
      "lastFailureMessage")

  val sessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  /**
   * This one adapter decodes both timeout and delay.
   */
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeout")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "periodic")

  val lastFailureMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "lastFailureMessage")

  /**
   * Cached so the reflective lookup runs once; if two threads race, both do the same lookup.
   */
  @Volatile
  var constructorRef: Constructor<SyncWorker.Params>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SyncWorker.Params").append(')')
    }


  public override fun fromJson(reader: JsonReader): SyncWorker.Params {
    var sessionId: String? = null
    var timeout: Long = 0
    var delay: Long = 0
    var periodic: Boolean = false
    var lastFailureMessage: String? = null
    // All bits start set, meaning "use the default". Reading parameter n clears bit n; for
    // example, timeout is parameter 1, so 0xfffffffd clears the bit worth 2.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // sessionId has no mask bit, and an explicit JSON null throws rather than leaving it
        // unset.
        0 -> sessionId = sessionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        1 -> {
          timeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout", "timeout",
              reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          delay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delay", "delay", reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          periodic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodic",
              "periodic", reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null is accepted here, and the bit is still cleared, so an explicit null
          // replaces the default.
          lastFailureMessage = lastFailureMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // The lookup uses the five fields, the Int mask, and the marker type, in the order the
    // constructor declares them.
    val localConstructor: Constructor<SyncWorker.Params> = this.constructorRef
        ?: SyncWorker.Params::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A sessionId key that never appears is reported only after the whole object is read.
    if (sessionId == null) {
      throw Util.missingProperty("sessionId", "sessionId", reader)
    }

    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        sessionId,
        timeout,
        delay,
        periodic,
        lastFailureMessage,
        mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value: SyncWorker.Params?) {
    if (value == null) {
      // Null values are the caller's job, through a nullSafe() wrapper.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    sessionIdAdapter.toJson(writer, value.sessionId)
    writer.name("timeout")
    longAdapter.toJson(writer, value.timeout)
    writer.name("delay")
    longAdapter.toJson(writer, value.delay)
    writer.name("periodic")
    booleanAdapter.toJson(writer, value.periodic)
    writer.name("lastFailureMessage")
    lastFailureMessageAdapter.toJson(writer, value.lastFailureMessage)
    writer.endObject()
  }
}
