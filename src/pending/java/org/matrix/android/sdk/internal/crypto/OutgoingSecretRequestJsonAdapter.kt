/*
 * Converts OutgoingSecretRequest values to and from JSON objects with the keys secretName,
 * recipients, requestId and state, using Moshi. Child adapters for each field's value type are
 * fetched from the given Moshi instance once, at construction. fromJson matches keys by their
 * index in a prebuilt options table, holds values in local variables and builds the request only
 * after the object closes. toJson writes the four keys in a fixed order. Only secretName may be
 * null; the other three must be present and non-null, or reading throws.
 */
package org.matrix.android.sdk.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OutgoingSecretRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OutgoingSecretRequest>() {
    /**
     * selectName returns the position in this list (0 secretName, 1 recipients, 2 requestId, 3
     * state), so reordering it means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("secretName", "recipients", "requestId", "state")
    /**
     * Nullable adapter, so a JSON null for secretName is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(
                    String::class.java, setOf(), "secretName")

    /**
     * Built as Map<String, List<String>> so each recipient key maps to a list of strings.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
            moshi.adapter<Map<String, List<String>>>(
                    Types.newParameterizedType(Map::class.java, String::class.java,
                            Types.newParameterizedType(List::class.java, String::class.java)),
                    setOf(), "recipients")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, setOf(), "requestId")

    private val outgoingGossipingRequestStateAdapter: JsonAdapter<OutgoingGossipingRequestState> =
            moshi.adapter<OutgoingGossipingRequestState>(
                    OutgoingGossipingRequestState::class.java, setOf(), "state")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OutgoingSecretRequest)"
    }

    /**
     * A repeated key overwrites the earlier value. Example: {"requestId":"r1","state":…} with no
     * recipients key fails after endObject with a missing-property error for recipients.
     */
    override fun fromJson(reader: JsonReader): OutgoingSecretRequest {
        var _reader: JsonReader = reader
        var secretName: String? = null
        var recipients: Map<String, List<String>>? = null
        var requestId: String? = null
        var state: OutgoingGossipingRequestState? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // No null check, because secretName is optional.
                0 -> secretName = nullableStringAdapter.fromJson(_reader)
                1 -> {
                    recipients = mapOfStringListOfStringAdapter.fromJson(_reader)
                    // Here the key is present but its value is JSON null, which gives a different
                    // error from the key being absent.
                    if (recipients == null) {
                        throw Util.unexpectedNull("recipients", "recipients",
                                _reader)
                    }
                }
                2 -> {
                    requestId = stringAdapter.fromJson(_reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull("requestId", "requestId", _reader)
                    }
                }
                3 -> {
                    state = outgoingGossipingRequestStateAdapter.fromJson(_reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", _reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // skipName has already consumed the unmatched key, and skipValue discards its
                    // whole value, so unknown keys are tolerated and reading resumes at the next
                    // key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Reached when the key never appeared, because the variable still holds its initial null.
        if (recipients == null) {
            throw Util.missingProperty("recipients", "recipients", _reader)
        }
        if (requestId == null) {
            throw Util.missingProperty("requestId", "requestId", _reader)
        }
        if (state == null) {
            throw Util.missingProperty("state", "state", _reader)
        }
        return OutgoingSecretRequest(
                secretName = secretName,
                recipients = recipients,
                requestId = requestId,
                state = state
        )
    }

    override fun toJson(writer: JsonWriter, value: OutgoingSecretRequest?) {
        // A null request is rejected here; wrapping the adapter with nullSafe handles null before
        // this method is called.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secretName")
        // A null secretName is passed on as JSON null, and the writer's null setting decides
        // whether it appears in the output.
        nullableStringAdapter.toJson(writer, value.secretName)
        writer.name("recipients")
        mapOfStringListOfStringAdapter.toJson(writer, value.recipients)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("state")
        outgoingGossipingRequestStateAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
