/*
 * Converts Versions to and from a JSON object with the keys versions and unstable_features, and
 * hands each value to a Moshi adapter for its type. Reading collects both values and records in a
 * bit mask which keys appeared. It then builds the object through Kotlin's synthetic
 * default-argument constructor, so absent keys fall back to the data class defaults. That
 * constructor is found by reflection once and cached.
 */
package org.matrix.android.sdk.internal.auth.version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VersionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Versions>() {

    /**
     * Indices match the when branches in fromJson: 0 for versions, 1 for unstable_features.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versions", "unstable_features")

    // supportedVersion adapter
    private val supportedVersionAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "supportedVersions")

    // unstable feature adapter
    private val unstableFeaturesAdapter: JsonAdapter<Map<String, Boolean>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Boolean::class.javaObjectType), emptySet(), "unstableFeatures")

    /**
     * Filled on the first fromJson and volatile so other threads see it; two racing reads may each
     * look it up, storing the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Versions>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Versions").append(')') }

    override fun toJson(writer: JsonWriter, value: Versions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versions")
        supportedVersionAdapter.toJson(writer, value.supportedVersions)
        writer.name("unstable_features")
        unstableFeaturesAdapter.toJson(writer, value.unstableFeatures)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Versions {
        var supportedVersions: List<String>? = null
        var unstableFeatures: Map<String, Boolean>? = null
        // With every bit set, every parameter takes its default, and clearing bit 0 or bit 1 marks
        // versions or unstable_features as present. For input with only versions, the mask ends as
        // 0xfffffffe, so unstableFeatures keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    supportedVersions = supportedVersionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    unstableFeatures = unstableFeaturesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Versions> = this.constructorRef ?: run {
            // The trailing Int and marker parameters are the default-argument mask and marker type
            // of Kotlin's synthetic constructor.
            val constructorRef = Versions::class.java.getDeclaredConstructor(List::class.java,
                Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            constructorRef
        }
        return localConstructor.newInstance(
            supportedVersions,
            unstableFeatures,
            mask0,
            null)
    }
}
