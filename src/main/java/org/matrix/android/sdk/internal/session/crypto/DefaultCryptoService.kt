/*
 * Handles end-to-end encryption for one session. encryptEvent encrypts with the room's outbound
 * group session, first sending that session's key to the devices of joined and invited members in
 * encrypted to-device messages. onSync stores the room keys other devices send here in roomKeys,
 * and decryptEvent reads them back. Any room key that is newly created, received, imported or
 * restored is then pushed to the active server backup in the background. Keys-query replies update
 * both the per-user device LiveData and the cross-signing state. The service methods that call the
 * server run through session.taskExecutor.execute with a MatrixCallback, while encryptEvent and
 * onSync call it directly.
 */
package org.matrix.android.sdk.internal.session.crypto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.crypto.CrossSigningService
import org.matrix.android.sdk.api.session.crypto.CryptoService
import org.matrix.android.sdk.api.session.crypto.KeysBackupService
import org.matrix.android.sdk.api.session.crypto.crosssigning.CrossSigningInfo
import org.matrix.android.sdk.api.session.crypto.crosssigning.UserTrustResult
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.crypto.crosssigning.CanonicalJson
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult
import org.matrix.android.sdk.internal.crypto.crosssigning.DeviceTrustLevel
import org.matrix.android.sdk.internal.crypto.model.CryptoDeviceInfo
import org.matrix.android.sdk.internal.crypto.model.MXUsersDevicesMap
import org.matrix.android.sdk.internal.crypto.model.rest.UnsignedDeviceInfo
import org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo
import org.matrix.android.sdk.internal.crypto.model.rest.DevicesListResponse
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.android.sdk.internal.session.DefaultSession
import com.squareup.moshi.Types
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.internal.crypto.MXCRYPTO_ALGORITHM_MEGOLM
import org.matrix.android.sdk.internal.crypto.MXCRYPTO_ALGORITHM_OLM
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.olm.OlmOutboundGroupSession
import org.matrix.android.sdk.internal.crypto.MegolmKeyExport
import org.matrix.android.sdk.internal.crypto.MegolmSessionData
import org.matrix.android.sdk.internal.crypto.RoomKeyStore
import org.matrix.android.sdk.internal.crypto.algorithms.olm.OlmDecryptionResult
import org.matrix.android.sdk.internal.crypto.keysbackup.BackupCrypto
import org.matrix.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersion
import java.io.File
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import java.util.concurrent.ConcurrentHashMap

/**
 * Devices and device keys over the client-server API (/devices, /keys/query), key-backup versions
 * (/room_keys/version) and cross-signing keys as the server publishes them. Room keys (Megolm, over the Olm
 * stand-in) encrypt what this device sends in encrypted rooms and decrypt what it receives; they are exported to
 * and imported from passphrase-encrypted key files, backed up (room_keys), and sent to the members' devices.
 */
class DefaultCryptoService(private val session: DefaultSession) : CryptoService, KeysBackupService, CrossSigningService {

    /**
     * Filled only by fetchDevicesList, so getMyDevicesInfo returns an empty list until the first
     * fetch has been applied.
     */
    private val myDevices = MutableLiveData<List<DeviceInfo>>(emptyList())
    /**
     * One LiveData per user, created on first request by getLiveCryptoDeviceInfo or by a
     * downloadKeys reply; users never downloaded have no entry.
     */
    private val userDevices = ConcurrentHashMap<String, MutableLiveData<List<CryptoDeviceInfo>>>()
    // The trust given on this session, by user id and device id (in memory).
    private val trust = ConcurrentHashMap<Pair<String, String>, DeviceTrustLevel>()
    /**
     * Observable cross-signing state per user. The key set also decides which users
     * refreshCrossSigning queries again after a sync, so any user who gets an entry here stays
     * watched.
     */
    private val crossSigning = ConcurrentHashMap<String, MutableLiveData<Optional<CrossSigningInfo>>>()
    // The cross-signing identities as the last keys query showed them (users absent: never queried).
    private val crossSigningInfo = ConcurrentHashMap<String, Optional<CrossSigningInfo>>()
    /**
     * A getter rather than a stored value, so session.http is read again on every use.
     */
    private val http get() = session.http
    /**
     * Created on first use, in a file under the app's files directory whose name comes from the
     * hash of the session id, so each session keeps its own store.
     */
    val roomKeys by lazy { RoomKeyStore(File(session.context.filesDir, "megolm_" + Integer.toHexString(session.sessionId.hashCode()))) }

    /** The content of an m.room.encrypted event that carries this event of the room (its key first goes to the members' devices). */
    fun encryptEvent(roomId: String, eventType: String, content: Content?): Content {
        // Counts the keys before and after outboundSession, because only a changed count shows
        // that a new session was created. For example, 3 keys before and 4 after schedules a
        // background backup.
        val keys = roomKeys.all().size
        val outbound = roomKeys.outboundSession(roomId)
        if (roomKeys.all().size != keys) backUpKeysLater()
        // Keys are shared before the message is encrypted. If sharing throws, the exception leaves
        // this method and no encrypted content is returned.
        shareRoomKey(roomId, outbound)
        // room_id is put inside the ciphertext so decryptEvent can check that the event belongs to
        // the room it arrived in. Null content becomes an empty object.
        val payload = MoshiProvider.toJson(mapOf("room_id" to roomId, "type" to eventType, "content" to (content ?: emptyMap<String, Any>())))
        return mapOf("algorithm" to MXCRYPTO_ALGORITHM_MEGOLM, "sender_key" to roomKeys.deviceKey,
                "ciphertext" to outbound.encryptMessage(payload), "session_id" to outbound.sessionIdentifier(),
                "device_id" to (session.sessionParams.deviceId ?: ""))
    }

    // Room keys go to the other devices in to-device messages encrypted to each device's curve25519 identity key
    // (ephemeral X25519, HKDF, AES, HMAC: BackupCrypto), a plain stand-in for Olm's pairwise sessions.
    private val sharedWith = ConcurrentHashMap<String, MutableSet<String>>()
    /**
     * Kept only in memory, so each instance uploads once. It is set only after the POST returns,
     * so a failed upload is tried again on the next call.
     */
    @Volatile private var deviceKeysUploaded = false
    // Users whose keys a sync said changed and whose keys have not been queried again since.
    private val pendingChangedKeys = java.util.Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    private fun deviceId() = session.sessionParams.deviceId ?: ""

    /** Publishes this device's identity key once (POST /keys/upload), so that others can send it room keys. */
    @Synchronized
    fun uploadDeviceKeys() {
        // Together with @Synchronized, concurrent callers such as onSync and shareRoomKey wait
        // here and then skip once the first upload succeeds.
        if (deviceKeysUploaded) return
        http.post(http.client("/keys/upload"), mapOf("device_keys" to mapOf("user_id" to session.myUserId, "device_id" to deviceId(),
                "algorithms" to listOf(MXCRYPTO_ALGORITHM_OLM, MXCRYPTO_ALGORITHM_MEGOLM),
                "keys" to mapOf("curve25519:" + deviceId() to roomKeys.deviceKey))))
        deviceKeysUploaded = true
    }

    /** The device and cross-signing keys of these users (POST /keys/query, every device of each). */
    private fun queryKeys(userIds: List<String>) = http.post(http.client("/keys/query"), mapOf("device_keys" to userIds.associateWith { emptyList<String>() }))

    /** Sends the key of the room's outbound session to the devices of its members that do not have it yet. */
    private fun shareRoomKey(roomId: String, outbound: OlmOutboundGroupSession) {
        // A failed upload throws here, which stops the share and therefore also encryptEvent.
        uploadDeviceKeys()
        // Keeps members whose membership is join or invite. Member events without a state key are
        // dropped.
        val members = session.store.room(roomId).members()
                .filter { it.content?.get("membership") == "join" || it.content?.get("membership") == "invite" }.mapNotNull { it.stateKey }
        // With no members, nothing is queried and nothing is sent.
        if (members.isEmpty()) return
        val reply = queryKeys(members)
        // The set is keyed by outbound session id and holds the curve25519 keys of devices that
        // already got this session's key. A new session id starts with an empty set, so every
        // device receives the new key.
        val shared = sharedWith.getOrPut(outbound.sessionIdentifier()) { java.util.Collections.newSetFromMap(ConcurrentHashMap()) }
        val roomKey = mapOf("algorithm" to MXCRYPTO_ALGORITHM_MEGOLM, "room_id" to roomId, "session_id" to outbound.sessionIdentifier(),
                "session_key" to outbound.sessionKey())
        // Maps user id to device id to encrypted content, which is the body shape that
        // sendToDevice expects.
        val messages = HashMap<String, MutableMap<String, Any>>()
        // Records the keys marked during this call, so that a failed send can unmark exactly those
        // keys.
        val added = ArrayList<String>()
        @Suppress("UNCHECKED_CAST")
        (reply["device_keys"] as? Map<String, Map<String, Map<String, Any?>>>).orEmpty().forEach { (userId, devices) ->
            devices.forEach { (deviceId, info) ->
                val key = (info["keys"] as? Map<String, Any?>)?.get("curve25519:$deviceId") as? String ?: return@forEach
                // Skips this device's own key. Because shared.add returns false for a key already
                // present, a device that already has the key is skipped, and a curve25519 key
                // repeated within one reply gets only a single message.
                if (key == roomKeys.deviceKey || !shared.add(key)) return@forEach
                added += key
                // The inner payload names the sender and recipient. onSync drops any payload whose
                // sender differs from the to-device event's sender.
                val payload = MoshiProvider.toJson(mapOf("type" to EventType.ROOM_KEY, "content" to roomKey, "sender" to session.myUserId,
                        "recipient" to userId, "keys" to mapOf("curve25519" to roomKeys.deviceKey)))
                // The ciphertext map is keyed by the recipient's curve25519 key, which is the
                // entry onSync looks up with its own deviceKey. The body is encrypted to that key
                // after base64 decoding.
                messages.getOrPut(userId) { HashMap() }[deviceId] = mapOf("algorithm" to MXCRYPTO_ALGORITHM_OLM,
                        "sender_key" to roomKeys.deviceKey,
                        "ciphertext" to mapOf(key to BackupCrypto.encrypt(java.util.Base64.getDecoder().decode(key), payload.toByteArray())))
            }
        }
        // If every device already had this session's key, no request is made.
        if (messages.isEmpty()) return
        try {
            // Each call uses a fresh random transaction id, and the event type is encoded into the
            // path.
            http.put(http.client("/sendToDevice/${DefaultSession.enc(EventType.ENCRYPTED)}/${java.util.UUID.randomUUID()}"), mapOf("messages" to messages))
        } catch (e: Throwable) {
            // Unmarks the devices of this attempt so the next encryptEvent sends to them again.
            // The exception is then rethrown to the caller.
            shared.removeAll(added)
            throw e
        }
    }

    /** The to-device events of a sync: the room keys sent to this device are kept, and their rooms shown again. */
    fun onSync(toDevice: List<Map<String, Any?>>?, changedKeys: List<String>? = null) {
        // Upload failures are swallowed here so that key processing still runs. The flag stays
        // false, so the next sync tries again.
        runCatching { uploadDeviceKeys() }
        pendingChangedKeys.addAll(changedKeys.orEmpty())
        // Works on a snapshot of the pending users. Users are removed only when the refresh
        // succeeds, so after a failure they are retried on the next sync, and users added
        // meanwhile stay pending.
        val changed = pendingChangedKeys.toList()
        runCatching { refreshCrossSigning(changed) }.onSuccess { pendingChangedKeys.removeAll(changed) }
        // Yields the room id of each key that roomKeys accepted, ignoring every other event.
        val rooms = toDevice.orEmpty().mapNotNull { event ->
            @Suppress("UNCHECKED_CAST")
            val content = event["content"] as? Map<String, Any?> ?: return@mapNotNull null
            // Only m.room.encrypted to-device events using the Olm algorithm can carry a room key
            // here.
            if (event["type"] != EventType.ENCRYPTED || content["algorithm"] != MXCRYPTO_ALGORITHM_OLM) return@mapNotNull null
            // Picks the ciphertext entry addressed to this device's curve25519 key. Events
            // addressed only to other devices give null and are skipped.
            @Suppress("UNCHECKED_CAST")
            val mine = (content["ciphertext"] as? Map<String, Map<String, Any?>>)?.get(roomKeys.deviceKey) ?: return@mapNotNull null
            // A payload that fails to decrypt or parse becomes null and is skipped, instead of
            // failing the whole sync.
            val payload = runCatching { MoshiProvider.parseMap(String(BackupCrypto.decrypt(roomKeys.identityPrivateKey, mine))) }.getOrNull()
            // The payload must be a room key, and its claimed sender must match the sender of the
            // to-device event.
            if (payload == null || payload["type"] != EventType.ROOM_KEY || payload["sender"] != event["sender"]) return@mapNotNull null
            @Suppress("UNCHECKED_CAST")
            val key = payload["content"] as? Map<String, Any?> ?: return@mapNotNull null
            // The sender key comes from the outer content. The forwarding chain is empty because
            // the key came directly from its sender.
            val data = MegolmSessionData(roomId = key["room_id"] as? String, senderKey = content["sender_key"] as? String,
                    sessionId = key["session_id"] as? String, sessionKey = key["session_key"] as? String, forwardingCurve25519KeyChain = emptyList())
            // The room counts only when roomKeys.add reports the key as stored.
            if (roomKeys.add(data)) data.roomId else null
        }
        // The touched rooms are notified once each, and the new keys are queued for backup.
        if (rooms.isNotEmpty()) {
            session.notifyChanged(rooms.toSet())
            backUpKeysLater()
        }
    }

    /** Decrypts an m.room.encrypted event when a key of its session is known (its clear type and content). */
    fun decryptEvent(event: Event) {
        // Returns at once for unencrypted events and for events already decrypted, so calling this
        // again has no effect.
        if (!event.isEncrypted() || event.mxDecryptionResult != null) return
        val content = event.content ?: return
        val roomId = event.roomId ?: return
        // The key is found by room id and session_id. A missing session id or an unknown key
        // leaves the event as it is.
        val key = roomKeys.get(roomId, content["session_id"] as? String ?: return) ?: return
        // Both a missing ciphertext and a decryption failure return without setting a result.
        val clear = runCatching { key.session.decryptMessage(content["ciphertext"] as? String ?: return).mDecryptedMessage }.getOrNull() ?: return
        val payload = MoshiProvider.parseMap(clear)
        // Rejects a ciphertext whose inner room_id differs from the event's room, since
        // encryptEvent always writes the room id inside.
        if (payload["room_id"] != roomId) return
        @Suppress("UNCHECKED_CAST")
        event.mxDecryptionResult = OlmDecryptionResult(payload as Map<String, Any>, key.data.senderClaimedKeys, key.data.senderKey,
                key.data.forwardingCurve25519KeyChain)
    }

    override fun fetchDevicesList(callback: MatrixCallback<DevicesListResponse>) {
        session.taskExecutor.execute(callback) {
            // A reply that parses to null fails the task through the !! operator. Otherwise the
            // device list, or an empty list, is posted to myDevices.
            MoshiProvider.providesMoshi().adapter(DevicesListResponse::class.java)
                    .fromJsonValue(http.get(http.client("/devices")))!!
                    .also { myDevices.postValue(it.devices.orEmpty()) }
        }
    }

    override fun getMyDevicesInfoLive(): LiveData<List<DeviceInfo>> = myDevices

    override fun getMyDevicesInfo(): List<DeviceInfo> = myDevices.value.orEmpty()

    /**
     * Returns the last value the LiveData holds. Because postValue applies on the main thread, a
     * value from a download that just finished may not be visible yet.
     */
    override fun getUserDevices(userId: String): List<CryptoDeviceInfo> = userDevices[userId]?.value.orEmpty()

    /**
     * Creates the LiveData on first request, so observers can subscribe before any download
     * happens.
     */
    override fun getLiveCryptoDeviceInfo(userId: String): LiveData<List<CryptoDeviceInfo>> =
            userDevices.getOrPut(userId) { MutableLiveData(emptyList()) }

    override fun downloadKeys(userIds: List<String>, forceDownload: Boolean, callback: MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>>) {
        session.taskExecutor.execute(callback) {
            // One query covers every user, and the same reply also updates their cross-signing
            // state.
            val reply = queryKeys(userIds)
            @Suppress("UNCHECKED_CAST")
            val keys = reply["device_keys"] as? Map<String, Map<String, Map<String, Any?>>> ?: emptyMap()
            updateCrossSigning(userIds, reply)
            val result = MXUsersDevicesMap<CryptoDeviceInfo>()
            // Each user in the reply gets their whole device list replaced. Users missing from the
            // reply keep their old list.
            keys.forEach { (userId, devices) ->
                devices.map { (deviceId, info) ->
                    @Suppress("UNCHECKED_CAST")
                    val name = (info["unsigned"] as? Map<String, Any?>)?.get("device_display_name") as? String
                    // Each device takes the trust level set through setDeviceVerification, or null
                    // when none was set.
                    @Suppress("UNCHECKED_CAST")
                    CryptoDeviceInfo(deviceId, userId, info["keys"] as? Map<String, String>, UnsignedDeviceInfo(name), trust[userId to deviceId])
                            .also { result.setObject(userId, deviceId, it) }
                }.also { getLiveCryptoDeviceInfo(userId); userDevices[userId]?.postValue(it) }
            }
            result
        }
    }

    override fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String) {
        // Trust is held only in memory. The user's LiveData is updated, if it exists, by copying
        // only the matching device.
        trust[userId to deviceId] = trustLevel
        userDevices[userId]?.let { live ->
            live.postValue(live.value.orEmpty().map { if (it.deviceId == deviceId) it.copy(trustLevel = trustLevel) else it })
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
            // The auth block is built from the user-interactive auth session and the password.
            http.delete(http.client("/devices/${DefaultSession.enc(deviceId)}"), mapOf("auth" to session.passwordAuth(authSession, password)))
            Unit
        }
    }

    /**
     * A single list adapter, shared by export and import so that both use the same JSON shape.
     */
    private val sessionListAdapter = MoshiProvider.providesMoshi()
            .adapter<List<MegolmSessionData>>(Types.newParameterizedType(List::class.java, MegolmSessionData::class.java))

    override fun exportRoomKeys(password: String, callback: MatrixCallback<ByteArray>) {
        session.taskExecutor.execute(callback) {
            // Serialises every stored key to JSON, then encrypts it with the password through
            // MegolmKeyExport.
            MegolmKeyExport.encrypt(sessionListAdapter.toJson(roomKeys.export()).toByteArray(), password)
        }
    }

    override fun importRoomKeys(roomKeysAsArray: ByteArray, password: String, progressListener: CryptoService.ProgressListener?,
                                callback: MatrixCallback<ImportRoomKeysResult>) {
        session.taskExecutor.execute(callback) {
            // JSON that parses to null is treated as an empty list.
            val keys = sessionListAdapter.fromJson(String(MegolmKeyExport.decrypt(roomKeysAsArray, password))).orEmpty()
            importKeys(keys, progressListener)
        }
    }

    /** Keeps the keys that open more than the ones known, and shows the rooms again with what they now open. */
    fun importKeys(keys: List<MegolmSessionData>, progressListener: CryptoService.ProgressListener?): ImportRoomKeysResult {
        // For example, 10 keys of which 4 are accepted give ImportRoomKeysResult(10, 4) and
        // schedule a backup. Progress is reported as i+1 of keys.size.
        var imported = 0
        keys.forEachIndexed { i, key ->
            if (roomKeys.add(key)) imported++
            progressListener?.onProgress(i + 1, keys.size)
        }
        // Every room named in the input is notified, even when no key in it was accepted.
        session.notifyChanged(keys.mapNotNull { it.roomId }.toSet())
        if (imported > 0) backUpKeysLater()
        return ImportRoomKeysResult(keys.size, imported)
    }

    /**
     * This is a no-op.
     */
    override fun requestRoomKeyForEvent(event: Event) = Unit

    /**
     * The same object serves as the crypto, key-backup and cross-signing services.
     */
    override fun keysBackupService(): KeysBackupService = this

    override fun crossSigningService(): CrossSigningService = this

    override fun getCurrentVersion(callback: MatrixCallback<KeysVersionResult?>) {
        session.taskExecutor.execute(callback) {
            try {
                MoshiProvider.providesMoshi().adapter(KeysVersionResult::class.java).fromJsonValue(http.get(http.client("/room_keys/version")))
            } catch (failure: Failure.ServerError) {
                // A 404 response means no backup exists, so null is returned. Any other server
                // error is passed on.
                if (failure.httpCode == 404) null else throw failure
            }
        }
    }

    override fun getVersion(version: String, callback: MatrixCallback<KeysVersionResult?>) {
        session.taskExecutor.execute(callback) {
            try {
                MoshiProvider.providesMoshi().adapter(KeysVersionResult::class.java)
                        .fromJsonValue(http.get(http.client("/room_keys/version/${DefaultSession.enc(version)}")))
            } catch (failure: Failure.ServerError) {
                if (failure.httpCode == 404) null else throw failure
            }
        }
    }

    /**
     * With no password, the private key of a new random key pair is used. With a password, the key
     * is derived by PBKDF2-HMAC-SHA512 from a random UUID salt with 500000 iterations into 256
     * bits. The salt and iteration count are stored in auth_data so the same key can be derived
     * again later.
     */
    override fun prepareKeysBackupVersion(password: String?, progressListener: CryptoService.ProgressListener?,
                                          callback: MatrixCallback<MegolmBackupCreationInfo>) {
        session.taskExecutor.execute(callback) {
            val authData = HashMap<String, Any>()
            val privateKey = if (password == null) BackupCrypto.newKeyPair().first else {
                val salt = java.util.UUID.randomUUID().toString()
                authData["private_key_salt"] = salt
                authData["private_key_iterations"] = BACKUP_KEY_ITERATIONS
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                        .generateSecret(PBEKeySpec(password.toCharArray(), salt.toByteArray(), BACKUP_KEY_ITERATIONS, 256)).encoded
            }
            // Only the public key goes to the server. The private key is returned to the caller
            // only in recovery-key form.
            authData["public_key"] = BackupCrypto.encodePublicKey(BackupCrypto.publicKeyOf(privateKey))
            progressListener?.onProgress(1, 1)
            MegolmBackupCreationInfo(BackupCrypto.ALGORITHM, authData, BackupCrypto.recoveryKey(privateKey))
        }
    }

    override fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo, callback: MatrixCallback<KeysVersion>) {
        session.taskExecutor.execute(callback) {
            // The reply must contain a version string, otherwise the cast throws. The new version
            // becomes the active backup at once.
            val reply = http.post(http.client("/room_keys/version"),
                    mapOf("algorithm" to keysBackupCreationInfo.algorithm, "auth_data" to keysBackupCreationInfo.authData))
            val version = KeysVersion(reply["version"] as String)
            startBackup(version.version, keysBackupCreationInfo.authData["public_key"] as String)
            version
        }
    }

    override fun deleteBackup(version: String, callback: MatrixCallback<Unit>?) {
        // A null callback is replaced with an empty callback object.
        session.taskExecutor.execute(callback ?: object : MatrixCallback<Unit> {}) {
            http.delete(http.client("/room_keys/version/${DefaultSession.enc(version)}"))
            // Local backup stops only when the deleted version is the one in use.
            if (backupPrefs.getString(KEY_BACKUP_VERSION, null) == version) stopBackup()
        }
    }

    override fun restoreKeysWithRecoveryKey(keysVersionResult: KeysVersionResult, recoveryKey: String, roomId: String?, sessionId: String?,
                                            stepProgressListener: CryptoService.ProgressListener?, callback: MatrixCallback<ImportRoomKeysResult>) {
        session.taskExecutor.execute(callback) {
            val version = keysVersionResult.version ?: throw IllegalArgumentException("No backup version")
            val privateKey = BackupCrypto.privateKeyOf(recoveryKey)
            // Checks the recovery key by deriving its public key and comparing it with auth_data.
            // A mismatch throws IllegalArgumentException before any request is made.
            require(BackupCrypto.encodePublicKey(BackupCrypto.publicKeyOf(privateKey)) == keysVersionResult.authData?.get("public_key")) {
                "The recovery key does not open this backup"
            }
            // The path narrows with the arguments. No room gives all keys, a room gives /<room>,
            // and a room plus session gives /<room>/<session>. A sessionId without a roomId is
            // ignored.
            val path = "/room_keys/keys" + (roomId?.let { "/" + DefaultSession.enc(it) + (sessionId?.let { s -> "/" + DefaultSession.enc(s) } ?: "") } ?: "")
            val reply = http.get(http.client(path), mapOf("version" to version))
            @Suppress("UNCHECKED_CAST")
            val rooms: Map<String, Map<String, Any?>> = when {
                roomId == null -> reply["rooms"] as? Map<String, Map<String, Any?>> ?: emptyMap()
                sessionId == null -> mapOf(roomId to reply)
                else -> mapOf(roomId to mapOf("sessions" to mapOf(sessionId to reply)))
            }
            // Sessions that fail to decrypt or parse are dropped silently. Room and session ids
            // come back from the map keys, because backUpKeys removes them from session_data.
            val keys = rooms.flatMap { (room, data) ->
                @Suppress("UNCHECKED_CAST")
                (data["sessions"] as? Map<String, Map<String, Any?>>).orEmpty().mapNotNull { (id, backedUp) ->
                    @Suppress("UNCHECKED_CAST")
                    runCatching {
                        MoshiProvider.providesMoshi().adapter(MegolmSessionData::class.java)
                                .fromJson(String(BackupCrypto.decrypt(privateKey, backedUp["session_data"] as Map<String, Any?>)))!!
                                .copy(roomId = room, sessionId = id)
                    }.getOrNull()
                }
            }
            importKeys(keys, stepProgressListener)
        }
    }

    override fun trustKeysBackupVersion(keysVersionResult: KeysVersionResult, trust: Boolean, callback: MatrixCallback<Unit>) {
        session.taskExecutor.execute(callback) {
            // A missing version or public key fails the task. When trust is false, backup stops
            // only if this version is the active one.
            val version = keysVersionResult.version ?: throw IllegalArgumentException("No backup version")
            val publicKey = keysVersionResult.authData?.get("public_key") as? String ?: throw IllegalArgumentException("No public key")
            if (trust) startBackup(version, publicKey) else if (backupPrefs.getString(KEY_BACKUP_VERSION, null) == version) stopBackup()
        }
    }

    override fun getTotalNumbersOfKeys(): Int = roomKeys.all().size

    /**
     * The set is held only in memory, so after a restart this returns 0, and the first backUpKeys
     * uploads every key again.
     */
    override fun getTotalNumbersOfBackedUpKeys(): Int = backedUp.size

    // The backup this device puts its room keys in, kept across runs.
    private val backupPrefs by lazy {
        // The file name comes from the session id's hash, so each session keeps its own backup
        // settings.
        session.context.getSharedPreferences("matrix_sdk_backup_" + Integer.toHexString(session.sessionId.hashCode()), android.content.Context.MODE_PRIVATE)
    }
    /**
     * The (roomId, sessionId) pairs uploaded to the current version during this process.
     */
    private val backedUp = java.util.Collections.newSetFromMap(ConcurrentHashMap<Pair<String, String>, Boolean>())

    private fun startBackup(version: String, publicKey: String) {
        // Switching to another version empties the set so that every key goes to it. Trusting the
        // same version again keeps the set.
        if (backupPrefs.getString(KEY_BACKUP_VERSION, null) != version) backedUp.clear()
        // apply writes to disk later, but the in-memory values change at once, so the backUpKeys
        // call that follows already reads them.
        backupPrefs.edit().putString(KEY_BACKUP_VERSION, version).putString(KEY_BACKUP_PUBLIC_KEY, publicKey).apply()
        backUpKeys()
    }

    private fun stopBackup() {
        // Removing both stored values turns backUpKeys into a no-op until startBackup runs again.
        backupPrefs.edit().clear().apply()
        backedUp.clear()
    }

    /** Puts the room keys that the backup does not hold yet into it (PUT /room_keys/keys). */
    @Synchronized
    private fun backUpKeys() {
        // Without an active version and public key, nothing is sent.
        val version = backupPrefs.getString(KEY_BACKUP_VERSION, null) ?: return
        val publicKey = java.util.Base64.getDecoder().decode(backupPrefs.getString(KEY_BACKUP_PUBLIC_KEY, null) ?: return)
        // Every exported key must carry a room id and a session id. Otherwise the !! operator
        // throws here.
        val pending = roomKeys.export().filter { (it.roomId!! to it.sessionId!!) !in backedUp }
        if (pending.isEmpty()) return
        val adapter = MoshiProvider.providesMoshi().adapter(MegolmSessionData::class.java)
        // The body is grouped as rooms, then room id, then sessions, then session id. session_data
        // is encrypted to the backup's public key, with the ids removed because they are already
        // the map keys.
        val rooms = pending.groupBy { it.roomId!! }.mapValues { (_, keys) ->
            mapOf("sessions" to keys.associate { key ->
                key.sessionId!! to mapOf("first_message_index" to roomKeys.get(key.roomId!!, key.sessionId)!!.session.firstKnownIndex(),
                        "forwarded_count" to key.forwardingCurve25519KeyChain.orEmpty().size, "is_verified" to false,
                        "session_data" to BackupCrypto.encrypt(publicKey, adapter.toJson(key.copy(roomId = null, sessionId = null)).toByteArray()))
            })
        }
        // Keys are marked only after the PUT returns. A failure throws before any key is marked,
        // so the next run sends them all again.
        http.call("PUT", http.client("/room_keys/keys"), mapOf("version" to version), mapOf("rooms" to rooms))
        pending.forEach { backedUp.add(it.roomId!! to it.sessionId!!) }
    }

    private fun backUpKeysLater() = session.taskExecutor.runInBackground { backUpKeys() }

    /**
     * True only after a keys query has found my master key, since crossSigningInfo returns null
     * without one.
     */
    override fun isCrossSigningInitialized(): Boolean = getMyCrossSigningKeys() != null

    // My private cross-signing keys (Ed25519 seeds) as checkTrustFromPrivateKeys accepted them (in memory).
    @Volatile private var selfSigningSeed: ByteArray? = null
    /**
     * Either value may be null, and canCrossSign needs both.
     */
    @Volatile private var userSigningSeed: ByteArray? = null

    /** Signing needs the private cross-signing keys; checkTrustFromPrivateKeys imports them. */
    override fun canCrossSign(): Boolean = selfSigningSeed != null && userSigningSeed != null

    override fun checkTrustFromPrivateKeys(masterKeyPrivateKey: String?, uskKeyPrivateKey: String?, sskPrivateKey: String?): UserTrustResult {
        // My public keys must first come from a keys query, so before that,
        // CrossSigningNotConfigured is returned.
        val mine = getMyCrossSigningKeys() ?: return UserTrustResult.CrossSigningNotConfigured(session.myUserId)
        // A private key is the one of a public key when what it signs verifies with that public key.
        fun seed(private: String?, public: String?) = private?.let { java.util.Base64.getDecoder().decode(it) }?.takeIf {
            // Signs an empty object with the candidate seed and verifies it with the public key. A
            // missing private or public key gives null.
            public != null && CanonicalJson.isSignedBy(CanonicalJson.sign(emptyMap(), session.myUserId, public, it), session.myUserId, public)
        }
        val userSigning = seed(uskKeyPrivateKey, mine.userSigningKey)
        val selfSigning = seed(sskPrivateKey, mine.selfSigningKey)
        // The master private key is required and must match. The user-signing and self-signing
        // keys are optional, but if given they must match. The master seed is not kept.
        if (seed(masterKeyPrivateKey, mine.masterKey) == null || (uskKeyPrivateKey != null && userSigning == null)
                || (sskPrivateKey != null && selfSigning == null)) return UserTrustResult.KeysNotTrusted(mine)
        userSigningSeed = userSigning
        selfSigningSeed = selfSigning
        // Trust is set only in memory. The next keys query that covers me recomputes it from the
        // device signature and may replace it.
        val trusted = Optional.from(mine.copy(trusted = true))
        crossSigningInfo[session.myUserId] = trusted
        crossSigning[session.myUserId]?.postValue(trusted)
        return UserTrustResult.Success
    }

    override fun trustDevice(deviceId: String, callback: MatrixCallback<Unit>) {
        session.taskExecutor.execute(callback) {
            // Needs both the published self-signing public key and its private seed.
            val publicKey = getMyCrossSigningKeys()?.selfSigningKey
            val seed = selfSigningSeed
            check(publicKey != null && seed != null) { "No self-signing key on this device" }
            @Suppress("UNCHECKED_CAST")
            val device = (queryKeys(listOf(session.myUserId))["device_keys"] as? Map<String, Map<String, Map<String, Any?>>>)
                    ?.get(session.myUserId)?.get(deviceId) ?: throw IllegalArgumentException("Unknown device $deviceId")
            // Uploads the signed device object, keyed by my user id and then the device id, and
            // then marks the device as verified locally.
            http.post(http.client("/keys/signatures/upload"), mapOf(session.myUserId to mapOf(deviceId to CanonicalJson.sign(device, session.myUserId, publicKey, seed))))
            setDeviceVerification(DeviceTrustLevel(crossSigningVerified = true, locallyVerified = true), session.myUserId, deviceId)
        }
    }

    override fun getLiveCrossSigningKeys(userId: String): LiveData<Optional<CrossSigningInfo>> =
            crossSigning.getOrPut(userId) { MutableLiveData(crossSigningInfo[userId] ?: Optional.empty()) }

    override fun getMyCrossSigningKeys(): CrossSigningInfo? = crossSigningInfo[session.myUserId]?.getOrNull()

    override fun checkUserTrust(otherUserId: String): UserTrustResult {
        // A user never queried, or with no master key, counts as not configured.
        val info = crossSigningInfo[otherUserId]?.getOrNull() ?: return UserTrustResult.CrossSigningNotConfigured(otherUserId)
        return if (info.isTrusted()) UserTrustResult.Success else UserTrustResult.KeysNotTrusted(info)
    }

    /** Queries again the keys of me (first sync) and of the users followed whose keys the sync says changed. */
    private fun refreshCrossSigning(changed: List<String>) {
        // Takes the watched users plus me, keeping those the sync listed as changed or never
        // queried. For example, a changed list of only @c:x, who is not watched, leaves nothing to
        // query once all watched users are cached.
        val stale = (crossSigning.keys + session.myUserId).filter { it in changed || !crossSigningInfo.containsKey(it) }
        if (stale.isEmpty()) return
        updateCrossSigning(stale, queryKeys(stale))
    }

    /** Reads the cross-signing keys of these users from a keys query reply (mine first: the others' trust rests on it). */
    private fun updateCrossSigning(userIds: List<String>, reply: Map<String, Any?>) {
        // Sorting by it != myUserId puts me first, since false sorts before true. My trust is
        // therefore stored before the others are checked against it.
        userIds.sortedBy { it != session.myUserId }.forEach { userId ->
            val info = Optional.from(crossSigningInfo(userId, reply))
            crossSigningInfo[userId] = info
            // getOrPut also creates LiveData for users queried only through downloadKeys, which
            // adds them to the watched set.
            crossSigning.getOrPut(userId) { MutableLiveData(info) }.postValue(info)
        }
    }

    /**
     * A user's cross-signing keys: the self-signing and user-signing keys count only with a valid signature of the
     * master key. My identity is trusted when its self-signing key has signed this device (its holder verified this
     * device); another user's when my trusted identity's user-signing key has signed their master key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun crossSigningInfo(userId: String, reply: Map<String, Any?>): CrossSigningInfo? {
        // keyOf reads reply[kind][userId], and publicKey takes the first ed25519: entry of that
        // object's keys.
        fun keyOf(kind: String) = (reply[kind] as? Map<String, Any?>)?.get(userId) as? Map<String, Any?>
        fun publicKey(key: Map<String, Any?>?) = (key?.get("keys") as? Map<String, Any?>)?.entries
                ?.firstOrNull { it.key.startsWith("ed25519:") }?.value as? String
        val master = keyOf("master_keys")
        // Without a master key, the user has no cross-signing identity and is stored as empty.
        val masterKey = publicKey(master) ?: return null
        // Self-signing and user-signing keys are ignored unless the master key has signed them.
        val signedByMaster = { kind: String -> keyOf(kind)?.takeIf { CanonicalJson.isSignedBy(it, userId, masterKey) } }
        val selfSigning = signedByMaster("self_signing_keys")
        val userSigning = signedByMaster("user_signing_keys")
        val trusted = if (userId == session.myUserId) {
            // My identity counts as trusted only when this device's keys in the same reply carry a
            // signature from my self-signing key.
            val myDevice = ((reply["device_keys"] as? Map<String, Any?>)?.get(userId) as? Map<String, Any?>)?.get(deviceId()) as? Map<String, Any?>
            val selfSigningKey = publicKey(selfSigning)
            myDevice != null && selfSigningKey != null && CanonicalJson.isSignedBy(myDevice, userId, selfSigningKey)
        } else {
            val mine = getMyCrossSigningKeys()
            // master cannot be null here because masterKey was read from it. My own identity must
            // already be trusted and hold a user-signing key.
            mine != null && mine.isTrusted() && mine.userSigningKey != null && CanonicalJson.isSignedBy(master!!, session.myUserId, mine.userSigningKey)
        }
        return CrossSigningInfo(userId, masterKey, publicKey(selfSigning), publicKey(userSigning), trusted)
    }

    companion object {
        private const val KEY_BACKUP_VERSION = "version"
        private const val KEY_BACKUP_PUBLIC_KEY = "public_key"
        /**
         * The PBKDF2 iteration count for password-derived backup keys, which is also stored in
         * auth_data.
         */
        private const val BACKUP_KEY_ITERATIONS = 500000
    }
}
