/*
 * Holds a decryption result as four nullable fields that default to null. A generated Moshi
 * adapter serializes each field under a JSON key identical to its property name.
 */
package org.matrix.android.sdk.internal.crypto.algorithms.olm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OlmDecryptionResult(
        @Json(name = "payload") val payload: Map<String, Any>? = null,
        @Json(name = "keysClaimed") val keysClaimed: Map<String, String>? = null,
        @Json(name = "senderKey") val senderKey: String? = null,
        @Json(name = "forwardingCurve25519KeyChain") val forwardingCurve25519KeyChain: List<String>? = null
)
