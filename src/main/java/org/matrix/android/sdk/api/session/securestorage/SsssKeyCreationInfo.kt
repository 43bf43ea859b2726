package org.matrix.android.sdk.api.session.securestorage

/**
 * The secret storage key that a bootstrap created (AuthResult.Success's keyInfo, KeyBackupModel.backupInfo).
 * Those callers read none of its members but the key's id.
 */
data class SsssKeyCreationInfo(val keyId: String)
