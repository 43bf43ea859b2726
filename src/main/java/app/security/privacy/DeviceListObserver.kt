/*
 * Pushes each emitted device list into the fragment's adapter as a fresh mutable copy.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.ActiveSessionsFragment
import androidx.lifecycle.Observer
import app.security.privacy.model.DeviceInfoItem

class DeviceListObserver(private val fragment: ActiveSessionsFragment) : Observer<List<DeviceInfoItem>> {
    override fun onChanged(value: List<DeviceInfoItem>) = updateDevices(value)

    fun updateDevices(it: List<DeviceInfoItem>) = fragment.adapter.setNewData(it.toMutableList())
}
