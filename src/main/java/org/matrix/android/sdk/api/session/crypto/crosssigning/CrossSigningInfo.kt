package org.matrix.android.sdk.api.session.crypto.crosssigning

/**
 * The cross-signing identity of a user as the server publishes it: the master key, and the self-signing and
 * user-signing keys that the master key has validly signed (public keys, unpadded base64 Ed25519).
 */
data class CrossSigningInfo(
        val userId: String,
        val masterKey: String,
        val selfSigningKey: String?,
        val userSigningKey: String?,
        private val trusted: Boolean
) {
    /** Whether this device trusts the identity (see DefaultCryptoService.crossSigningInfo). */
    fun isTrusted(): Boolean = trusted
}
