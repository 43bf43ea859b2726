/*
 * Reacts to each change in the crypto device list by asking the view model to refresh its devices,
 * without reading the emitted list.
 */
package app.security.privacy

import androidx.lifecycle.Observer
import org.matrix.android.sdk.internal.crypto.model.CryptoDeviceInfo

/**
 * 加密设备列表变化时，刷新设备
 */
class DeviceChangeObserver(private val viewModel: SecurityPrivacyViewModel) : Observer<List<CryptoDeviceInfo>> {

    override fun onChanged(t: List<CryptoDeviceInfo>) {
        refresh(t)
    }

    fun refresh(list: List<CryptoDeviceInfo>?) {
        viewModel.refreshDevices()
    }
}
