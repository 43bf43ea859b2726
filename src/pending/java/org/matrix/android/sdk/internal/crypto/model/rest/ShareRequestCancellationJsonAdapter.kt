/*
 * Converts ShareRequestCancellation to and from a JSON object with the keys "action",
 * "requesting_device_id" and "request_id". fromJson reads the known keys through one string
 * adapter and marks each one it sees in a bit mask. It passes the mask to the Kotlin defaults
 * constructor, which it finds by reflection once and keeps in constructorRef. The mask is what
 * lets a missing "action" come back as "request_cancellation" rather than null. toJson writes all
 * three keys in order.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ShareRequestCancellationJsonAdapter(moshi: Moshi) : JsonAdapter<ShareRequestCancellation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "requesting_device_id", "request_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<ShareRequestCancellation>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShareRequestCancellation {
        var action: String? = null
        var requestingDeviceId: String? = null
        var requestId: String? = null
        // Example: {"request_id":"r1"} clears only bit 4, leaving -5; bits 1 and 2 stay set, so
        // action becomes "request_cancellation" and requestingDeviceId becomes null. An explicit
        // "action": null clears bit 1 and keeps the null.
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
                -1 -> {
                    // Unknown name, skip it and move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ShareRequestCancellation>? =
                constructorRef
        // The first decode pays for the reflective lookup; later decodes reuse the stored
        // constructor.
        val constructor = localConstructor
                ?: ShareRequestCancellation::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return constructor.newInstance(
                action,
                requestingDeviceId,
                requestId,
                mask0,
                null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ShareRequestCancellation?) {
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
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the length of "GeneratedJsonAdapter(ShareRequestCancellation)": 21 + 24 + 1.
        val builder = StringBuilder(46)
        builder.append("GeneratedJsonAdapter(").append("ShareRequestCancellation").append(')')
        return builder.toString()
    }
}
