/*
 * Drives the create-group screen end to end against a homeserver started in the test. Alice signs
 * in and syncs, and the contacts store is reset to hold only Bob. The activity is launched with
 * Bob's id preselected, a name is typed and the title-bar action is tapped. The test then polls
 * Alice's local room summaries, and after that the room's state over HTTP using her access token.
 */
package ai.ralnerel.eachchat.android.chat.room.create

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.content.Intent
import app.contacts.dao.ContactsRepository
import app.sync.configureAndStart
import app.sync.waitUntil
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/** The create-group screen (/room/create) creates a room named as typed, with the picked member, on the homeserver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateGroupTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * tearDown stops.
     */
    private val server = HomeServer.start(0)

    @After
    fun tearDown() {
        stopRouter(app)
        server.stop()
    }

    @Test
    fun namedGroupIsCreatedOnTheHomeserver() {
        startRouter(app)
        val alice = signIn(app, server, "alice")
        alice.configureAndStart(app)
        // Clearing first keeps contacts left by another test out of the store, because the
        // member-list check below compares against an exact one-element list.
        ContactsRepository.getInstance().clear()
        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@bob:localhost", remarkName = "Bob"))

        val screen = Robolectric.buildActivity(CreateGroupActivity::class.java, Intent(app, CreateGroupActivity::class.java)
                .putStringArrayListExtra(CreateGroupActivity.EXTRA_SELECTED_IDS, arrayListOf("@bob:localhost"))).setup().get()
        // The adapter fills asynchronously, so it is polled. An extra or duplicated member makes
        // the comparison false.
        waitUntil("bob in the member list") { screen.memberAdapter.data.map { it.matrixId } == listOf("@bob:localhost") }
        screen.nameET.setText("Team")
        screen.binding.titleBar.rightView.getChildAt(0).performClick()

        // Creation finishes in the background and the summary reaches Alice's store only through
        // sync, so it is polled. Without the wait, first on the next line would throw.
        waitUntil("the room Team in Alice's store") { alice.getRoomSummaries(org.matrix.android.sdk.api.session.room.roomSummaryQueryParams { }).any { it.name == "Team" } }
        val roomId = alice.getRoomSummaries(org.matrix.android.sdk.api.session.room.roomSummaryQueryParams { }).first { it.name == "Team" }.roomId
        val http = MatrixHttpClient(server.baseUrl(), alice.sessionParams.credentials.accessToken)
        waitUntil("the name and bob's invite on the homeserver") {
            // runCatching turns a request that throws into false, so waitUntil keeps polling. Both
            // the name "Team" and Bob's membership "invite" must hold in the same pass.
            runCatching { http.get(http.client("/rooms/$roomId/state/m.room.name/"))["name"] == "Team" &&
                    http.get(http.client("/rooms/$roomId/state/m.room.member/@bob:localhost"))["membership"] == "invite" }.getOrDefault(false)
        }
        // Alice's sync is stopped here because tearDown stops only the router and the server.
        alice.stopSync()
    }
}
