/*
 * Converts room keys to and from a passphrase-protected text file. encrypt derives an AES key and
 * an HMAC key from the passphrase and a random salt, encrypts the data and appends a MAC over the
 * binary body. It then wraps the result in Base64 between the header and footer lines. decrypt
 * reverses each step and checks the MAC before decrypting.
 */
package org.matrix.android.sdk.internal.crypto

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The Matrix room-key file: the keys as JSON, encrypted with a passphrase (PBKDF2-SHA-512, AES-256-CTR,
 * HMAC-SHA-256) between the MEGOLM SESSION DATA lines.
 */
object MegolmKeyExport {

    private const val HEADER = "-----BEGIN MEGOLM SESSION DATA-----"
    private const val FOOTER = "-----END MEGOLM SESSION DATA-----"
    /**
     * Rounds used for new files; decrypt reads the count stored in each file instead.
     */
    private const val ROUNDS = 500000

    fun encrypt(data: ByteArray, password: String, rounds: Int = ROUNDS): ByteArray {
        val random = SecureRandom()
        val salt = ByteArray(16).also { random.nextBytes(it) }
        // Bit 63 of the counter block is cleared, so the counter never wraps.
        val iv = ByteArray(16).also { random.nextBytes(it); it[8] = (it[8].toInt() and 0x7f).toByte() }
        val (aesKey, hmacKey) = deriveKeys(password, salt, rounds)
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
        val body = ByteArrayOutputStream().apply {
            write(1)
            write(salt)
            write(iv)
            // Body layout: version byte 1, a 16-byte salt, a 16-byte IV, the rounds as 4
            // big-endian bytes, then the ciphertext; the 32-byte HMAC follows.
            write(ByteBuffer.allocate(4).putInt(rounds).array())
            write(cipher.doFinal(data))
        }.toByteArray()
        val payload = body + hmac(hmacKey, body)
        // Lines of 96 Base64 characters; decrypt joins them back with the MIME decoder, which
        // skips the line breaks.
        val lines = Base64.getEncoder().encodeToString(payload).chunked(96).joinToString("\n")
        return "$HEADER\n$lines\n$FOOTER\n".toByteArray(Charsets.US_ASCII)
    }

    /** The JSON inside a key file; fails when the file is not one or the passphrase is wrong. */
    fun decrypt(file: ByteArray, password: String): ByteArray {
        val text = String(file, Charsets.US_ASCII)
        val start = text.indexOf(HEADER)
        val end = text.indexOf(FOOTER)
        require(start >= 0 && end > start) { "Not a room-key file" }
        val payload = Base64.getMimeDecoder().decode(text.substring(start + HEADER.length, end).trim())
        // At least 69 bytes: 37 bytes of header fields plus 32 of HMAC, so an empty ciphertext is
        // accepted.
        require(payload.size >= 1 + 16 + 16 + 4 + 32 && payload[0] == 1.toByte()) { "Unknown room-key file version" }
        val salt = payload.copyOfRange(1, 17)
        val iv = payload.copyOfRange(17, 33)
        val rounds = ByteBuffer.wrap(payload, 33, 4).int
        // The MAC covers everything before the last 32 bytes, version byte included.
        val body = payload.copyOfRange(0, payload.size - 32)
        val (aesKey, hmacKey) = deriveKeys(password, salt, rounds)
        if (!MessageDigest.isEqual(hmac(hmacKey, body), payload.copyOfRange(payload.size - 32, payload.size))) {
            throw IllegalArgumentException("Authentication check failed: incorrect password?")
        }
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
        // The ciphertext starts at 37 = 1 + 16 + 16 + 4.
        return cipher.doFinal(body, 37, body.size - 37)
    }

    private fun deriveKeys(password: String, salt: ByteArray, rounds: Int): Pair<ByteArray, ByteArray> {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                .generateSecret(PBEKeySpec(password.toCharArray(), salt, rounds, 512)).encoded
        // 512 bits of PBKDF2 output: the first 32 bytes key AES-256, the last 32 key the HMAC.
        return key.copyOfRange(0, 32) to key.copyOfRange(32, 64)
    }

    private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)
}
