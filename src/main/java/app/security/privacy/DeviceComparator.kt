/*
 * Sorts device items using the adapter's current device id first, then last-seen timestamps.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.SessionAdapter
import app.security.privacy.model.DeviceInfoItem

/**
 * 设备列表信息排序
 * 1、当前设备排在第一位
 * 2、当前设备之外的其他设备按照最近活动日期倒序排列
 */
class DeviceComparator(private val adapter: SessionAdapter) : Comparator<DeviceInfoItem> {
    override fun compare(o1: DeviceInfoItem, o2: DeviceInfoItem): Int {
        // 当前设备排在第一位
        if(adapter.currentDeviceId == o1.deviceInfo.deviceId) {
            return -1
        } else if(adapter.currentDeviceId == o2.deviceInfo.deviceId) {
            return 1
        }
        // 最后活动日期降序
        val time1 = o2.deviceInfo.lastSeenTs ?: 0L
        val time2 = o1.deviceInfo.lastSeenTs ?: 0L
        return when {
            time1 < time2 -> -1
            time1 == time2 -> 0
            else -> 1
        }
    }
}
