package ai.ralnerel.eachchat.android.chat.backup

/**
 * 密钥信息
 */
data class RecoveryKey(val key: String?)
