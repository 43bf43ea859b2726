package org.matrix.android.sdk.internal.crypto.attachments

/**
 * What a download needs to decrypt an encrypted attachment.
 */
data class ElementToDecrypt(
        val iv: String,
        val k: String,
        val sha256: String
)
