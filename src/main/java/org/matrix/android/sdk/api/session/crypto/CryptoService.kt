package org.matrix.android.sdk.api.session.crypto

import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.crypto.crosssigning.CrossSigningInfo
import org.matrix.android.sdk.api.session.crypto.crosssigning.UserTrustResult
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersion
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.matrix.android.sdk.internal.crypto.crosssigning.DeviceTrustLevel
import org.matrix.android.sdk.internal.crypto.model.CryptoDeviceInfo
import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult
import org.matrix.android.sdk.internal.crypto.model.MXUsersDevicesMap
import org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo
import org.matrix.android.sdk.internal.crypto.model.rest.DevicesListResponse

/**
 * Devices, end-to-end keys, room-key files, key backup and cross-signing status of the session.
 */
interface CryptoService {

    /** My devices as the server lists them (GET /devices). */
    fun fetchDevicesList(callback: MatrixCallback<DevicesListResponse>)

    /** My devices, refreshed by fetchDevicesList. */
    fun getMyDevicesInfoLive(): LiveData<List<DeviceInfo>>

    /** My devices as the last fetchDevicesList left them. */
    fun getMyDevicesInfo(): List<DeviceInfo>

    /** The devices of a user that the keys query knows. */
    fun getUserDevices(userId: String): List<CryptoDeviceInfo>

    fun getLiveCryptoDeviceInfo(userId: String): LiveData<List<CryptoDeviceInfo>>

    /** Queries the device keys of these users (POST /keys/query); each device carries the trust this session gave it. */
    fun downloadKeys(userIds: List<String>, forceDownload: Boolean, callback: MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>>)

    /** Sets the trust of a user's device on this session (a device never given one is unknown). */
    fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String)

    fun setDeviceName(deviceId: String, deviceName: String, callback: MatrixCallback<Unit>)

    /** Deletes a device; fails with Failure.RegistrationFlowError when the server asks for the password. */
    fun deleteDevice(deviceId: String, callback: MatrixCallback<Unit>)

    fun deleteDeviceWithUserPassword(deviceId: String, authSession: String?, password: String, callback: MatrixCallback<Unit>)

    /** The room keys of this device, encrypted with the password, as the text of a key file. */
    fun exportRoomKeys(password: String, callback: MatrixCallback<ByteArray>)

    fun importRoomKeys(roomKeysAsArray: ByteArray, password: String, progressListener: ProgressListener?, callback: MatrixCallback<ImportRoomKeysResult>)

    /** Asks the other devices for the key of an event that could not be decrypted. */
    fun requestRoomKeyForEvent(event: Event)

    fun keysBackupService(): KeysBackupService

    fun crossSigningService(): CrossSigningService

    interface ProgressListener {
        fun onProgress(progress: Int, total: Int)
    }
}

/**
 * The server-side backup of room keys.
 */
interface KeysBackupService {

    /** The current backup version on the server, or null when there is none. */
    fun getCurrentVersion(callback: MatrixCallback<KeysVersionResult?>)

    fun getVersion(version: String, callback: MatrixCallback<KeysVersionResult?>)

    /** A new backup key (from the password when one is given) with its recovery key; nothing is sent yet. */
    fun prepareKeysBackupVersion(password: String?, progressListener: CryptoService.ProgressListener?,
                                 callback: MatrixCallback<MegolmBackupCreationInfo>)

    /** Creates the backup version on the server and backs the room keys up into it. */
    fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo, callback: MatrixCallback<KeysVersion>)

    fun deleteBackup(version: String, callback: MatrixCallback<Unit>?)

    /** Restores the room keys of a backup (of one room, or one session, when given) with its recovery key. */
    fun restoreKeysWithRecoveryKey(keysVersionResult: KeysVersionResult, recoveryKey: String, roomId: String?, sessionId: String?,
                                   stepProgressListener: CryptoService.ProgressListener?, callback: MatrixCallback<ImportRoomKeysResult>)

    /** Trusts (or no longer trusts) a backup: a trusted one gets this device's room keys. */
    fun trustKeysBackupVersion(keysVersionResult: KeysVersionResult, trust: Boolean, callback: MatrixCallback<Unit>)

    fun getTotalNumbersOfKeys(): Int

    fun getTotalNumbersOfBackedUpKeys(): Int
}

/**
 * Whether my identity is cross-signed, and whether this device holds the private keys.
 */
interface CrossSigningService {

    fun isCrossSigningInitialized(): Boolean

    fun canCrossSign(): Boolean

    /** The user's cross-signing keys, updated by keys queries (downloadKeys, and the sync when they change). */
    fun getLiveCrossSigningKeys(userId: String): LiveData<Optional<CrossSigningInfo>>

    /** My cross-signing keys as last queried, or null when my account has none. */
    fun getMyCrossSigningKeys(): CrossSigningInfo?

    fun checkUserTrust(otherUserId: String): UserTrustResult

    /** Whether these private keys (base64 Ed25519 seeds) are those of my published identity: then this device keeps them and trusts it. */
    fun checkTrustFromPrivateKeys(masterKeyPrivateKey: String?, uskKeyPrivateKey: String?, sskPrivateKey: String?): UserTrustResult

    /** Signs one of my devices with my self-signing key (kept by checkTrustFromPrivateKeys) and publishes the signature. */
    fun trustDevice(deviceId: String, callback: MatrixCallback<Unit>)
}
