/*
 * Holds a certificate digest with its hash algorithm, prints it as colon-separated hex, and checks
 * whether a certificate's encoded form hashes to the same bytes. Equality compares byte contents,
 * so equal digests match in sets and maps.
 */
package org.matrix.android.sdk.internal.network.ssl

import java.security.MessageDigest
import java.security.cert.X509Certificate

/**
 * The hash of a server certificate that the user chose to trust.
 */
data class Fingerprint(val bytes: ByteArray, val hashType: HashType) {

    enum class HashType { SHA1, SHA256 }

    /**
     * Each byte becomes two uppercase hex digits: bytes 0x0A, 0xFF give "0A:FF".
     */
    val displayableHexRepresentation: String
        get() = bytes.joinToString(":") { "%02X".format(it) }

    fun matchesCert(cert: X509Certificate): Boolean {
        val algorithm = if (hashType == HashType.SHA256) "SHA-256" else "SHA-1"
        return MessageDigest.getInstance(algorithm).digest(cert.encoded).contentEquals(bytes)
    }

    override fun equals(other: Any?): Boolean =
            other is Fingerprint && other.hashType == hashType && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = 31 * bytes.contentHashCode() + hashType.hashCode()
}
