/*
 * Signs a user in against a stub homeserver, starts her session, and calls
 * RoomServiceImpl.startDirectChat twice for the same user through await, which turns its callback
 * into a returned value. The first room ID is polled until its summary shows a joined direct room
 * whose only other member is Carol. The second call must return that same ID and leave exactly one
 * joined room.
 */
package app.attachment

import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import app.sync.await
import app.sync.configureAndStart
import app.sync.waitUntil
import org.matrix.android.sdk.api.session.room.model.Membership
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/** The room service (/room/service) starts a direct chat with Carol once, and reuses that room the next time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomServiceImplTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = HomeServer.start(0)

    @After
    fun tearDown() {
        stopRouter(app)
        server.stop()
    }

    @Test
    fun directChatIsCreatedOnceThenReused() {
        startRouter(app)
        val alice = signIn(app, server, "alice")
        alice.configureAndStart(app)
        // init(app) runs right after construction, before any startDirectChat call.
        val service = RoomServiceImpl().apply { init(app) }
        val roomId = await<String> { service.startDirectChat("@carol:localhost", false, it) }
        // The condition stays false while the room or its summary is still null, so the wait
        // covers the delay between getting the ID and the summary appearing.
        waitUntil("the direct room with Carol") {
            alice.getRoom(roomId)?.roomSummary()?.let { it.isDirect && it.membership == Membership.JOIN && it.otherMemberIds == listOf("@carol:localhost") } == true
        }
        // Reuse is checked two ways, since a second room with Carol would change the returned ID
        // or raise the joined count above one.
        assertEquals(roomId, await<String> { service.startDirectChat("@carol:localhost", false, it) })
        assertTrue(alice.getRoomSummaries(org.matrix.android.sdk.api.session.room.roomSummaryQueryParams { memberships = listOf(Membership.JOIN) }).size == 1)
        // Ends the session's sync before tearDown stops the server.
        alice.stopSync()
    }
}
