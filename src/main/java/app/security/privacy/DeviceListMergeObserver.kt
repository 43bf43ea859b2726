/*
 * Hands each new DeviceInfo list to the view model's combineFullDevices, together with whatever
 * cryptoDevices currently holds.
 */
package app.security.privacy

import androidx.lifecycle.Observer
import org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo

class DeviceListMergeObserver(private val viewModel: SecurityPrivacyViewModel) : Observer<List<DeviceInfo>> {

    override fun onChanged(t: List<DeviceInfo>) {
        getDevices(t)
    }

    fun getDevices(devices: List<DeviceInfo>) {
        viewModel.run {
            combineFullDevices(cryptoDevices.value, devices)
        }
    }
}
