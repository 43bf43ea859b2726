package app.security.privacy.model

/**
 * Whether my account has cross-signing keys, and whether this device trusts them (CrossSigningStatusObserver).
 */
data class CrossSigningStatus(var enabled: Boolean, var trusted: Boolean)
