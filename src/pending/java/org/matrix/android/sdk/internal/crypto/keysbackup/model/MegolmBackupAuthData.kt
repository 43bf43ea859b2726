package org.matrix.android.sdk.internal.crypto.keysbackup.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.internal.di.MoshiProvider

@JsonClass(generateAdapter = true)
data class MegolmBackupAuthData(
        /**
         * The public key of the backup.
         */
        @Json(name = "public_key") val publicKey: String,

        /**
         * Salt and iteration count of the private key.
         */
        @Json(name = "private_key_salt") val privateKeySalt: String? = null,
        @Json(name = "private_key_iterations") val privateKeyIterations: Int? = null,

        /**
         * Signatures of the auth data.
         */
        @Json(name = "signatures") val signatures: Map<String, Map<String, String>>
) {

        /**
         * 将此对象转换为 json map
         *
         * @return [Map<String, Any>]
         */
        fun asJsonDict(): Map<String, Any> {
                val moshi = MoshiProvider.providesMoshi()
                val mapType = moshi.adapter(Map::class.java)
                // The round trip through a JSON string leaves only plain maps, lists, strings,
                // numbers and booleans. The untyped Map adapter reads numbers as Double, so an
                // iteration count of 500000 comes back as 500000.0.
                val paramsStr = moshi.adapter(MegolmBackupAuthData::class.java).toJson(this)
                return (mapType.fromJson(paramsStr) ?: throw NullPointerException("null cannot be cast to non-null type org.matrix.android.sdk.api.util.JsonDict /* = kotlin.collections.Map<kotlin.String, kotlin.Any> */")) as Map<String, Any>
        }

        /**
         * 将此对象（不含签名）转换为 map
         *
         * @return [Map<String, Any>]
         */
        val map: Map<String, Any> get() {
                // Signatures are left out: only the key, salt and iteration count are passed.
                return KeyExporter(publicKey, privateKeySalt, privateKeyIterations).toMap()
        }
}
