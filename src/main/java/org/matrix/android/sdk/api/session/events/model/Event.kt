package org.matrix.android.sdk.api.session.events.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.session.room.send.SendState
import org.matrix.android.sdk.internal.crypto.algorithms.olm.OlmDecryptionResult
import org.matrix.android.sdk.internal.di.MoshiProvider

typealias Content = Map<String, @JvmSuppressWildcards Any>

/**
 * Turns event content into one of the typed models (MessageTextContent, RoomMemberContent, ...); null when it
 * does not fit.
 */
inline fun <reified T> Content?.toModel(catchError: Boolean = true): T? {
    val adapter = MoshiProvider.providesMoshi().adapter(T::class.java)
    return try {
        adapter.fromJsonValue(this)
    } catch (e: Exception) {
        if (catchError) null else throw e
    }
}

/**
 * Turns a typed model into event content.
 */
inline fun <reified T> T.toContent(): Content {
    val adapter = MoshiProvider.providesMoshi().adapter(T::class.java)
    @Suppress("UNCHECKED_CAST")
    return adapter.toJsonValue(this) as Content
}

/**
 * A Matrix event as the homeserver sends it (Moshi; Gson too, for the GMS search hits that carry events).
 */
@JsonClass(generateAdapter = true)
data class Event(
        @Json(name = "type") val type: String,
        @Json(name = "event_id") @SerializedName("event_id") val eventId: String? = null,
        @Json(name = "content") val content: Content? = null,
        @Json(name = "prev_content") val prevContent: Content? = null,
        @Json(name = "origin_server_ts") @SerializedName("origin_server_ts") val originServerTs: Long? = null,
        @Json(name = "sender") @SerializedName("sender") val senderId: String? = null,
        @Json(name = "state_key") val stateKey: String? = null,
        @Json(name = "room_id") @SerializedName("room_id") val roomId: String? = null,
        @Json(name = "unsigned") val unsignedData: UnsignedData? = null,
        @Json(name = "redacts") val redacts: String? = null
) {
    /** The result of decrypting an m.room.encrypted event, when it could be decrypted. */
    @Transient
    var mxDecryptionResult: OlmDecryptionResult? = null

    /** The state of a local echo; SYNCED for events that came from the server. */
    @Transient
    var sendState: SendState = SendState.SYNCED

    fun isStateEvent(): Boolean = stateKey != null

    fun isEncrypted(): Boolean = type == EventType.ENCRYPTED

    fun isRedacted(): Boolean = unsignedData?.redactedEvent != null

    /** The type of the decrypted payload for an encrypted event, else the type. */
    fun getClearType(): String = mxDecryptionResult?.payload?.get("type")?.toString() ?: type

    /** The content of the decrypted payload for an encrypted event, else the content. */
    @Suppress("UNCHECKED_CAST")
    fun getClearContent(): Content? = mxDecryptionResult?.payload?.get("content") as? Content ?: content

    /** The age of the event on the server, when it says so. */
    fun ageLocalTs(): Long? = unsignedData?.age?.let { System.currentTimeMillis() - it }
}

/**
 * The "unsigned" part of an event.
 */
@JsonClass(generateAdapter = true)
data class UnsignedData(
        @Json(name = "age") val age: Long? = null,
        @Json(name = "redacted_because") val redactedEvent: Event? = null,
        @Json(name = "transaction_id") val transactionId: String? = null,
        @Json(name = "prev_content") val prevContent: Map<String, Any>? = null
)
