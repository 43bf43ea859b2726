/*
 * Converts ToDeviceSyncResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson scans the object's keys and passes the "events" value to a list-of-Event adapter built
 * once from the Moshi instance. It records in a bit mask whether that key appeared, then builds
 * the object through the Kotlin default-argument constructor, which is found by reflection on
 * first use and cached. toJson always writes the single "events" key.
 */
package org.matrix.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.matrix.android.sdk.api.session.events.model.Event

class ToDeviceSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ToDeviceSyncResponse>() {
    /**
     * Pre-encodes the key so selectName returns 0 for "events" and -1 for any other key; the
     * indices must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val eventsAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(Types.newParameterizedType(java.util.List::class.java, Event::class.java),
            kotlin.collections.emptySet(), "events")

    @Volatile
    private var constructorRef: Constructor<ToDeviceSyncResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "ToDeviceSyncResponse" + ')'

    override fun fromJson(reader: JsonReader): ToDeviceSyncResponse {
        var events: List<Event>? = null
        // Each field read clears its bit; set bits tell the constructor to use the default value
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and its whole value,
                    // nested or not, so the next pass starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so null is
                    // passed in instead of the default; a repeated key overwrites the earlier
                    // value.
                    events = eventsAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967294.toInt()
                }
            }
        }
        reader.endObject()
        // With no "events" key mask0 stays -1 and the constructor applies the default; after
        // reading it, mask0 is -2 (bit 0 cleared) and the read list is used.
        val localConstructor: Constructor<ToDeviceSyncResponse> = this.constructorRef ?:
        ToDeviceSyncResponse::class.java.getDeclaredConstructor(java.util.List::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the default-constructor marker parameter, which carries no data.
        return localConstructor.newInstance(events,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: ToDeviceSyncResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
