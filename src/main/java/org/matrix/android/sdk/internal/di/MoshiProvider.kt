package org.matrix.android.sdk.internal.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.matrix.android.sdk.internal.util.DataClassJsonAdapterFactory
import org.matrix.android.sdk.internal.util.MessageContentJsonAdapterFactory

/**
 * The one Moshi of the SDK: reads and writes the SDK's models (generated adapters where the tree has them,
 * the data-class adapter elsewhere) and MessageContent by its msgtype.
 */
object MoshiProvider {

    private val moshi: Moshi = Moshi.Builder()
            .add(MessageContentJsonAdapterFactory)
            .add(DataClassJsonAdapterFactory)
            .build()

    @JvmStatic
    fun providesMoshi(): Moshi = moshi

    /** Reads JSON text into a map (numbers as Double), as event contents are kept. */
    @Suppress("UNCHECKED_CAST")
    fun parseMap(json: String): Map<String, Any?> =
            moshi.adapter(Map::class.java).fromJson(json) as Map<String, Any?>

    /** Writes any value that Moshi knows (maps, lists, models, enums) as JSON text. */
    fun toJson(value: Any?): String = (moshi.adapter(Any::class.java) as JsonAdapter<Any?>).serializeNulls().toJson(value)
}
