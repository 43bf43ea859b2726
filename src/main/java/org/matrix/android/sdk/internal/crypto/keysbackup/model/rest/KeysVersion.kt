package org.matrix.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The version of a key backup that the homeserver just created (POST /room_keys/version).
 */
@JsonClass(generateAdapter = true)
data class KeysVersion(@Json(name = "version") val version: String)
