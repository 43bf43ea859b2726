package org.matrix.android.sdk.internal.crypto.crosssigning

/** How far a device is trusted: verified through cross-signing, and/or verified (or only acknowledged) on this device. */
data class DeviceTrustLevel(val crossSigningVerified: Boolean, val locallyVerified: Boolean?)
