/*
 * Reads and writes UnsignedDeviceInfo as a JSON object with the single key "device_display_name".
 * Because the property has a default, fromJson records in a bit mask whether the key was seen. It
 * then builds the object through the Kotlin synthetic defaults constructor, which it finds by
 * reflection on first use and caches in constructorRef. toJson always writes the key from the
 * current value.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class UnsignedDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UnsignedDeviceInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_display_name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "deviceDisplayName")

    /**
     * Volatile so a constructor stored by one thread is seen by others; it is null until the first
     * decode.
     */
    @Volatile
    private var constructorRef: Constructor<UnsignedDeviceInfo>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UnsignedDeviceInfo {
        var deviceDisplayName: String? = null
        // All bits start set, meaning "use the default", and reading the key clears bit 1, giving
        // -2. With the key absent the mask stays -1 and the constructor applies the default null,
        // so both paths can yield null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceDisplayName = nullableStringAdapter.fromJson(reader)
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
        val localConstructor: Constructor<UnsignedDeviceInfo>? =
                constructorRef
        // The lookup signature is the property type, then the Int mask, then the marker type that
        // tells the defaults constructor apart from the primary one; null is passed for the
        // marker.
        val constructor = localConstructor
                ?: UnsignedDeviceInfo::class.java.getDeclaredConstructor(String::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return constructor.newInstance(
                deviceDisplayName,
                mask0,
                null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UnsignedDeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_display_name")
        nullableStringAdapter.toJson(writer, value.deviceDisplayName)
        writer.endObject()
    }

    override fun toString(): String {
        val builder = StringBuilder(40)
        builder.append("GeneratedJsonAdapter(").append("UnsignedDeviceInfo").append(')')
        return builder.toString()
    }
}
