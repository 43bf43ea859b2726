/*
 * Exercises the session crypto service against an in-process homeserver stub. Each test logs users
 * in through direct authentication, drives rooms through the session API, and polls with waitUntil
 * until sync reflects each step before asserting. Sessions that login opens are collected so that
 * tearDown can stop their sync before the server stops. The tests cover three things: key export
 * and import between two sessions, reading in an encrypted room, and a device's unknown flag after
 * its trust is set.
 */
package org.matrix.android.sdk.internal.session.crypto

import android.app.Application
import app.sync.await
import app.sync.waitUntil
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.matrix.android.sdk.api.session.room.timeline.Timeline
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.room.timeline.TimelineSettings
import org.matrix.android.sdk.internal.crypto.crosssigning.DeviceTrustLevel
import org.matrix.android.sdk.internal.crypto.model.CryptoDeviceInfo
import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult
import org.matrix.android.sdk.internal.crypto.model.MXUsersDevicesMap
import org.matrix.android.sdk.internal.session.room.DefaultRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer
import java.io.File

/**
 * Alice's message in an encrypted room reaches the server encrypted; the room keys that her session
 * exports to a key file open it in Bob's session once his imports the file with the right passphrase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultCryptoServiceTest {

    /**
     * Reassigned in setUp before every test, so each test talks to a server of its own.
     */
    private lateinit var server: HomeServer
    /**
     * Holds every session that login opened, in order, for tearDown.
     */
    private val sessions = mutableListOf<Session>()

    @Before
    fun setUp() {
        server = HomeServer.start(0)
    }

    @After
    fun tearDown() {
        // Sync stops on each session first, so none keeps polling a server that has gone away.
        sessions.forEach { it.stopSync() }
        server.stop()
    }

    private fun login(user: String): Session {
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        val app = RuntimeEnvironment.getApplication()
        // await turns the callback into a return value; every user logs in with the same password,
        // and the session is opened and syncing before the caller gets it.
        return await<Session> { DefaultAuthenticationService(app).directAuthentication(config, user, "password", "phone", it) }
                .also { it.open(); it.startSync(); sessions += it }
    }

    @Test
    fun roomKeysExportedByOneSessionOpenTheRoomInAnother() {
        val first = login("alice")
        val roomId = await<String> { first.createRoom(CreateRoomParams().apply { name = "Secret"; enableEncryption() }, it) }
        // Waits until sync reports the room encrypted, so that the message below goes out
        // encrypted.
        waitUntil("the encrypted room") { first.getRoom(roomId)?.isEncrypted() == true }
        first.getRoom(roomId)!!.sendTextMessage("the plan")
        // The sent state alone is not enough; the clear body check picks out this message among
        // the room's events.
        waitUntil("the message sent") {
            (first.getRoom(roomId) as DefaultRoom).timelineEvents().any { it.sendState.isSent() && it.getClearContent()?.get("body") == "the plan" }
        }

        val file = File(RuntimeEnvironment.getApplication().cacheDir, "messenger-key-test.txt")
        // The export runs after the message is sent, so the file can carry that message's room
        // key, under the passphrase "correct horse".
        file.writeBytes(await<ByteArray> { first.cryptoService().exportRoomKeys("correct horse", it) })

        await<Unit> { first.getRoom(roomId)!!.invite("@bob:localhost", callback = it) }
        val second = login("bob")
        waitUntil("the invite") { second.getRoom(roomId) != null }
        await<Unit> { second.joinRoom(roomId, callback = it) }
        // A non-null prevBatch in Bob's room data is taken as the sign that his join came through
        // sync, which gives the timeline a point to page back from.
        waitUntil("Bob's join from sync") { (second.getRoom(roomId) as DefaultRoom).roomData().prevBatch != null }
        // Bob reads the room as its screen does: a timeline, paged back to the message from before he joined.
        var latest = emptyList<TimelineEvent>()
        val timeline = second.getRoom(roomId)!!.createTimeline(null, TimelineSettings(initialSize = 30))
        timeline.addListener(object : Timeline.Listener {
            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                // Each update replaces the whole snapshot; secret reads whichever snapshot is
                // latest.
                latest = snapshot
            }
            override fun onTimelineFailure(throwable: Throwable) = Unit
            override fun onNewTimelineEvents(eventIds: List<String>) = Unit
        })
        timeline.start()
        timeline.paginate(Timeline.Direction.BACKWARDS, 30)
        // A lambda rather than a value, so each call looks at the newest snapshot.
        val secret = { latest.firstOrNull { it.root.type == EventType.ENCRYPTED }?.root }
        waitUntil("the encrypted message in Bob's timeline") { secret() != null }
        // Before any import Bob holds no key, so the event carries no decryption result.
        assertNull(secret()!!.mxDecryptionResult)

        // runCatching keeps the failed import from ending the test; a wrong passphrase has to fail
        // outright.
        val wrong = runCatching { await<ImportRoomKeysResult> { second.cryptoService().importRoomKeys(file.readBytes(), "wrong", null, it) } }
        assertTrue(wrong.isFailure)

        val result = await<ImportRoomKeysResult> { second.cryptoService().importRoomKeys(file.readBytes(), "correct horse", null, it) }
        // An export made after this one message is expected to give ImportRoomKeysResult(1, 1).
        assertEquals(ImportRoomKeysResult(1, 1), result)
        // Decryption follows the import asynchronously, so the test waits for the timeline to show
        // the clear body.
        waitUntil("the message opened in Bob's timeline") { secret()?.getClearContent()?.get("body") == "the plan" }
        timeline.dispose()
    }

    @Test
    fun membersReadWhatIsSentInAnEncryptedRoom() {
        val alice = login("alice")
        val bob = login("bob")
        // Bob is invited in the create request itself, with no separate invite call.
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { enableEncryption(); invitedUserIds += "@bob:localhost" }, it) }
        waitUntil("the invite") { bob.getRoom(roomId) != null }
        await<Unit> { bob.joinRoom(roomId, callback = it) }
        // Alice sends only once her own copy of the room state shows Bob's membership as join.
        waitUntil("Bob's join in Alice's room") {
            (alice.getRoom(roomId) as DefaultRoom?)?.roomData()?.stateEvent(EventType.STATE_ROOM_MEMBER, "@bob:localhost")?.content?.get("membership") == "join"
        }
        alice.getRoom(roomId)!!.sendTextMessage("hello Bob")
        // Both conditions must hold: the event Bob stores is encrypted, and its clear content
        // still opens to the text Alice sent.
        waitUntil("the message opened in Bob's room") {
            (bob.getRoom(roomId) as DefaultRoom).timelineEvents().map { bob.getRoom(roomId)!!.getTimeLineEvent(it.eventId ?: "")?.root }
                    .any { it?.isEncrypted() == true && it.getClearContent()?.get("body") == "hello Bob" }
        }
    }

    /** Another device of hers is unknown to this session until it gets a trust level here; the next keys query shows it known. */
    @Test
    fun deviceIsUnknownUntilItsTrustIsSet() {
        val phone = login("alice")
        // A second login as alice gives her a second device.
        val desktop = login("alice")
        val alice = phone.myUserId
        val desktopId = desktop.sessionParams.deviceId!!
        val crypto = phone.cryptoService()
        var devices = MXUsersDevicesMap<CryptoDeviceInfo>()
        // The key download is repeated with the same arguments until the desktop's device appears
        // in the result.
        waitUntil("the desktop's keys") {
            devices = await { crypto.downloadKeys(listOf(alice), true, it) }
            devices.getObject(alice, desktopId) != null
        }
        // A device this session has just seen starts out unknown.
        assertTrue(devices.getObject(alice, desktopId)!!.isUnknown)

        // Neither flag is set, yet storing any trust level is expected to clear unknown.
        crypto.setDeviceVerification(DeviceTrustLevel(crossSigningVerified = false, locallyVerified = false), alice, desktopId)
        // Fetched again so that the result reflects the stored trust level.
        devices = await { crypto.downloadKeys(listOf(alice), true, it) }
        assertFalse(devices.getObject(alice, desktopId)!!.isUnknown)
    }
}
