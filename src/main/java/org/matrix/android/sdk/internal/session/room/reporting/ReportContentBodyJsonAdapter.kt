/*
 * Converts ReportContentBody to and from a JSON object with Moshi, using the "score" and "reason"
 * keys. fromJson matches each key by its index in options, parses the value through the int or
 * string adapter, and builds the object only after the JSON object is closed.
 */
package org.matrix.android.sdk.internal.session.room.reporting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReportContentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ReportContentBody>() {
    /**
     * These indexes must match the when branches in fromJson: 0 is score and 1 is reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score", "reason")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reason")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReportContentBody").append(')') }

    override fun fromJson(reader: JsonReader): ReportContentBody {
        var score: Int? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for score fails here at once, instead of waiting for the missing-key
                // check.
                0 -> score = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("score", "score", reader)
                1 -> reason = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reason", "reason", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, and a key that never appears throws
        // missingProperty.
        return ReportContentBody(
                score = score ?: throw Util.missingProperty("score", "score", reader),
                reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportContentBody?) {
        // Callers must wrap this adapter with nullSafe() to write a null value.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this fixed order, score then reason, whatever order they were
        // read in.
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
