package org.gallarel.android.sdk.internal.session.crypto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.crypto.CrossSigningService
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.KeysBackupService
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.gallarel.android.sdk.internal.crypto.model.ImportRoomKeysResult
import org.gallarel.android.sdk.internal.crypto.model.rest.DeviceInfo
import org.gallarel.android.sdk.internal.crypto.model.rest.DevicesListResponse
import org.gallarel.android.sdk.internal.di.MoshiProvider
import org.gallarel.android.sdk.internal.session.DefaultSession
import com.squareup.moshi.Types
import org.gallarel.android.sdk.api.session.events.model.Content
import org.gallarel.android.sdk.internal.crypto.MXCRYPTO_ALGORITHM_MEGOLM
import org.gallarel.android.sdk.internal.crypto.MegolmKeyExport
import org.gallarel.android.sdk.internal.crypto.MegolmSessionData
import org.gallarel.android.sdk.internal.crypto.RoomKeyStore
import org.gallarel.android.sdk.internal.crypto.algorithms.olm.OlmDecryptionResult
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Devices and device keys over the client-server API (/devices, /keys/query), key-backup versions
 * (/room_keys/version) and cross-signing keys as the server publishes them. Room keys (Megolm, over the Olm
 * stand-in) encrypt what this device sends in encrypted rooms and decrypt what it receives; they are exported to
 * and imported from passphrase-encrypted key files. They are not yet shared with other devices over Olm.
 */
class DefaultCryptoService(private val session: DefaultSession) : CryptoService, KeysBackupService, CrossSigningService {

    private val myDevices = MutableLiveData<List<DeviceInfo>>(emptyList())
    private val userDevices = ConcurrentHashMap<String, MutableLiveData<List<DeviceInfo>>>()
    private val crossSigning = ConcurrentHashMap<String, MutableLiveData<Boolean>>()
    private val http get() = session.http
    val roomKeys by lazy { RoomKeyStore(File(session.context.filesDir, "megolm_" + Integer.toHexString(session.sessionId.hashCode()))) }

    /** The content of an m.room.encrypted event that carries this event of the room. */
    fun encryptEvent(roomId: String, eventType: String, content: Content?): Content {
        val outbound = roomKeys.outboundSession(roomId)
        val payload = MoshiProvider.toJson(mapOf("room_id" to roomId, "type" to eventType, "content" to (content ?: emptyMap<String, Any>())))
        return mapOf("algorithm" to MXCRYPTO_ALGORITHM_MEGOLM, "sender_key" to roomKeys.deviceKey,
                "ciphertext" to outbound.encryptMessage(payload), "session_id" to outbound.sessionIdentifier(),
                "device_id" to (session.sessionParams.deviceId ?: ""))
    }

    /** Decrypts an m.room.encrypted event when a key of its session is known (its clear type and content). */
    fun decryptEvent(event: Event) {
        if (!event.isEncrypted() || event.mxDecryptionResult != null) return
        val content = event.content ?: return
        val roomId = event.roomId ?: return
        val key = roomKeys.get(roomId, content["session_id"] as? String ?: return) ?: return
        val clear = runCatching { key.session.decryptMessage(content["ciphertext"] as? String ?: return).mDecryptedMessage }.getOrNull() ?: return
        val payload = MoshiProvider.parseMap(clear)
        if (payload["room_id"] != roomId) return
        @Suppress("UNCHECKED_CAST")
        event.mxDecryptionResult = OlmDecryptionResult(payload as Map<String, Any>, key.data.senderClaimedKeys, key.data.senderKey,
                key.data.forwardingCurve25519KeyChain)
    }

    override fun fetchDevicesList(callback: MatrixCallback<DevicesListResponse>) {
        session.taskExecutor.execute(callback) {
            MoshiProvider.providesMoshi().adapter(DevicesListResponse::class.java)
                    .fromJsonValue(http.get(http.client("/devices")))!!
                    .also { myDevices.postValue(it.devices.orEmpty()) }
        }
    }

    override fun getMyDevicesInfoLive(): LiveData<List<DeviceInfo>> = myDevices

    override fun getUserDevices(userId: String): List<DeviceInfo> = userDevices[userId]?.value.orEmpty()

    override fun getLiveCryptoDeviceInfo(userId: String): LiveData<List<DeviceInfo>> =
            userDevices.getOrPut(userId) { MutableLiveData(emptyList()) }

    override fun downloadKeys(userIds: List<String>, forceDownload: Boolean, callback: MatrixCallback<Map<String, List<DeviceInfo>>>) {
        session.taskExecutor.execute(callback) {
            val reply = http.post(http.client("/keys/query"), mapOf("device_keys" to userIds.associateWith { emptyList<String>() }))
            @Suppress("UNCHECKED_CAST")
            val keys = reply["device_keys"] as? Map<String, Map<String, Map<String, Any?>>> ?: emptyMap()
            @Suppress("UNCHECKED_CAST")
            val masters = reply["master_keys"] as? Map<String, Any?> ?: emptyMap()
            userIds.forEach { crossSigning.getOrPut(it) { MutableLiveData(false) }.postValue(masters.containsKey(it)) }
            keys.mapValues { (userId, devices) ->
                devices.map { (deviceId, info) ->
                    @Suppress("UNCHECKED_CAST")
                    val name = (info["unsigned"] as? Map<String, Any?>)?.get("device_display_name") as? String
                    DeviceInfo(userId, deviceId, name)
                }.also { getLiveCryptoDeviceInfo(userId); userDevices[userId]?.postValue(it) }
            }
        }
    }

    override fun setDeviceName(deviceId: String, deviceName: String, callback: MatrixCallback<Unit>) {
        session.taskExecutor.execute(callback) {
            http.put(http.client("/devices/${DefaultSession.enc(deviceId)}"), mapOf("display_name" to deviceName))
            Unit
        }
    }

    override fun deleteDevice(deviceId: String, callback: MatrixCallback<Unit>) {
        session.taskExecutor.execute(callback) {
            http.delete(http.client("/devices/${DefaultSession.enc(deviceId)}"), emptyMap<String, Any>())
            Unit
        }
    }

    override fun deleteDeviceWithUserPassword(deviceId: String, authSession: String?, password: String, callback: MatrixCallback<Unit>) {
        session.taskExecutor.execute(callback) {
            http.delete(http.client("/devices/${DefaultSession.enc(deviceId)}"), mapOf("auth" to session.passwordAuth(authSession, password)))
            Unit
        }
    }

    private val sessionListAdapter = MoshiProvider.providesMoshi()
            .adapter<List<MegolmSessionData>>(Types.newParameterizedType(List::class.java, MegolmSessionData::class.java))

    override fun exportRoomKeys(password: String, callback: MatrixCallback<ByteArray>) {
        session.taskExecutor.execute(callback) {
            MegolmKeyExport.encrypt(sessionListAdapter.toJson(roomKeys.export()).toByteArray(), password)
        }
    }

    override fun importRoomKeys(roomKeysAsArray: ByteArray, password: String, progressListener: CryptoService.ProgressListener?,
                                callback: MatrixCallback<ImportRoomKeysResult>) {
        session.taskExecutor.execute(callback) {
            val keys = sessionListAdapter.fromJson(String(MegolmKeyExport.decrypt(roomKeysAsArray, password))).orEmpty()
            importKeys(keys, progressListener)
        }
    }

    /** Keeps the keys that open more than the ones known, and shows the rooms again with what they now open. */
    fun importKeys(keys: List<MegolmSessionData>, progressListener: CryptoService.ProgressListener?): ImportRoomKeysResult {
        var imported = 0
        keys.forEachIndexed { i, key ->
            if (roomKeys.add(key)) imported++
            progressListener?.onProgress(i + 1, keys.size)
        }
        session.notifyChanged(keys.mapNotNull { it.roomId }.toSet())
        return ImportRoomKeysResult(keys.size, imported)
    }

    override fun requestRoomKeyForEvent(event: Event) = Unit

    override fun keysBackupService(): KeysBackupService = this

    override fun crossSigningService(): CrossSigningService = this

    override fun getCurrentVersion(callback: MatrixCallback<KeysVersionResult?>) {
        session.taskExecutor.execute(callback) {
            try {
                MoshiProvider.providesMoshi().adapter(KeysVersionResult::class.java).fromJsonValue(http.get(http.client("/room_keys/version")))
            } catch (failure: Failure.ServerError) {
                if (failure.httpCode == 404) null else throw failure
            }
        }
    }

    override fun getTotalNumbersOfKeys(): Int = roomKeys.all().size

    override fun getTotalNumbersOfBackedUpKeys(): Int = 0

    override fun isCrossSigningInitialized(): Boolean = crossSigning[session.myUserId]?.value == true

    /** Signing needs the private keys, which only an Olm store holds. */
    override fun canCrossSign(): Boolean = false

    override fun getLiveCrossSigningKeys(userId: String): LiveData<Boolean> =
            crossSigning.getOrPut(userId) { MutableLiveData(false) }
}
