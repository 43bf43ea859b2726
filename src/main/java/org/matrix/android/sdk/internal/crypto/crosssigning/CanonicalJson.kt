package org.matrix.android.sdk.internal.crypto.crosssigning

import org.matrix.android.sdk.internal.di.MoshiProvider
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.security.spec.EdECPrivateKeySpec
import java.security.spec.NamedParameterSpec
import java.util.Base64

/**
 * Signed JSON as the Matrix spec signs it: the canonical form (keys sorted, no spaces) of the object without its
 * "signatures" and "unsigned" members, signed with Ed25519 (the JDK's); keys and signatures in unpadded base64.
 */
object CanonicalJson {

    /** The canonical JSON of the object as signed. */
    fun signable(obj: Map<String, Any?>): String = MoshiProvider.toJson(sorted(obj - "signatures" - "unsigned"))

    private fun sorted(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { it.key.toString() to sorted(it.value) }.toSortedMap()
        is List<*> -> value.map { sorted(it) }
        else -> value
    }

    /** Whether the object carries a valid signature of this user's Ed25519 key (its public key in unpadded base64). */
    fun isSignedBy(obj: Map<String, Any?>, userId: String, publicKey: String): Boolean {
        @Suppress("UNCHECKED_CAST")
        val signature = ((obj["signatures"] as? Map<String, Any?>)?.get(userId) as? Map<String, Any?>)?.get("ed25519:$publicKey") as? String
                ?: return false
        return runCatching {
            val key = KeyFactory.getInstance("Ed25519").generatePublic(X509EncodedKeySpec(ED25519_X509_PREFIX + decode(publicKey)))
            Signature.getInstance("Ed25519").run {
                initVerify(key)
                update(signable(obj).toByteArray())
                verify(decode(signature))
            }
        }.getOrDefault(false)
    }

    /** The object with this user's signature added by the Ed25519 key of this public key, given as its 32-byte seed. */
    @Suppress("UNCHECKED_CAST")
    fun sign(obj: Map<String, Any?>, userId: String, publicKey: String, seed: ByteArray): Map<String, Any?> {
        val key = KeyFactory.getInstance("Ed25519").generatePrivate(EdECPrivateKeySpec(NamedParameterSpec.ED25519, seed))
        val signature = Signature.getInstance("Ed25519").run { initSign(key); update(signable(obj).toByteArray()); sign() }
        val signatures = (obj["signatures"] as? Map<String, Any?>).orEmpty()
        val mine = (signatures[userId] as? Map<String, Any?>).orEmpty() + ("ed25519:$publicKey" to Base64.getEncoder().withoutPadding().encodeToString(signature))
        return obj + ("signatures" to signatures + (userId to mine))
    }

    private fun decode(base64: String): ByteArray = Base64.getDecoder().decode(base64.trimEnd('='))

    // The DER header of an X.509 SubjectPublicKeyInfo of an Ed25519 key, before its 32 raw bytes.
    private val ED25519_X509_PREFIX = byteArrayOf(0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00)
}
