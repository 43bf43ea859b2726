/*
 * One room key in the snake_case JSON of key files and backups. Every field may be null, and an
 * absent algorithm reads as Megolm.
 */
package org.matrix.android.sdk.internal.crypto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One room key as key files and key backups carry it.
 */
@JsonClass(generateAdapter = true)
data class MegolmSessionData(
        @Json(name = "algorithm") val algorithm: String? = MXCRYPTO_ALGORITHM_MEGOLM,
        @Json(name = "room_id") val roomId: String? = null,
        @Json(name = "sender_key") val senderKey: String? = null,
        @Json(name = "session_id") val sessionId: String? = null,
        @Json(name = "session_key") val sessionKey: String? = null,
        @Json(name = "sender_claimed_keys") val senderClaimedKeys: Map<String, String>? = null,
        @Json(name = "forwarding_curve25519_key_chain") val forwardingCurve25519KeyChain: List<String>? = null
)

/**
 * The only algorithm RoomKeyStore.add accepts.
 */
const val MXCRYPTO_ALGORITHM_MEGOLM = "m.megolm.v1.aes-sha2"
const val MXCRYPTO_ALGORITHM_OLM = "m.olm.v1.curve25519-aes-sha2"
