/*
 * Reads and writes MXDeviceInfo as JSON with Moshi, using one delegate adapter per field type.
 * fromJson accepts the seven keys in any order and requires device_id and user_id to be present
 * and non-null. It records in mask0 which optional fields were seen. The instance is then made
 * through the Kotlin defaults constructor, looked up by reflection on first use and kept in
 * constructorRef, so that absent fields get the defaults declared in MXDeviceInfo. toJson writes
 * every field in the same order as options.
 */
package org.matrix.android.sdk.internal.crypto.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MXDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MXDeviceInfo>() {
    /**
     * The position of each name here is the index matched in fromJson's when. Reordering the names
     * without updating the branches would assign values to the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("device_id", "user_id", "algorithms", "keys",
        "signatures", "unsigned", "verified")

    /**
     * Shared by device_id and user_id, both when reading and when writing.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "algorithms")

    val keysAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "keys")

    /**
     * Built as a map from string to a map of string to string, matching the type of the signatures
     * property.
     */
    val signaturesAdapter: JsonAdapter<Map<String, Map<String, String>>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
    Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)), emptySet(),
            "signatures")

    val unsignedAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Any::class.java), emptySet(), "unsigned")

    /**
     * Uses the primitive int type, and an explicit JSON null read through it is rejected in
     * fromJson.
     */
    val verifiedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "verified")

    @Volatile
    var constructorRef: Constructor<MXDeviceInfo>? = null

    override fun toString(): String {
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(")
        sb.append("MXDeviceInfo")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): MXDeviceInfo {
        var deviceId: String? = null
        var userId: String? = null
        var algorithms: List<String>? = null
        var keys: Map<String, String>? = null
        var signatures: Map<String, Map<String, String>>? = null
        var unsigned: Map<String, Any?>? = null
        // Starts at 0 only so the constructor receives some int when verified is absent. In that
        // case bit 6 stays set and the declared default is used instead.
        var verified: Int? = 0
        // Every bit starts set, and each optional field that is read clears the bit at its
        // constructor parameter position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                1 -> userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                2 -> {
                    // An explicit JSON null is accepted here and passed on as null, because the
                    // mask bit is cleared either way.
                    algorithms = listAdapter.fromJson(reader)
                    // 4L.inv().toInt() is -5, which clears bit 2 for algorithms, the third
                    // parameter. Keys, signatures, unsigned and verified clear bits 3 to 6 the
                    // same way. Example: JSON holding only device_id, user_id and keys gives -1
                    // and not 8, which is -9, so defaults apply to algorithms, signatures,
                    // unsigned and verified.
                    mask0 = mask0 and 4L.inv().toInt()
                }
                3 -> {
                    keys = keysAdapter.fromJson(reader)
                    mask0 = mask0 and 8L.inv().toInt()
                }
                4 -> {
                    signatures = signaturesAdapter.fromJson(reader)
                    mask0 = mask0 and 16L.inv().toInt()
                }
                5 -> {
                    unsigned = unsignedAdapter.fromJson(reader)
                    mask0 = mask0 and 32L.inv().toInt()
                }
                6 -> {
                    verified = verifiedAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("verified", "verified", reader)
                    mask0 = mask0 and 64L.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards the whole unknown pair, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the seven property types, then the mask int and the marker. It
        // must match MXDeviceInfo's constructor exactly, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor: Constructor<MXDeviceInfo> = this.constructorRef
                ?: MXDeviceInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        List::class.java,
                        Map::class.java,
                        Map::class.java,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A required field that is missing from the JSON throws here, naming both the property and
        // its JSON key.
        return localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                algorithms,
                keys,
                signatures,
                unsigned,
                verified,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: MXDeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Emits every key in a fixed order, and each value goes through the adapter built for its
        // type when the adapter was created.
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)

        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)

        writer.name("algorithms")
        listAdapter.toJson(writer, value.algorithms)

        writer.name("keys")
        keysAdapter.toJson(writer, value.keys)

        writer.name("signatures")
        signaturesAdapter.toJson(writer, value.signatures)

        writer.name("unsigned")
        unsignedAdapter.toJson(writer, value.unsigned)

        writer.name("verified")
        verifiedAdapter.toJson(writer, value.verified)

        writer.endObject()
    }
}
