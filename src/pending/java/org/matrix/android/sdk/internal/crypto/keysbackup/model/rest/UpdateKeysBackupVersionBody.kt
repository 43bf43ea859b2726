package org.matrix.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Contains the information needed to update a backup.
 */
@JsonClass(generateAdapter = true)
data class UpdateKeysBackupVersionBody(
        /**
         * The algorithm used for storing backups.
         */
        @Json(name = "algorithm")
        override val algorithm: String,
        /**
         * The algorithm-dependent data.
         */
        @Json(name = "auth_data")
        override val authData: Map<String, @JvmSuppressWildcards Any?>,
        @Json(name = "version")
        val version: String? = null
) : KeysBackupVersionBody
