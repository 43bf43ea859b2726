/*
 * Drives the add-member flow end to end against a local homeserver and GMS server. setUp must run
 * in order: the GMS server needs the homeserver's URL, and alice's session is configured and
 * started only after sign-in. The test creates a room through alice's session and opens its
 * settings screen. It then builds the picker from the intent that the settings click started.
 * Success is judged only by the homeserver's own membership state for bob, not by anything the
 * screens show.
 */
package ai.ralnerel.eachchat.android.contact.select

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.attachment.SessionHolder
import app.contacts.dao.ContactsRepository
import app.sync.await
import app.sync.configureAndStart
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/** From room settings' add icon, bob is picked in the member picker and invited to the room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddMemberToGroupTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started when the instance is built; JUnit makes a new instance for each test, so each test
     * gets its own server, which tearDown stops.
     */
    private val server = HomeServer.start(0)
    private lateinit var gms: GmsServer
    private lateinit var alice: Session

    @Before
    fun setUp() {
        Utils.init(app)
        // The GMS server takes the homeserver's base URL, so it can only start once the server
        // above is running.
        gms = startGms(server.baseUrl())
        startRouter(app)
        // The returned session is used later to create the room and to supply the access token for
        // the direct membership check.
        alice = signIn(app, server, "alice")
        SessionHolder.initSession(gms.url())
        alice.configureAndStart(app)
        // Clearing first drops contacts that other tests left in the process-wide repository, so
        // bob, shown as "Bob", is the only row the picker can list.
        ContactsRepository.getInstance().clear()
        ContactsRepository.getInstance().insert(ContactsDisplayBean(matrixId = "@bob:localhost", remarkName = "Bob"))
    }

    @After
    fun tearDown() {
        // Alice's sync is stopped first, before the router and the servers it talks to go away.
        alice.stopSync()
        stopRouter(app)
        stopGms(gms)
        server.stop()
    }

    @Test
    fun pickedMemberIsInvited() {
        // await turns the callback-style createRoom into a blocking call: the callback is passed
        // as it, and the result is the new room id.
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "Project" }, it) }
        // The room reaches alice's local store asynchronously, and the settings screen looks it up
        // by id, so the test waits for its summary before building the screen.
        waitUntil("the room in Alice's store") { alice.getRoom(roomId)?.roomSummary()?.name == "Project" }
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java,
                Intent(app, RoomSettingActivity::class.java).putExtra("key_room_id", roomId)).setup().get()
        // editIcon is awaited until it is non-null, so the click below only runs once the screen
        // has set it.
        waitUntil("the add-member icon") { settings.editIcon != null }
        settings.editIcon!!.performClick()

        // Robolectric records the picker intent that the click started but does not launch it, so
        // the test builds the activity from that intent itself.
        val picker = Robolectric.buildActivity(SelectMemberActivity::class.java, nextStarted(app)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("bob in the picker") { shownTexts(list).contains("Bob") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { shownTexts(it).contains("Bob") }
                .findViewById<View>(R.id.check_view)!!.performClick()
        // A count of "1" shows the tap on bob's check view was taken before confirm is pressed.
        waitUntil("one picked") { picker.binding.personCountTv.text == "1" }
        picker.binding.confirmBtn.performClick()

        // A separate client with alice's token reads room state straight from the homeserver, so
        // the check does not depend on her local sync.
        val http = MatrixHttpClient(server.baseUrl(), alice.sessionParams.credentials.accessToken)
        waitUntil("bob invited") {
            // Until the invite exists the state request fails; runCatching turns that into null,
            // and polling continues until membership reads "invite".
            runCatching { http.get(http.client("/rooms/$roomId/state/m.room.member/@bob:localhost"))["membership"] }.getOrNull() == "invite"
        }
    }
}
