package org.matrix.android.sdk.api.session.crypto.crosssigning

/**
 * Whether this device trusts the cross-signing identity of a user, and why not.
 */
sealed class UserTrustResult {
    object Success : UserTrustResult()

    /** The user has published no master key (or this device has not queried it yet). */
    data class CrossSigningNotConfigured(val userId: String) : UserTrustResult()

    /** The keys exist but no signature chain from this device's trust reaches them. */
    data class KeysNotTrusted(val key: CrossSigningInfo) : UserTrustResult()
}

fun UserTrustResult.isVerified() = this is UserTrustResult.Success
