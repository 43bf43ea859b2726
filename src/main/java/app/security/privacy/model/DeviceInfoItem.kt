package app.security.privacy.model

import org.matrix.android.sdk.internal.crypto.model.CryptoDeviceInfo
import org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo

/** A session as the server lists it (/devices), with its device keys when the keys query knows them. */
data class DeviceInfoItem(val deviceInfo: DeviceInfo, val cryptoDeviceInfo: CryptoDeviceInfo?)
