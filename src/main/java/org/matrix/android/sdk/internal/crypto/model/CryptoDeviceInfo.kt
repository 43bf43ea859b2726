package org.matrix.android.sdk.internal.crypto.model

import org.matrix.android.sdk.internal.crypto.crosssigning.DeviceTrustLevel
import org.matrix.android.sdk.internal.crypto.model.rest.UnsignedDeviceInfo

/**
 * A device of a user as its published keys (/keys/query) show it, with the trust this session gives it.
 */
data class CryptoDeviceInfo(
        val deviceId: String,
        val userId: String,
        val keys: Map<String, String>? = null,
        val unsigned: UnsignedDeviceInfo? = null,
        var trustLevel: DeviceTrustLevel? = null
) {
    /** Not yet acknowledged on this session: no trust level was ever set. */
    val isUnknown: Boolean
        get() = trustLevel == null

    fun displayName(): String? = unsigned?.deviceDisplayName
}
