package app.sync

import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.service.BackupService
import android.app.Application
import android.content.Context
import android.os.Looper
import app.crypto.keyshare.SessionManager
import app.router.ARouterServices
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.timeline.Timeline
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.room.timeline.TimelineSettings
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * Alice logs in through the program's SessionManager and syncs through SyncHelper; she creates a room and invites
 * Bob, whose own session joins it; her message reaches Bob's timeline through his /sync.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionSyncTest {

    private lateinit var server: HomeServer
    private val sessions = mutableListOf<Session>()

    @Before
    fun setUp() {
        server = HomeServer.start(0)
    }

    @After
    fun tearDown() {
        sessions.forEach { it.stopSync() }
        server.stop()
    }

    @Test
    fun messageOfAliceArrivesInBobsTimeline() {
        val app = RuntimeEnvironment.getApplication()
        RecordingBackupService.route(app)
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()

        val manager = SessionManager.getOrCreate(app)
        val alice = await<Session> { manager.clientConfig.directAuthentication(config, "alice", "password", "test", it) }
        manager.startSession(alice)
        alice.configureAndStart(app)
        sessions += alice
        assertEquals("@alice:localhost", SessionManager.getSessionId())
        assertEquals(1, RecordingBackupService.started)

        val current = manager.getCurrentSession()!!
        val roomId = await<String> { current.createRoom(CreateRoomParams().apply { name = "Sync test" }, it) }
        await<Unit> { current.getRoom(roomId)!!.invite("@bob:localhost", callback = it) }

        val bob = await<Session> { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        bob.configureAndStart(app)
        sessions += bob
        waitUntil("Bob's sync shows the invite") { bob.getRoom(roomId) != null }
        await<Unit> { bob.joinRoom(roomId, callback = it) }

        val timeline = bob.getRoom(roomId)!!.createTimeline(null, TimelineSettings(initialSize = 30))
        var latest = emptyList<TimelineEvent>()
        timeline.addListener(object : Timeline.Listener {
            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                latest = snapshot
            }
            override fun onTimelineFailure(throwable: Throwable) = Unit
            override fun onNewTimelineEvents(eventIds: List<String>) = Unit
        })
        timeline.start()

        current.getRoom(roomId)!!.sendTextMessage("Hello Bob")
        waitUntil("the message in Bob's timeline") {
            latest.any { it.root.senderId == "@alice:localhost" && it.root.content?.get("body") == "Hello Bob" }
        }
        timeline.dispose()
    }
}

/** Stands in for the program's key-backup provider (BackupServiceImpl waits in src/pending): counts the starts. */
class RecordingBackupService : BackupService {
    override fun init(context: Context?) = Unit

    override fun startBackup() {
        started++
    }

    override fun scheduleBackup() = Unit

    companion object {
        var started = 0

        /**
         * Starts the program's router (ARouterServices, as the application does) for this test's application, with
         * this provider at the key-backup route that SessionManager starts. A router that an earlier test started keeps
         * that test's application: it is destroyed first.
         */
        fun route(app: Application) {
            ARouter.openDebug()
            runCatching { ARouter.getInstance().destroy() }
            ARouterServices.init(app)
            ARouter.getInstance().addRouteGroup { atlas ->
                atlas["/matrix/backup/service"] = RouteMeta.build(RouteType.PROVIDER, RecordingBackupService::class.java,
                        "/matrix/backup/service", "matrix", -1, Int.MIN_VALUE)
            }
        }
    }
}

/** Runs the call and idles the main looper (where the SDK answers) until its callback comes. */
fun <T> await(call: (MatrixCallback<T>) -> Unit): T {
    var result: Result<T>? = null
    call(object : MatrixCallback<T> {
        override fun onSuccess(data: T) {
            result = Result.success(data)
        }

        override fun onFailure(failure: Throwable) {
            result = Result.failure(failure)
        }
    })
    waitUntil("the callback") { result != null }
    return result!!.getOrThrow()
}

fun waitUntil(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The id of the room's latest event, once the server has taken it, if that event's body is [body]. */
fun sentEventId(room: Room, body: String): String? =
    room.roomSummary()?.latestEvent?.root?.takeIf { it.content?.get("body") == body && it.sendState.isSent() }?.eventId

/** Starts the GMS stand-in on a free loopback port and points the eachchat.gms.url setting and NetWorkManager at it. */
fun startGms(homeserverUrl: String): GmsServer {
    val gms = GmsServer.start(0, homeserverUrl)
    System.setProperty(NetConstant.GMS_PROPERTY, gms.url())
    NetWorkManager.getInstance().update()
    return gms
}

fun stopGms(gms: GmsServer) {
    System.clearProperty(NetConstant.GMS_PROPERTY)
    NetWorkManager.getInstance().update()
    gms.stop()
}
