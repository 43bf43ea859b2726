/*
 * Decodes and encodes SecretShareRequest as a JSON object with four string keys: "action",
 * "requesting_device_id", "request_id" and "name", the last stored as secretName. fromJson reads
 * each known key through one shared string adapter, tracks which keys appeared in a bit mask and
 * skips anything else. It then builds the object with the reflected defaults constructor cached in
 * constructorRef. toJson writes all four keys in that same order from the object's properties.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SecretShareRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SecretShareRequest>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches and mask
     * bits 1, 2, 4 and 8 follow that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "requesting_device_id", "request_id", "name")

    /**
     * One adapter instance serves all four string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<SecretShareRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SecretShareRequest {
        var action: String? = null
        var requestingDeviceId: String? = null
        var requestId: String? = null
        var secretName: String? = null
        // Each read clears that key's bit. Example: JSON with only "action" and "name" clears bits
        // 1 and 8, so -1 becomes -10 and the two unread properties are left to the constructor's
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1U.inv().toInt()
                }
                1 -> {
                    requestingDeviceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2U.inv().toInt()
                }
                2 -> {
                    requestId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4U.inv().toInt()
                }
                3 -> {
                    secretName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8U.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it and move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults are applied by the synthetic constructor for every field left unset in mask0
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SecretShareRequest>? =
                constructorRef
        // Argument types must match the defaults constructor exactly: four Strings, the Int mask,
        // then the marker; a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        val constructor = localConstructor
                ?: SecretShareRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return constructor.newInstance(
                action,
                requestingDeviceId,
                requestId,
                secretName,
                mask0,
                null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SecretShareRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("requesting_device_id")
        stringAdapter.toJson(writer, value.requestingDeviceId)
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("name")
        stringAdapter.toJson(writer, value.secretName)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the length of "GeneratedJsonAdapter(SecretShareRequest)": 21 + 18 + 1.
        val builder = StringBuilder(40)
        builder.append("GeneratedJsonAdapter(").append("SecretShareRequest").append(')')
        return builder.toString()
    }
}
