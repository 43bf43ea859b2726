package org.matrix.android.sdk.internal.crypto

import com.squareup.moshi.Types
import org.matrix.android.sdk.internal.crypto.keysbackup.BackupCrypto
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.olm.OlmInboundGroupSession
import org.matrix.olm.OlmOutboundGroupSession
import java.io.File
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * The Megolm room keys of one device: the outbound session of each encrypted room it sends in, and the inbound
 * sessions by room and session id (its own, imported ones, restored ones). Inbound keys are kept in a file.
 */
class RoomKeyStore(private val file: File) {

    class InboundKey(val data: MegolmSessionData, val session: OlmInboundGroupSession)

    private val outbound = ConcurrentHashMap<String, OlmOutboundGroupSession>()
    private val inbound = ConcurrentHashMap<Pair<String, String>, InboundKey>()
    private val listAdapter = MoshiProvider.providesMoshi()
            .adapter<List<MegolmSessionData>>(Types.newParameterizedType(List::class.java, MegolmSessionData::class.java))

    /** The private half of this device's curve25519 identity key (to-device messages to it are encrypted to the public half). */
    val identityPrivateKey: ByteArray

    /** The public curve25519 identity key that names this device as the sender of its room keys. */
    val deviceKey: String

    init {
        val saved = file.takeIf { it.exists() }?.readLines().orEmpty()
        identityPrivateKey = saved.firstOrNull()?.takeIf { it.isNotBlank() }?.let { Base64.getDecoder().decode(it) }
                ?: BackupCrypto.newKeyPair().first
        deviceKey = BackupCrypto.encodePublicKey(BackupCrypto.publicKeyOf(identityPrivateKey))
        saved.getOrNull(1)?.let { listAdapter.fromJson(it) }.orEmpty().forEach { add(it, save = false) }
        if (saved.isEmpty()) save()
    }

    /** The session this device encrypts with in the room; a new one also becomes a key of the room. */
    @Synchronized
    fun outboundSession(roomId: String): OlmOutboundGroupSession = outbound.getOrPut(roomId) {
        OlmOutboundGroupSession().also {
            add(MegolmSessionData(roomId = roomId, senderKey = deviceKey, sessionId = it.sessionIdentifier(),
                    sessionKey = it.sessionKey(), forwardingCurve25519KeyChain = emptyList()))
        }
    }

    fun get(roomId: String, sessionId: String): InboundKey? = inbound[roomId to sessionId]

    fun all(): List<InboundKey> = inbound.values.toList()

    /**
     * Keeps a key unless a key of the same session that opens more (an earlier first index) is kept already.
     * False when the key was not taken.
     */
    @Synchronized
    fun add(data: MegolmSessionData, save: Boolean = true): Boolean {
        val roomId = data.roomId ?: return false
        val sessionKey = data.sessionKey ?: return false
        if (data.algorithm != MXCRYPTO_ALGORITHM_MEGOLM) return false
        val session = runCatching { OlmInboundGroupSession.importSession(sessionKey) }.getOrNull() ?: return false
        if (data.sessionId != null && data.sessionId != session.sessionIdentifier()) return false
        val id = roomId to session.sessionIdentifier()
        val known = inbound[id]
        if (known != null && known.session.firstKnownIndex() <= session.firstKnownIndex()) return false
        inbound[id] = InboundKey(data.copy(sessionId = session.sessionIdentifier()), session)
        if (save) save()
        return true
    }

    /** The keys as a key file or a backup carries them (each from its first known index). */
    fun export(): List<MegolmSessionData> = all().map { key ->
        key.data.copy(sessionKey = key.session.export(key.session.firstKnownIndex()))
    }

    private fun save() {
        file.parentFile?.mkdirs()
        file.writeText(Base64.getEncoder().encodeToString(identityPrivateKey) + "\n" + listAdapter.toJson(export()))
    }
}
