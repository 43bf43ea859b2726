/*
 * Converts SsssPassphrase to and from JSON objects with Moshi. fromJson walks the object's keys
 * once and matches each against a fixed option list. It hands each value to a shared
 * nullable-string adapter or to an int adapter, then builds the data class after endObject. toJson
 * writes all three keys in a fixed order, and absent strings are written through the string
 * adapter. A null value or a missing iterations makes the call throw instead of producing a
 * partial object.
 */
package org.matrix.android.sdk.api.session.securestorage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SsssPassphraseJsonAdapter(moshi: Moshi) : JsonAdapter<SsssPassphrase>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is algorithm, 1 is iterations,
     * 2 is salt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "iterations", "salt")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "algorithm")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "iterations")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("SsssPassphrase")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SsssPassphrase {
        var _reader: JsonReader = reader
        var algorithm: String? = null
        var iterations: Int? = null
        var salt: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> algorithm = nullableStringAdapter.fromJson(_reader)
                // An explicit JSON null for iterations fails here, before the end of the object is
                // reached.
                1 -> iterations = intAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("iterations", "iterations", _reader)
                2 -> salt = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If the key never appeared, iterations is still null and missingProperty is thrown; for
        // example, {"salt":"x"} fails here.
        return SsssPassphrase(algorithm = algorithm, iterations =
                         iterations
                ?: throw Util.missingProperty("iterations", "iterations", _reader), salt = salt)
    }

    override fun toJson(writer: JsonWriter, value: SsssPassphrase?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algorithm")
        nullableStringAdapter.toJson(writer, value.algorithm)
        writer.name("iterations")
        intAdapter.toJson(writer, value.iterations)
        writer.name("salt")
        nullableStringAdapter.toJson(writer, value.salt)
        writer.endObject()
    }
}
