/*
 * These tests run Alice's RoomChatActivity under Robolectric against a local homeserver, with Bob
 * as a second SDK session whose synced timeline checks what Alice sent. setUp signs Alice in
 * through the program's login path and starts her sync. She then creates a room and invites Bob,
 * who joins only after his own sync shows the invite, so every test starts with both members in
 * one room. open builds the screen from an intent carrying the room id and an optional target
 * event. The helpers poll with waitUntil because sync, sending and list updates finish off the
 * test thread.
 */
package ai.ralnerel.eachchat.android.chat.room

import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity
import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberActivity
import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import ai.ralnerel.eachchat.android.YQLApplication
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.GridView
import app.preview.actions.PreviewImageLoader
import com.previewlibrary.ZoomMediaLoader
import android.widget.ImageView
import android.net.Uri
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import android.widget.TextView
import app.R
import app.chat.menu2.EventClickListener
import app.chat.menu2.MessageMenuItems
import app.chat.room.ChatPathCallback
import app.chat.room.ChatRoomAction
import app.attachment.ViewIds
import android.Manifest
import android.content.pm.PackageManager
import ai.ralnerel.eachchat.android.chat.call.CallActivity
import ai.ralnerel.eachchat.android.chat.call.WebRtcPeerConnectionManager
import app.resources.AppGlobals
import android.os.Looper
import android.view.MotionEvent
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowMediaPlayer
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.chat.room.RefreshListener
import app.chat.room.collectionEvents
import app.chat.room.sendMessageEvent
import app.collection.api2.CollectionRepository
import app.sync.await
import app.sync.configureAndStart
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService
import org.matrix.android.sdk.internal.session.room.DefaultRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer
import java.io.File
import android.os.Environment
import start.StartProgram

/**
 * Alice (signed in through the program) and Bob (his own session) share a room; Alice's RoomChatActivity and its
 * ChatModel read what Bob sent and send what Bob's /sync then holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomChatActivityTest {

    /**
     * Started fresh in setUp and stopped in tearDown;
     * withdrawsOwnMessageWithin120SecondsAndDeletesAFailedOne also stops it partway through so
     * that a send fails.
     */
    private lateinit var server: HomeServer
    /**
     * Started with the homeserver's base URL in setUp and stopped through stopGms in tearDown.
     */
    private lateinit var gms: GmsServer
    /**
     * The Robolectric application, used as the context for both sessions, the router, every intent
     * and the shadows that read started activities, toasts and popups.
     */
    private lateinit var app: Application
    private lateinit var alice: Session
    private lateinit var bob: Session
    /**
     * Created by Alice in setUp and joined by Bob before any test body runs; open and bobEvents
     * default to it.
     */
    private lateinit var roomId: String

    /**
     * The steps depend on one another in order: Alice must be syncing before she creates the room,
     * and Bob must see the invite before he can join it.
     */
    @Before
    fun setUp() {
        server = HomeServer.start(0)
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // Routing is started here and undone by stopRouter in tearDown, because the history search
        // test navigates by path through ARouter.
        startRouter(app)
        gms = startGms(server.baseUrl())
        alice = signIn(app, server, "alice")
        alice.configureAndStart(app)
        // await blocks until createRoom's callback delivers the new room's id.
        roomId = await { alice.createRoom(CreateRoomParams().apply { name = "With Bob" }, it) }
        // The invite needs only Bob's full user id on the server, so it can go out before Bob has
        // a session.
        await<Unit> { alice.getRoom(roomId)!!.invite("@bob:localhost", callback = it) }
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(server.baseUrl()).build()
        // Bob signs in through the SDK's own authentication service rather than the program's
        // signIn, so only Alice's session belongs to the program.
        bob = await { DefaultAuthenticationService(app).directAuthentication(config, "bob", "password", "test", it) }
        bob.configureAndStart(app)
        // joinRoom needs the room to be known to Bob's session, which happens only after his sync
        // delivers the invite, so the test polls until getRoom stops returning null.
        waitUntil("Bob's invite") { bob.getRoom(roomId) != null }
        // After this join, anything Alice sends lands in Bob's timeline, which bobEvents and
        // bobSees read.
        await<Unit> { bob.joinRoom(roomId, callback = it) }
    }

    /**
     * Both syncs stop before the servers they talk to are shut down.
     */
    @After
    fun tearDown() {
        bob.stopSync()
        alice.stopSync()
        stopGms(gms)
        stopRouter(app)
        server.stop()
    }

    /**
     * A null targetEventId opens the room at its live end, while an event id opens it around that
     * event. setup() runs the screen through create, start and resume. The controller is returned
     * so that keepsTheDraftSendsTypingAndReadReceipts can pause, stop and destroy the screen
     * later.
     */
    private fun open(targetEventId: String? = null, room: String = roomId): ActivityController<RoomChatActivity> =
            Robolectric.buildActivity(RoomChatActivity::class.java, Intent(app, RoomChatActivity::class.java)
                    .putExtra("key_room_id", room).putExtra("key_tagert_event_id", targetEventId)).setup()

    /** Bob sends each text through his session (the client API); their event ids. */
    private fun bobSent(vararg texts: String) = texts.map { text ->
        bob.getRoom(roomId)!!.sendTextMessage(text)
        // Each text is awaited before the next is sent, so the ids come back in the order the
        // texts were given. For example, bobSent of m1 to m25 gives m3's id at index 2.
        waitUntil("Bob's $text sent") { bobEvents().any { it.sendState.isSent() && it.content?.get("body") == text } }
        // last picks the newest event with this body, so a text sent twice yields the id of its
        // latest copy.
        bobEvents().last { it.content?.get("body") == text }.eventId!!
    }

    /**
     * The cast to DefaultRoom reaches the SDK room's timelineEvents and roomData, which the tests
     * use to read Bob's view of the room.
     */
    private fun bobEvents(): List<Event> = (bob.getRoom(roomId) as DefaultRoom).timelineEvents()

    /**
     * Only events whose send state is sent can match, so a local echo that is still pending never
     * satisfies the wait.
     */
    private fun bobSees(what: String, match: (Event) -> Boolean) = waitUntil(what) { bobEvents().any { it.sendState.isSent() && match(it) } }

    /** The input bar's send button (ChatPanel, RoomInputListener). */
    private fun send(activity: RoomChatActivity) = activity.findViewById<View>(R.id.btn_send)!!.performClick()

    /**
     * The timeline events behind the adapter's rows, in adapter order; their indices are the
     * positions passed to the layout manager.
     */
    private fun events(activity: RoomChatActivity) = activity.adapter.data.map { it.timelineEvent }

    /**
     * Each row's text is derived by the screen's own viewModel.getContentText, so comparisons use
     * the text the screen itself produces.
     */
    private fun rows(activity: RoomChatActivity) = events(activity).map { activity.viewModel.getContentText(it.root) }

    /** Long-presses the row of the event and taps the item of its message menu with that label. */
    private fun tapMenuItem(activity: RoomChatActivity, event: TimelineEvent, label: String) {
        // findViewByPosition only returns rows that are currently laid out, so the event's row
        // must be on screen for the long press that follows.
        val position = events(activity).indexOfFirst { it.eventId == event.eventId }
        activity.layoutManager.findViewByPosition(position)!!.findViewById<View>(R.id.text_layout)!!.performLongClick()
        // A depth-first search of the popup's view tree that returns the first TextView whose text
        // equals the label exactly.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == label) view
                else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // The popup window shown last is the message menu opened by the long press just above.
        find(Shadows.shadowOf(app).latestPopupWindow.contentView)!!.performClick()
    }

    /** Bob's "hi alice", answered by Alice through the message menu's item with that label: the room screen. */
    private fun answerBob(label: String, text: String): RoomChatActivity {
        bobSent("hi alice")
        val activity = open().get()
        waitUntil("Bob's message") { rows(activity).contains("hi alice") }
        // Choosing the menu item puts the input into reply or quote mode for Bob's message before
        // the answer is typed.
        tapMenuItem(activity, events(activity).first { activity.viewModel.getContentText(it.root) == "hi alice" }, label)
        activity.input.setText(text)
        send(activity)
        return activity
    }

    /**
     * The test sends 25 messages. The first page holds the newest ones at position 0, with at
     * least 20 rows but without m1. A refresh then loads the older page, and a jump to m3 opens a
     * page that does not reach m25.
     */
    @Test
    fun timelineShowsBobsMessagesOlderPagesAndJumpsToAnEvent() {
        val ids = bobSent(*(1..25).map { "m$it" }.toTypedArray())
        val activity = open().get()
        waitUntil("the latest page") { rows(activity).contains("m25") && rows(activity).size >= 20 }
        val first = activity.layoutManager.findViewByPosition(0)
        // Position 0 showing m25 means the list puts the newest message first.
        assertEquals("m25", first?.findViewById<TextView>(R.id.text_msg)?.text?.toString())
        assertTrue(!rows(activity).contains("m1"))

        // Calling the listener directly does what a pull to refresh does: it asks for the page
        // before the oldest loaded event.
        RefreshListener(activity).onRefresh()
        waitUntil("the older page") { rows(activity).contains("m1") }

        // ids[2] is m3's event id, passed as the target event extra.
        val jump = open(ids[2]).get()
        waitUntil("the event jumped to") { rows(jump).contains("m3") }
        assertTrue(!rows(jump).contains("m25"))
    }

    /** Sent in a room opened at an older event, the message shows with the newer ones (the live end again). */
    @Test
    fun messageSentAfterAJumpShowsWithTheNewerOnes() {
        val ids = bobSent("m1", "m2", "m3", "m4", "m5")
        // The screen opens at m2, and the test then checks that sending brings back the live end,
        // so that m5 appears alongside the new message.
        val activity = open(ids[1]).get()
        waitUntil("the event jumped to") { rows(activity).contains("m2") }
        activity.input.setText("after the jump")
        send(activity)
        waitUntil("the sent and the newer messages") { rows(activity).containsAll(listOf("after the jump", "m5")) }
    }

    /** From the user's side: a hit of the room's history search (/room/search/history) opens the room at its event. */
    @Test
    fun historySearchHitOpensTheRoomAtTheEvent() {
        bobSent(*(1..25).map { "m$it" }.toTypedArray())
        // This navigation records an intent, and Robolectric builds SearchHistoryActivity from it
        // using the intent returned by nextStarted.
        ARouter.getInstance().build("/room/search/history").withString("key_room_id", roomId).navigation()
        val search = Robolectric.buildActivity(SearchHistoryActivity::class.java, nextStarted(app)).setup().get()
        // Typing into the search bar starts the query; the wait lasts until the first hit's row is
        // laid out.
        search.binding.searchTitleBar.etSearch.setText("m3")
        waitUntil("the hit shown") { search.binding.recyclerView.layoutManager?.findViewByPosition(0) != null }
        // Clicking the hit starts RoomChatActivity, which the next line builds from the started
        // intent so that it opens at m3 rather than the live end.
        search.binding.recyclerView.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.root)!!.performClick()
        val room = Robolectric.buildActivity(RoomChatActivity::class.java, nextStarted(app)).setup().get()
        waitUntil("the event jumped to") { rows(room).contains("m3") }
        assertTrue(!rows(room).contains("m25"))
    }

    /**
     * The test sends an empty input, a plain text, a reply and a quote. The count at the end shows
     * that the empty send produced no message.
     */
    @Test
    fun sendsTextReplyAndQuoteAndNotAnEmptyMessage() {
        bobSent("hi alice")
        val activity = open().get()
        waitUntil("Bob's message") { rows(activity).contains("hi alice") }
        val bobs = events(activity).first { activity.viewModel.getContentText(it.root) == "hi alice" }

        // Sending with an empty input must put nothing on the wire; the final count of exactly
        // three depends on it.
        activity.input.setText("")
        send(activity)
        activity.input.setText("hello bob")
        send(activity)
        bobSees("the text") { it.content?.get("body") == "hello bob" }

        tapMenuItem(activity, bobs, MessageMenuItems.replyLabel)
        activity.input.setText("a reply")
        send(activity)
        // A reply is recognised by an m.in_reply_to entry inside the content's m.relates_to.
        bobSees("the reply") { (it.content?.get("m.relates_to") as? Map<*, *>)?.get("m.in_reply_to") != null }

        tapMenuItem(activity, bobs, MessageMenuItems.quoteLabel)
        activity.input.setText("a quote")
        send(activity)
        // A quote is recognised by the HTML format together with a quote_event whose event_id is
        // Bob's message.
        bobSees("the quote") {
            it.content?.get("format") == "org.matrix.custom.html" && (it.content?.get("quote_event") as? Map<*, *>)?.get("event_id") == bobs.eventId
        }
        // Three messages from Alice are expected: the text, the reply and the quote. A fourth
        // would mean the empty send went out.
        assertEquals(3, bobEvents().count { it.senderId == "@alice:localhost" && it.type == "m.room.message" })
    }

    /** The reply's row shows Bob's message in its reply view and the answer alone as its text. */
    @Test
    fun replyRowShowsTheMessageRepliedTo() {
        val activity = answerBob(MessageMenuItems.replyLabel, "a reply")
        lateinit var row: View
        waitUntil("the reply view shown") {
            // While no sent reply exists yet, indexOfFirst returns -1 and findViewByPosition gives
            // no view, so the poll keeps going.
            val position = events(activity).indexOfFirst { it.root.content?.get("m.relates_to") != null && it.root.sendState.isSent() }
            activity.layoutManager.findViewByPosition(position)?.takeIf { it.findViewById<View>(R.id.layout_reply)!!.isShown }?.also { row = it } != null
        }
        // The reply view shows the replied-to message prefixed with the sender's display name and
        // a colon.
        assertEquals("Bob: hi alice", row.findViewById<TextView>(R.id.text_reply)!!.text.toString())
        assertEquals("a reply", row.findViewById<TextView>(R.id.text_msg)!!.text.toString())
    }

    /** A typed '@' opens the member picker (/room/chat/mention); Bob picked there goes into the input as a
     *  mention, which the homeserver gets as a matrix.to link of formatted_body. */
    @Test
    fun mentionsAMemberPickedAfterTypingAt() {
        val activity = open().get()
        activity.input.setText("hi ")
        // The '@' is appended as a separate edit after the text is set, so the screen sees it
        // typed rather than pasted along with the rest.
        activity.input.text.append("@")
        waitUntil("the member picker started") { Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val opened = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(MentionMemberActivity::class.java.name, opened.component!!.className)
        val picker = Robolectric.buildActivity(MentionMemberActivity::class.java, opened).setup().get()
        waitUntil("Bob listed") { picker.manager.findViewByPosition(picker.adapter.data.indexOfFirst { it.displayName == "Bob" }) != null }
        picker.manager.findViewByPosition(picker.adapter.data.indexOfFirst { it.displayName == "Bob" })!!.findViewById<View>(R.id.root)!!.performClick()
        // The picker's result intent is fed straight back to the room screen, as if the picker had
        // finished with RESULT_OK.
        Shadows.shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, Shadows.shadowOf(picker).resultIntent)
        // The mention is inserted as "@Bob" followed by a space, after the existing "hi ".
        assertEquals("hi @Bob ", activity.input.text.toString())
        activity.input.text.append("look")
        send(activity)
        // The plain body keeps "@Bob", while formatted_body turns the mention into a matrix.to
        // link to Bob's full user id.
        bobSees("the mention") {
            it.content?.get("body") == "hi @Bob look" && it.content?.get("formatted_body") == "hi <a href=\"https://matrix.to/#/@bob:localhost\">Bob</a> look"
        }
    }

    /** Tapping the quote in a quoting row opens the full-screen text (/chat/fullscreen/text) showing it. */
    @Test
    fun tappedQuoteOpensTheFullScreenText() {
        val activity = answerBob(MessageMenuItems.quoteLabel, "a quote")
        waitUntil("the quoting row") { events(activity).any { it.root.content?.get("quote_event") != null && it.root.sendState.isSent() } }
        val position = events(activity).indexOfFirst { it.root.content?.get("quote_event") != null }
        lateinit var quote: TextView
        waitUntil("the quote shown") {
            // The quote view can be present but blank before its text is filled in, so the wait
            // also requires non-blank text.
            activity.layoutManager.findViewByPosition(position)?.findViewById<TextView>(R.id.quote_msg)?.takeIf { it.text.isNotBlank() }?.also { quote = it } != null
        }
        quote.performClick()
        waitUntil("the full-screen text started") { Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val opened = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(FullScreenTextActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(FullScreenTextActivity::class.java, opened).setup().get()
        // The full-screen text must match exactly the quote shown in the row, and that quote must
        // contain Bob's message.
        assertEquals(quote.text.toString(), screen.binding.editView.text.toString())
        assertTrue(screen.binding.editView.text.contains("hi alice"))
    }

    @Test
    fun sendsAnImageFileAndVoiceUploadedToTheMediaRepository() {
        val activity = open().get()
        val image = File(app.cacheDir, "photo.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val file = File(app.cacheDir, "plan.pdf").apply { writeText("the plan") }
        val voice = File(app.cacheDir, "voice.amr").apply { writeBytes(ByteArray(512)) }
        // The width and height of 40 and 30 are passed explicitly, so the bytes written to the
        // file are never read as an image here.
        activity.viewModel.sendImage(activity, image.path, 40, 30)
        activity.viewModel.sendFile(activity, file.path)
        activity.viewModel.sendAudio(activity, voice.path, 3000)
        for (type in listOf("m.image", "m.file", "m.audio")) {
            bobSees(type) { it.content?.get("msgtype") == type && (it.content?.get("url") as String).startsWith("mxc://localhost/") }
        }

        // With the limit set to 1 MB, the 2 MiB file below exceeds it. The send must be refused
        // with the over-limit toast, and no event named big.bin may reach Bob.
        SPUtils.put("upload_file_limit_mb", 1L)
        val big = File(app.cacheDir, "big.bin").apply { writeBytes(ByteArray(2 * 1024 * 1024)) }
        activity.viewModel.sendFile(activity, big.path)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.file_is_over_limit) }
        assertTrue(bobEvents().none { it.content?.get("body") == "big.bin" })
    }

    /** The room's row taps (the tree's ChatItemClickListener): a text tapped twice opens it full screen. */
    @Test
    fun textTappedTwiceOpensTheFullScreenText() {
        bobSent("read me big")
        val activity = open().get()
        waitUntil("Bob's message") { rows(activity).contains("read me big") }
        val row = activity.layoutManager.findViewByPosition(rows(activity).indexOf("read me big"))!!.findViewById<View>(R.id.text_layout)!!
        row.performClick()
        // One tap alone starts no activity.
        assertTrue(Shadows.shadowOf(app).peekNextStartedActivity() == null)
        row.performClick()
        // The second tap on the same row opens the full-screen text.
        val screen = Robolectric.buildActivity(FullScreenTextActivity::class.java, nextStarted(app)).setup().get()
        assertTrue(screen.binding.editView.text.contains("read me big"))
    }

    /** A long press on Bob's avatar (the tree's ChatItemLongClickListener) mentions him at the input's cursor. */
    @Test
    fun longPressedAvatarMentionsItsSender() {
        bobSent("ping")
        val activity = open().get()
        waitUntil("Bob's message") { rows(activity).contains("ping") }
        activity.input.setText("hi ")
        // The cursor is placed at 3, right after "hi ", so the inserted mention lands there and
        // produces "hi @Bob ".
        activity.input.setSelection(3)
        activity.layoutManager.findViewByPosition(rows(activity).indexOf("ping"))!!.findViewById<View>(R.id.user_avatar)!!.performLongClick()
        assertEquals("hi @Bob ", activity.input.text.toString())
    }

    /** A muted room (the tree's MuteStateObserver and DisturbStateObserver) shows the disturb icon beside its title. */
    @Test
    fun mutedRoomShowsTheDisturbIconByItsTitle() {
        // The room is muted before the screen opens, so the title picks up the state when it is
        // first drawn.
        await<Unit> { alice.getRoom(roomId)!!.setRoomNotificationState(RoomNotificationState.MUTE, it) }
        val activity = open().get()
        // compoundDrawables[0] is the title text's left drawable, which is null while no disturb
        // icon is shown.
        waitUntil("the disturb icon") { activity.titleBar.centerText.compoundDrawables[0] != null }
    }

    /** Bob's image, tapped in Alice's room, opens PreviewImageActivity with the image downloaded from the media repository through the SDK. */
    @Test
    fun tappedImageOpensThePreviewWithTheDownloadedImage() = previewBobsImage { preview ->
        // Its save icon puts the image in the device's gallery.
        preview.findViewById<View>(R.id.iv_save_to_gallery)!!.performClick()
        // The save icon must produce the success toast and exactly one 40-pixel-wide image in the
        // gallery folder.
        savedToTheGallery()
    }

    /** The preview's long-press sheet saves the image and forwards its event (the forward screen opens with it). */
    @Test
    fun previewsLongPressSheetSavesAndForwardsTheImage() = previewBobsImage { preview ->
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The preview's first fragment shows Bob's image; its first ImageView is the view that
        // receives the touches.
        val image = findImage(preview.fragments[0].view!!)!!
        hold(image)
        // The same long-press sheet is opened twice: first for Save, then, after savedToTheGallery
        // resets the toasts, for Forward.
        pickSheetItem(R.string.save_to_local)
        savedToTheGallery()
        hold(image)
        pickSheetItem(R.string.forward)
        val forward = nextStarted(app)
        assertEquals(ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity::class.java.name, forward.component!!.className)
        // The forward screen gets a list holding only the previewed image's event id.
        assertEquals(listOf(preview.getCurrentBean()!!.eventId), forward.getStringArrayListExtra("kye_forward_event_ids"))
    }

    /** Bob's image, tapped in Alice's room: the preview it opens, once the image is downloaded (the gallery stand-in registered). */
    private fun previewBobsImage(check: (PreviewImageActivity) -> Unit) {
        // ImageIO writes a real 40 by 30 PNG, so the downloaded image can be decoded and its width
        // checked later.
        val image = File(app.cacheDir, "view.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        bob.getRoom(roomId)!!.sendMedia(ContentAttachmentData(size = image.length(), name = "view.png", queryUri = Uri.fromFile(image),
                mimeType = "image/png", width = 40, height = 30, type = ContentAttachmentData.Type.IMAGE), false, emptySet())
        ZoomMediaLoader.getInstance().init(PreviewImageLoader()) // as YQLApplication does; its loader finds the event through it
        // The provider is registered under the media authority, so images saved through MediaStore
        // go to it.
        Robolectric.setupContentProvider(StartProgram.MediaStore::class.java, "media")
        // The application is replaced for the duration of the preview and restored in the finally
        // block, whether or not the check passes.
        val before = YQLApplication.currentApplication.also { YQLApplication.currentApplication = app }
        try {
            val activity = open().get()
            var row: View? = null
            waitUntil("Bob's image row") {
                // Until Bob's image event reaches Alice's list, indexOfFirst returns -1, no row is
                // found and the poll repeats.
                val position = events(activity).indexOfFirst { it.root.content?.get("msgtype") == "m.image" }
                row = activity.layoutManager.findViewByPosition(position)?.findViewById(R.id.image_layout)
                row != null
            }
            row!!.performClick()
            val preview = Robolectric.buildActivity(PreviewImageActivity::class.java, nextStarted(app)).setup().get()
            // The preview counts as loaded only once its ImageView holds a drawable, meaning the
            // download has finished.
            waitUntil("the image downloaded") { preview.fragments[0].view?.let { findImage(it) }?.drawable != null }
            check(preview)
        } finally { YQLApplication.currentApplication = before }
    }

    /** The preview's answer to a save, and the image in the device's gallery (the MediaStore stand-in's Pictures/Each Chat). */
    private fun savedToTheGallery() {
        // Either answer ends the wait. The assertion after it then requires success, so a failed
        // save fails the test with the error text.
        val answers = listOf(R.string.save_to_gallery_success, R.string.save_to_gallery_error).map { app.getString(it) }
        waitUntil("the save answered") { ShadowToast.getTextOfLatestToast() in answers }
        assertEquals(answers[0], ShadowToast.getTextOfLatestToast())
        // single() requires exactly one file in the folder. Its width of 40 matches Bob's image,
        // and the file is deleted afterwards.
        val saved = File(Environment.getExternalStorageDirectory(), "Pictures/Each Chat").listFiles()!!.single()
        assertEquals(40, android.graphics.BitmapFactory.decodeFile(saved.path).width)
        saved.delete()
        // Resetting clears the last toast, so a later wait on a toast cannot be satisfied by this
        // one.
        ShadowToast.reset()
    }

    /** A finger held on the view (a photo view's long press goes through its gesture detector). */
    private fun hold(view: View) {
        // Down and up share one down time; the gesture detector sees a press held for the second
        // the main looper is advanced in between.
        val down = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        // Advancing the main looper by a second lets the long-press timeout fire while the finger
        // is still down.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
    }

    private fun pickSheetItem(text: Int) {
        // Each sheet item is a LinearLayout whose first child is the label; the item whose label
        // matches the string resource is clicked.
        val items = ShadowDialog.getLatestDialog().findViewById<android.widget.LinearLayout>(ViewIds.lLayout_content)!!
        (0 until items.childCount).map { items.getChildAt(it) }.first { ((it as? android.widget.LinearLayout)?.getChildAt(0) as? TextView)?.text == app.getString(text) }.performClick()
    }

    /**
     * A depth-first search that returns the first ImageView in the view tree, or null if there is
     * none.
     */
    private fun findImage(view: View): ImageView? = view as? ImageView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findImage(group.getChildAt(it)) } }

    /** The input's "more" button shows the grid; its file item opens /base/filepicker and the picked file goes out. */
    @Test
    fun moreGridsFileItemOpensThePickerAndSendsTheFile() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val file = File(app.cacheDir, "notes.txt").apply { writeText("notes") }
        val activity = open().get()
        activity.findViewById<View>(R.id.btn_multimedia)!!.performClick()
        // Idling the main looper lets the grid that the button reveals be laid out, so its
        // children exist.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<GridView>(R.id.gv_apps)!!
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name)!!.text == app.getString(R.string.file) }.performClick()
        waitUntil("the file picker started") { Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val opened = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(FilePickerActivity::class.java.name, opened.component!!.className)
        // receiveResult hands the room screen a file_path result directly, without running the
        // picker; the file then goes out as m.file named notes.txt.
        Shadows.shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, Intent().putExtra("file_path", file.path))
        bobSees("the picked file") { it.content?.get("msgtype") == "m.file" && it.content?.get("body") == "notes.txt" }
    }

    @Test
    fun withdrawsOwnMessageWithin120SecondsAndDeletesAFailedOne() {
        val activity = open().get()
        activity.input.setText("oops")
        send(activity)
        waitUntil("the message sent") { events(activity).any { it.root.content?.get("body") == "oops" && it.root.sendState.isSent() } }
        val sent = events(activity).first { it.root.content?.get("body") == "oops" && it.root.sendState.isSent() }
        // The menu is built for m.text events; menusFor lists the labels it offers for a given
        // event.
        val menu = MessageMenuItems.createMenu("m.text")
        assertTrue(menu.menusFor(sent.root, false).contains(MessageMenuItems.withdrawLabel))
        // A copy dated 121 seconds in the past is outside the 120-second window: it gets Delete
        // but no Withdraw, while the fresh message does get Withdraw.
        val old = sent.root.copy(originServerTs = System.currentTimeMillis() - 121_000)
        assertTrue(menu.menusFor(old, false).let { it.contains(MessageMenuItems.deleteLabel) && !it.contains(MessageMenuItems.withdrawLabel) })

        // Position 0 holds the newest row, which is the message just sent.
        assertTrue(activity.layoutManager.findViewByPosition(0)!!.findViewById<View>(R.id.text_layout)!!.performLongClick())
        // Withdrawing redacts the event. Bob receives a redaction, the row loses the text, and
        // "oops" returns to the input for editing.
        menu.performOperation(activity, sent, MessageMenuItems.withdrawLabel, "oops")
        bobSees("the withdrawal") { it.type == "m.room.redaction" }
        waitUntil("the withdrawn row emptied") { events(activity).none { it.root.content?.get("body") == "oops" } }
        waitUntil("the text back in the input") { activity.input.text.toString() == "oops" }

        // With the homeserver stopped, the next send cannot succeed, and its echo stays in the
        // list marked as failed.
        server.stop()
        activity.viewModel.sendTextMessage(activity, "lost")
        waitUntil("the failed echo") { events(activity).any { it.root.content?.get("body") == "lost" && it.root.sendState.hasFailed() } }
        val failed = events(activity).first { it.root.content?.get("body") == "lost" }
        // A failed echo offers only Copy and Delete, in that order.
        assertEquals(listOf(MessageMenuItems.copyLabel, MessageMenuItems.deleteLabel), menu.menusFor(failed.root, false))
        // The delete action's listener removes the failed echo from the list.
        EventClickListener(failed.root).onClick(null)
        waitUntil("the echo gone") { events(activity).none { it.root.content?.get("body") == "lost" } }
    }

    /** Holding the voice button records through the microphone (Robolectric's MediaRecorder writes no audio, so the
     *  file stays empty); letting go sends it as a voice message. */
    @Test
    fun recordsAVoiceMessageWhileTheButtonIsHeld() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open().get()
        val button = activity.findViewById<View>(R.id.btn_voice)!!
        // Pressing the button shows the recording view at once. The main looper is then advanced 2
        // seconds before the finger lifts, which sends the recording as an .amr voice message.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(View.VISIBLE, activity.voiceRecordView.visibility)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        bobSees("the voice message") { it.content?.get("msgtype") == "m.audio" && (it.content?.get("body") as String).endsWith(".amr") }

        // Every media source now reports a 2000 ms duration and no preparation delay, so the
        // player can prepare and play the voice row.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        waitUntil("the voice row") { events(activity).any { it.root.content?.get("msgtype") == "m.audio" && it.root.sendState.isSent() } }
        val position = events(activity).indexOfFirst { it.root.content?.get("msgtype") == "m.audio" }
        val row = activity.adapter.data[position]
        activity.layoutManager.findViewByPosition(position)!!.findViewById<View>(R.id.voice_layout)!!.performClick()
        // The row's isSelected turns true while its voice message plays.
        waitUntil("the voice message playing") { row.isSelected }
    }

    /** Refused while the room asks a higher power level to send; the row's resend button sends it once allowed. */
    @Test
    fun resendsAFailedMessageFromItsRow() {
        val room = alice.getRoom(roomId)!!
        val levels = room.getStateEvent("m.room.power_levels")!!.content!!
        // Raising events_default to 101 puts ordinary messages above Alice's power level, so her
        // send is refused and its row is marked as failed.
        await<Unit> { room.sendStateEvent("m.room.power_levels", "", levels + ("events_default" to 101), it) }
        val activity = open().get()
        activity.input.setText("again")
        send(activity)
        waitUntil("the failed row") { events(activity).any { it.root.content?.get("body") == "again" && it.root.sendState.hasFailed() } }
        // Restoring the original levels lets the resend succeed.
        await<Unit> { room.sendStateEvent("m.room.power_levels", "", levels, it) }

        val position = events(activity).indexOfFirst { it.root.content?.get("body") == "again" }
        activity.layoutManager.findViewByPosition(position)!!.findViewById<View>(R.id.message_status)!!.performClick()
        // The row's status button asks for confirmation; the dialog's positive button performs the
        // resend.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_pos)!!.performClick()
        bobSees("the resent message") { it.content?.get("body") == "again" }
    }

    @Test
    fun keepsTheDraftSendsTypingAndReadReceipts() {
        val ids = bobSent("read me")
        val controller = open()
        val activity = controller.get()
        waitUntil("Bob's message") { rows(activity).contains("read me") }
        // Opening the room sends a read receipt, and Bob's room data must show Alice's receipt on
        // his message.
        waitUntil("Alice's receipt at Bob's") { (bob.getRoom(roomId) as DefaultRoom).roomData().receipts["@alice:localhost"] == ids[0] }

        activity.input.setText("half a thought")
        // Typing into the input sends a typing notice that Bob's room data reports.
        waitUntil("Alice typing at Bob's") { (bob.getRoom(roomId) as DefaultRoom).roomData().typingUserIds.contains("@alice:localhost") }
        // Taking the screen through pause, stop and destroy ends the typing notice. The half-typed
        // text must come back as a draft when the room is opened again.
        controller.pause().stop().destroy()
        waitUntil("Alice stopped typing") { !(bob.getRoom(roomId) as DefaultRoom).roomData().typingUserIds.contains("@alice:localhost") }

        val again = open().get()
        assertEquals("half a thought", again.input.text.toString())
    }

    /** A message menu's "Select" starts multi-select; a second row tapped, the forward button's "Forward combined" merges both. */
    @Test
    fun selectedMessagesForwardedCombined() {
        val ids = bobSent("first of two", "second of two")
        val activity = open().get()
        waitUntil("Bob's messages") { rows(activity).containsAll(listOf("first of two", "second of two")) }
        // The multi-select item is chosen on the first message's row, which also selects that
        // message.
        tapMenuItem(activity, events(activity).first { it.eventId == ids[0] }, app.getString(R.string.message_menu_multi_choice))
        val second = events(activity).indexOfFirst { it.eventId == ids[1] }
        // The wait lasts until the check marks are shown, so the tap below selects the second
        // message instead of opening it.
        waitUntil("the rows show their check marks") { activity.layoutManager.findViewByPosition(second)?.findViewById<View>(R.id.check_view)?.isShown == true }
        activity.layoutManager.findViewByPosition(second)!!.findViewById<View>(R.id.text_layout)!!.performClick()
        activity.findViewById<View>(R.id.tv_forward_selected)!!.performClick()
        pickSheetItem(R.string.message_menu_forward_combine)
        // The combined forward receives both ids in the order Bob sent them. Multi-select ends
        // after the forward.
        assertEquals(ids, nextStarted(app).getStringArrayListExtra("kye_merge_event_ids"))
        assertFalse(activity.adapter.multiSelect)
    }

    @Test
    fun savesAMessageToFavourites() {
        bobSent("keep this")
        val activity = open().get()
        waitUntil("Bob's message") { rows(activity).contains("keep this") }
        val event = events(activity).first { activity.viewModel.getContentText(it.root) == "keep this" }.root
        // The event is saved as a favourite; the wait lasts until a search of the collection
        // repository returns an entry whose collectionId is the event's id.
        collectionEvents(activity, listOf(event))
        waitUntil("the favourite") {
            CollectionRepository.getInstance().searchByTypes(0, "", intArrayOf(101), 20, false).orEmpty()
                    .any { it.collectionId == event.eventId }
        }
    }

    @Test
    fun importsRoomKeysFromAFile() {
        // Bob's room keys are exported under the passphrase "secret" and written to a file that
        // Alice then imports.
        val keys = await<ByteArray> { bob.cryptoService().exportRoomKeys("secret", it) }
        val file = File(app.cacheDir, "keys.txt").apply { writeBytes(keys) }
        val activity = open().get()
        var result: ChatRoomAction.ImportKeysAction? = null
        activity.viewModel.roomEvents.observeForever { result = it as? ChatRoomAction.ImportKeysAction }
        // A wrong passphrase must produce an ImportKeysAction with success false.
        activity.viewModel.importKeys("wrong", file.path)
        waitUntil("the refusal") { result != null }
        assertTrue(!result!!.success)
        result = null
        // Picking the file opens a password dialog. Entering "secret" and confirming imports the
        // keys and shows the success toast.
        ChatPathCallback(activity).onPathSelected(file.path)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(ViewIds.et_main)!!.setText("secret")
        dialog.findViewById<View>(ViewIds.btn_pos)!!.performClick()
        waitUntil("the import") { result != null }
        assertTrue(result!!.success)
        assertEquals(app.getString(R.string.import_keys_success), ShadowToast.getTextOfLatestToast())
    }

    /** The "more" grid's call item (ChatModel.requestCallPermission): once camera and microphone are allowed, the call screen opens. */
    @Test
    fun gridCallStartsOnceCameraAndMicrophoneAreAllowed() {
        // Calls need the application context in AppGlobals and a call manager listening to Alice's
        // session before the screen asks for permissions.
        AppGlobals.appContext = app
        WebRtcPeerConnectionManager.listenTo(alice)
        val activity = open().get()
        activity.viewModel.requestCallPermission(activity, false)
        val asked = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Shadows.shadowOf(app).grantPermissions(*asked)
        // The permission result is delivered by hand with request code 1 and both permissions
        // granted, after which the call screen must start.
        activity.onRequestPermissionsResult(1, asked, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(CallActivity::class.java.name, nextStarted(app).component!!.className)
        // The call manager is one for the process: the call ends here, or a later test's call finds one going on.
        WebRtcPeerConnectionManager.get().hangUp()
    }
}
