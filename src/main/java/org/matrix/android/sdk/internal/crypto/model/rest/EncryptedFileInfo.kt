package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "file" of an encrypted attachment: where it is and how to decrypt it (AES-CTR key, iv, SHA-256 hash).
 */
@JsonClass(generateAdapter = true)
data class EncryptedFileInfo(
        @Json(name = "url") val url: String? = null,
        @Json(name = "mimetype") val mimetype: String? = null,
        @Json(name = "key") val key: EncryptedFileKey? = null,
        @Json(name = "iv") val iv: String? = null,
        @Json(name = "hashes") val hashes: Map<String, String>? = null,
        @Json(name = "v") val v: String? = null
)

/**
 * The JSON web key of an encrypted attachment.
 */
@JsonClass(generateAdapter = true)
data class EncryptedFileKey(
        @Json(name = "alg") val alg: String? = null,
        @Json(name = "ext") val ext: Boolean? = null,
        @Json(name = "key_ops") val keyOps: List<String>? = null,
        @Json(name = "kty") val kty: String? = null,
        @Json(name = "k") val k: String? = null
)
