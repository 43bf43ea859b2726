/*
 * Reads and writes SignatureUploadResponse as a JSON object whose one recognised key, "failures",
 * holds a map of maps of UploadResponseFailure values. The nested adapter is built once from the
 * Moshi instance and does all the per-entry work. fromJson only tracks in a bit mask whether the
 * key appeared, then calls the reflected defaults constructor cached in constructorRef. toJson
 * writes the key from the current value.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SignatureUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignatureUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("failures")

    /**
     * Each inner value is handled by whatever adapter Moshi supplies for UploadResponseFailure.
     */
    private val nullableMapOfStringMapOfStringUploadResponseFailureAdapter:
            JsonAdapter<Map<String, Map<String, UploadResponseFailure>>?> =
            moshi.adapter<Map<String, Map<String, UploadResponseFailure>>?>(Types.newParameterizedType(
                    MutableMap::class.java, String::class.java,
                    Types.newParameterizedType(MutableMap::class.java, String::class.java,
                            UploadResponseFailure::class.java)), emptySet(), "failures")

    @Volatile
    private var constructorRef: Constructor<SignatureUploadResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SignatureUploadResponse {
        var failures: Map<String, Map<String, UploadResponseFailure>>? = null
        // Bit 1 is cleared once "failures" is read, giving -2; if the key is absent the mask stays
        // -1 and the default null applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    failures = nullableMapOfStringMapOfStringUploadResponseFailureAdapter.fromJson(reader)
                    mask0 = mask0 and 1U.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it and move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SignatureUploadResponse>? =
                constructorRef
        // The Map parameter is looked up by its erased JVM type, which MutableMap::class.java
        // gives as java.util.Map, followed by the Int mask and the marker.
        val constructor = localConstructor
                ?: SignatureUploadResponse::class.java.getDeclaredConstructor(
                        MutableMap::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return constructor.newInstance(
                failures,
                mask0,
                null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SignatureUploadResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failures")
        nullableMapOfStringMapOfStringUploadResponseFailureAdapter.toJson(writer, value.failures)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the length of "GeneratedJsonAdapter(SignatureUploadResponse)": 21 + 23 + 1.
        val builder = StringBuilder(45)
        builder.append("GeneratedJsonAdapter(").append("SignatureUploadResponse").append(')')
        return builder.toString()
    }
}
