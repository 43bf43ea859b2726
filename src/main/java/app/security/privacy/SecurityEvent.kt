/*
 * Defines one-shot events the security screen reacts to. Each event carries a mutable consumed
 * flag, which an observer sets after handling so that a redelivered event is ignored.
 */
package app.security.privacy

import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult

sealed class SecurityEvent(consumed: Boolean = false) {

    data class DeviceRemoved(val deviceId: String) : SecurityEvent()
    data class DeviceRenamed(val deviceId: String, val newName: String) : SecurityEvent()
    data class ExportKeys(val success: Boolean, val exportPath: String?) : SecurityEvent()
    data class ImportKeys(val success: Boolean, val rawResult: ImportRoomKeysResult?) : SecurityEvent()
    data class ImportVcard(val success: Boolean): SecurityEvent()
    data class ExportVcard(val success: Boolean): SecurityEvent()
    /**
     * This class declares consumed in its constructor, so unlike the other events the flag takes
     * part in its equals, hashCode and copy.
     */
    data class RequestPassword(override var consumed: Boolean = false): SecurityEvent()

    open var consumed = consumed

}
