/*
 * Reads and writes OlmDecryptionResult as a JSON object with four optional keys. fromJson walks
 * the object once, matching each name against a prebuilt options table and handing the value to
 * that field's own adapter, while a bitmask records which keys were seen. The mask then goes to
 * the Kotlin default-argument constructor, which is found by reflection once and cached, so absent
 * keys take the class defaults. toJson writes the four keys in a fixed order.
 */
package org.matrix.android.sdk.internal.crypto.algorithms.olm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OlmDecryptionResultJsonAdapter(moshi: Moshi) : JsonAdapter<OlmDecryptionResult>() {

    /**
     * The position of each name here is the case number used in fromJson's when, so reordering
     * these names would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "payload", "keysClaimed", "senderKey", "forwardingCurve25519KeyChain")

    private val payloadAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "payload")

    private val keysClaimedAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "keysClaimed")

    private val senderKeyAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "senderKey")

    private val forwardingCurve25519KeyChainAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "forwardingCurve25519KeyChain")

    @Volatile
    private var constructorRef: Constructor<OlmDecryptionResult>? = null

    override fun toString(): String {
        // Capacity 41 is the exact length of the built text: 21 for the prefix, 19 for the class
        // name and 1 for the parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("OlmDecryptionResult")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OlmDecryptionResult {
        var payload: Map<String, Any>? = null
        var keysClaimed: Map<String, String>? = null
        var senderKey: String? = null
        var forwardingCurve25519KeyChain: List<String>? = null
        // All bits set means every parameter uses its default, and each key read clears its own
        // bit. For example, reading only senderKey leaves 0xfffffffb, so only bit 2 is passed
        // through.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value consumed so the reader stays aligned
                    // on the next property.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    keysClaimed = keysClaimedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    senderKey = senderKeyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    forwardingCurve25519KeyChain = forwardingCurve25519KeyChainAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<OlmDecryptionResult> =
                constructorRef ?: OlmDecryptionResult::class.java.getDeclaredConstructor(
                        Map::class.java, Map::class.java, String::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        // The trailing null fills the DefaultConstructorMarker slot of the synthetic constructor.
        // A key given as explicit JSON null still clears its bit, so that null is passed as given.
        return localConstructor.newInstance(
                payload,
                keysClaimed,
                senderKey,
                forwardingCurve25519KeyChain,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: OlmDecryptionResult?) {
        // A null object is rejected here rather than written; callers that need null output must
        // go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.name("keysClaimed")
        keysClaimedAdapter.toJson(writer, value.keysClaimed)
        writer.name("senderKey")
        senderKeyAdapter.toJson(writer, value.senderKey)
        writer.name("forwardingCurve25519KeyChain")
        forwardingCurve25519KeyChainAdapter.toJson(writer, value.forwardingCurve25519KeyChain)
        writer.endObject()
    }
}
