package org.matrix.android.sdk.internal.crypto.keysbackup.model

/**
 * A key backup about to be created: its algorithm and public auth data, and the recovery key that opens it.
 */
data class MegolmBackupCreationInfo(
        val algorithm: String,
        val authData: Map<String, Any>,
        val recoveryKey: String
)
