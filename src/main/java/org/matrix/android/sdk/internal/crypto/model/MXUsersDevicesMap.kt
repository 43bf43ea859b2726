package org.matrix.android.sdk.internal.crypto.model

/**
 * Values by user id, then device id.
 */
class MXUsersDevicesMap<E> {

    val map = HashMap<String, HashMap<String, E>>()

    fun getObject(userId: String?, deviceId: String?): E? = if (userId == null || deviceId == null) null else map[userId]?.get(deviceId)

    fun setObject(userId: String, deviceId: String, value: E) {
        map.getOrPut(userId) { HashMap() }[deviceId] = value
    }
}
