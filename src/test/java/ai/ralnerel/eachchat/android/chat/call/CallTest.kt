package ai.ralnerel.eachchat.android.chat.call

import ai.ralnerel.eachchat.android.chat.call.view.CallButtomControlsView
import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import ai.ralnerel.eachchat.android.contacts.shownTexts
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.Manifest
import android.app.Application
import android.content.Intent
import android.provider.Settings
import app.attachment.ViewIds
import app.call.state.MuteClickListener
import start.StartProgram
import org.robolectric.shadows.ShadowSettings
import org.junit.Assert.assertEquals
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import app.resources.AppGlobals
import app.store.StoreManager
import app.sync.await
import app.sync.configureAndStart
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.matrix.android.sdk.internal.session.room.DefaultRoom
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * Alice calls bob from his contact card: the call screen rings, bob's /sync brings the invite, and her hang-up
 * ends the call on both sides; her mute tap mutes her microphone; bob's /sync brings a call's invite before its
 * candidates, and her call reaches him in an encrypted room too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer
    private lateinit var bob: Session

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        // The call manager starts its screen on AppGlobals' context, the one Application of a device's process; in
        // this JVM that is the first test's Application unless this test's one takes its place.
        AppGlobals.appContext = app
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
    }

    @After
    fun tearDown() {
        bob.stopSync()
        stopRouter(app)
        StoreManager.closeDatabases()
        stopGms(gms)
        homeserver.stop()
    }

    @Test
    @Config(shadows = [StartProgram.RunningServices::class])
    fun callToBobRingsAndHangsUp() {
        directRoomWithBob()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = Intent(app, ContactInfoActivity::class.java).putExtra("matrixId", "@bob:localhost")
        val card = Robolectric.buildActivity(ContactInfoActivity::class.java, intent).setup().get()
        val button = card.findViewById<View>(R.id.btn_voice_video_call)!!
        waitUntil("the call button") { button.visibility == View.VISIBLE }
        button.performClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, card.getString(R.string.title_voice_call))

        val screen = Robolectric.buildActivity(CallActivity::class.java, nextStarted(app)).setup().get()
        waitUntil("the ringing screen") { card.getString(R.string.call_ring) in shownTexts(screen.window.decorView) }
        val callId = WebRtcPeerConnectionManager.get().currentCall!!.mxCall.callId
        waitUntil("the invite in bob's sync") { bob.callSignalingService().getCallWithId(callId) != null }

        // Minimising asks for the overlay permission (the system's screen); once it is allowed, the floating window shows.
        screen.findViewById<View>(ViewIds.iv_full_screen_cancel)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_pos)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        screen.findViewById<View>(ViewIds.iv_full_screen_cancel)!!.performClick()
        waitUntil("the floating window") { screen.getFloatService()?.rootView?.isAttachedToWindow == true }

        click(screen.window.decorView, card.getString(R.string.voice_video_hang_up))
        waitUntil("the hang-up in bob's sync") { bob.callSignalingService().getCallWithId(callId) == null }
        assertTrue(screen.isFinishing)
    }

    /** A tap on mute in her call mutes her microphone, and a second tap turns it back on; so does her bar's mute button. */
    @Test
    @Config(shadows = [StartProgram.RunningServices::class])
    fun muteTapMutesTheMicrophone() {
        val roomId = directRoomWithBob()
        val manager = WebRtcPeerConnectionManager.get()
        manager.startOutgoingCall(roomId, "@bob:localhost", false)
        val screen = Robolectric.buildActivity(CallActivity::class.java, nextStarted(app)).setup().get()
        waitUntil("the ringing screen") { app.getString(R.string.call_ring) in shownTexts(screen.window.decorView) }

        val mute = MuteClickListener(screen)
        mute.onClick(null)
        assertTrue(manager.isMuted)
        assertTrue(screen.viewModel.callState!!.isMicMuted)
        mute.onClick(null)
        assertFalse(manager.isMuted)
        // The mute button of her voice call's bar, not the speaker button beside it
        screen.findViewById<CallButtomControlsView>(R.id.callControls)!!.mute.getChildAt(0).performClick()
        assertTrue(manager.isMuted)
        manager.hangUp()
    }

    /** Bob's /sync brings each call's invite before its candidates (tried eight times: sends out of order pass at times). */
    @Test
    @Config(shadows = [StartProgram.RunningServices::class])
    fun bobsSyncHasEachInviteBeforeItsCandidates() {
        val roomId = directRoomWithBob()
        val manager = WebRtcPeerConnectionManager.get()
        repeat(8) {
            manager.startOutgoingCall(roomId, "@bob:localhost", false)
            val callId = manager.currentCall!!.mxCall.callId
            val signals = { (bob.getRoom(roomId) as DefaultRoom).timelineEvents().filter { it.getClearContent()?.get("call_id") == callId } }
            waitUntil("the call in bob's sync") { signals().size == 2 }
            assertEquals(listOf("m.call.invite", "m.call.candidates"), signals().map { it.getClearType() })
            manager.hangUp()
        }
    }

    /** Her call in their encrypted room reaches bob's /sync encrypted, and it rings for him there too. */
    @Test
    @Config(shadows = [StartProgram.RunningServices::class])
    fun bobHearsHerCallInAnEncryptedRoom() {
        val roomId = directRoomWithBob(encrypted = true)
        val manager = WebRtcPeerConnectionManager.get()
        manager.startOutgoingCall(roomId, "@bob:localhost", false)
        val callId = manager.currentCall!!.mxCall.callId
        waitUntil("the invite in bob's sync") { bob.callSignalingService().getCallWithId(callId) != null }
        assertTrue((bob.getRoom(roomId) as DefaultRoom).timelineEvents().first { it.getClearContent()?.get("call_id") == callId }.isEncrypted())
        manager.hangUp()
    }

    /** Alice, signed in and hearing calls, shares a direct room (encrypted if asked) with bob, who has joined it; its id. */
    private fun directRoomWithBob(encrypted: Boolean = false): String {
        val alice = signIn(app, homeserver, "alice")
        StoreManager.getInstance().openForUser(app, "@alice:localhost")
        WebRtcPeerConnectionManager.listenTo(alice)
        alice.configureAndStart(app)
        val roomId = await<String> { alice.createRoom(CreateRoomParams().apply { invitedUserIds += "@bob:localhost"; isDirect = true; if (encrypted) enableEncryption() }, it) }
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl()).build()
        bob = await { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        bob.configureAndStart(app)
        waitUntil("bob's invite") { bob.getRoom(roomId) != null }
        await<Unit> { bob.joinRoom(roomId, callback = it) }
        waitUntil("her room encrypted") { !encrypted || alice.getRoom(roomId)?.isEncrypted() == true }
        return roomId
    }

    /** Clicks the view showing this text, or the nearest view above it that takes clicks. */
    private fun click(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
