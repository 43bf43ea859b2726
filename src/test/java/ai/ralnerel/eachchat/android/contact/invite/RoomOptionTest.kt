/*
 * Uses the same fixture as the invite list test: alice syncing, bob logged in during the test and
 * sending two invitations. Instead of opening a popup, it builds RoomOptionClickListener directly
 * from the screen, a copy of the view model's invitedRooms and one entry, then clicks item 0. For
 * the joined Trip this starts an activity that carries its room id, and for the pending Dinner it
 * declines the invitation. State is read from the view model rather than from views.
 */
package ai.ralnerel.eachchat.android.contact.invite

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppGlobals
import app.sync.await
import app.sync.configureAndStart
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer
import a.a.a.a.d.roominvite.RoomOptionClickListener
import org.junit.Assert.assertEquals

/** An invitation's menu (RoomOptionClickListener): its first item opens a joined room, or declines a pending invite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomOptionTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = HomeServer.start(0)
    private val sessions = mutableListOf<Session>()

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        sessions += signIn(app, server, "alice").also { it.configureAndStart(app) }
        AppGlobals.appContext = app
    }

    @After
    fun tearDown() {
        sessions.forEach { it.stopSync() }
        stopRouter(app)
        server.stop()
    }

    @Test
    fun firstItemOpensAJoinedRoomAndDeclinesAPendingOne() {
        val alice = sessions[0]
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        val bob = await<Session> { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        sessions += bob
        val invite = { name: String ->
            await<String> { bob.createRoom(CreateRoomParams().apply { this.name = name; invitedUserIds += "@alice:localhost" }, it) }
        }
        val trip = invite("Trip")
        val dinner = invite("Dinner")
        val screen = Robolectric.buildActivity(GroupInviteActivity::class.java).setup().get()
        // Finds an entry in the view model's list by room id, and is null until that list has
        // loaded it.
        val display = { roomId: String -> screen.viewModel.invitedRooms.firstOrNull { it.roomId == roomId } }
        waitUntil("both invitations") { display(trip) != null && display(dinner) != null }
        // Accepted through the view model, bypassing the row button; the wait then checks the
        // entry's isJoined flag.
        screen.viewModel.acceptInvite(trip)
        waitUntil("Trip joined") { display(trip)?.isJoined == true }

        // The entry is looked up again on each call, so Trip's reflects its joined state; the list
        // is passed as a new ArrayList copy.
        val menu = { roomId: String -> RoomOptionClickListener(screen, ArrayList(screen.viewModel.invitedRooms), display(roomId)!!) }
        // Item position 0; the decor view serves as the clicked view.
        menu(trip).onItemClick(screen.window.decorView, 0)
        // The started intent must carry Trip's id under key_room_id.
        assertEquals(trip, nextStarted(app).getStringExtra("key_room_id"))
        menu(dinner).onItemClick(screen.window.decorView, 0)
        // The decline is confirmed in alice's session, where Dinner must no longer be an
        // invitation.
        waitUntil("Dinner declined") { alice.getRoom(dinner)?.roomSummary()?.membership != Membership.INVITE }
    }
}
