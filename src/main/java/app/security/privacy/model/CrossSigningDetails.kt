package app.security.privacy.model

/**
 * The facts about the cross-signing keys that CrossSigningViewModel.updateSigningState turns into a state.
 */
class CrossSigningDetails(
        private val enabled: Boolean,
        private val keysStored: Boolean,
        private val trusted: Boolean,
        private val deviceVerified: Boolean,
        private val masterTrusted: Boolean,
        private val selfTrusted: Boolean
) {
    fun isEnabled() = enabled
    fun isKeysStored() = keysStored
    fun isTrusted() = trusted
    fun isDeviceVerified() = deviceVerified
    fun isMasterTrusted() = masterTrusted
    fun isSelfTrusted() = selfTrusted
}
