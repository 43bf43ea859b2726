package ai.ralnerel.eachchat.android.chat.room.setting

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import ai.ralnerel.eachchat.android.chat.room.setting.alias.SetRoomAliasActivity
import ai.ralnerel.eachchat.android.chat.room.setting.feature.CommonSelectActivity
import ai.ralnerel.eachchat.android.chat.room.setting.feature.FeatureSettingActivity
import ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption.SetEncryptionControlActivity
import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportRoomActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomNameActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomAvatarActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.attachment.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.attachment.SessionHolder
import app.attachment.ViewIds
import android.view.View
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState
import app.selection.SelectionState
import app.preview.actions.PreviewImageLoader
import app.sync.await
import org.matrix.android.sdk.api.session.room.powerlevels.Role
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowDialog
import com.blankj.utilcode.util.Utils
import app.sync.configureAndStart
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * Alice, signed in and syncing, changes a group room she created through the room settings screens; each change
 * is read back from the room's state on the homeserver stand-in (or the complaint on the GMS stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomSettingsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = HomeServer.start(0)
    private lateinit var gms: GmsServer
    private lateinit var alice: Session
    private lateinit var roomId: String

    @Before
    fun setUp() {
        Utils.init(app)
        gms = startGms(server.baseUrl())
        startRouter(app)
        alice = signIn(app, server, "alice")
        SessionHolder.initSession(gms.url())
        alice.configureAndStart(app)
        roomId = await<String> { alice.createRoom(CreateRoomParams().apply { name = "Project"; invitedUserIds += "@bob:localhost" }, it) }
        waitUntil("the room in Alice's store") { alice.getRoom(roomId)?.roomSummary()?.name == "Project" }
    }

    @After
    fun tearDown() {
        alice.stopSync()
        stopRouter(app)
        stopGms(gms)
        server.stop()
    }

    private fun state(type: String): Map<String, Any?> {
        val http = MatrixHttpClient(server.baseUrl(), alice.sessionParams.credentials.accessToken)
        return runCatching { http.get(http.client("/rooms/$roomId/state/$type" + if ("/" in type) "" else "/")) }.getOrDefault(emptyMap())
    }

    private fun intent(type: Class<*>) = Intent(app, type).putExtra("key_room_id", roomId)

    /**
     * RS1: members picked on the selection screen (its SelectionState event) are invited; the favourite and mute
     * switches set the room's m.favourite tag and a dont_notify push rule; saving to contacts is kept on GMS and in
     * the contacts store; leaving (after the confirmation) makes Alice's membership "leave".
     */
    @Test
    fun settingsScreenInvitesMarksMutesSavesAndLeaves() {
        // The room screen's title-bar action opens the settings.
        val room = Robolectric.buildActivity(RoomChatActivity::class.java, intent(RoomChatActivity::class.java)).setup().get()
        room.titleBar.rightView.getChildAt(0).performClick()
        waitUntil("the settings screen started") { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RoomSettingActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(RoomSettingActivity::class.java, opened).setup().get()
        EventBus.getDefault().post(SelectionState().apply { selectedIds = listOf("@carol:localhost"); activity = screen })
        waitUntil("Carol invited") { state("m.room.member/@carol:localhost")["membership"] == "invite" }

        screen.findViewById<View>(ViewIds.sv_save_to_collection)!!.performClick()
        val http = MatrixHttpClient(server.baseUrl(), alice.sessionParams.credentials.accessToken)
        waitUntil("the favourite tag") {
            (http.get(http.client("/user/@alice:localhost/rooms/$roomId/tags"))["tags"] as Map<*, *>).containsKey("m.favourite")
        }
        screen.findViewById<View>(ViewIds.sv_mute_notifications)!!.performClick()
        waitUntil("the mute rule") {
            runCatching { http.get(http.client("/pushrules/global/override/$roomId"))["actions"] }.getOrNull() == listOf("dont_notify")
        }
        screen.findViewById<View>(ViewIds.sv_save_contact)!!.performClick()
        waitUntil("the room saved to contacts") { screen.model.contacts.value?.roomId == roomId }

        screen.findViewById<View>(ViewIds.quit_group_layout)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_pos)!!.performClick()
        waitUntil("Alice gone from the room") { state("m.room.member/@alice:localhost")["membership"] == "leave" }
    }

    /** RS1: a muted room set back to all messages (as another of Alice's clients may) turns the mute switch off again. */
    @Test
    fun muteSwitchFollowsTheRoomBackToAllMessages() {
        val screen = Robolectric.buildActivity(RoomSettingActivity::class.java, intent(RoomSettingActivity::class.java)).setup().get()
        val mute = screen.findViewById<SwitchView>(ViewIds.sv_mute_notifications)!!
        mute.performClick()
        waitUntil("the room muted") { screen.notificationState == RoomNotificationState.MUTE && mute.isChecked }
        await<Unit> { alice.getRoom(roomId)!!.setRoomNotificationState(RoomNotificationState.ALL_MESSAGES, it) }
        waitUntil("the switch off") { screen.notificationState == RoomNotificationState.ALL_MESSAGES && !mute.isChecked }
    }

    /** Bob joins the room with his own token, as his device would. */
    private fun bobJoins() {
        val http = MatrixHttpClient(server.baseUrl())
        http.accessToken = http.post(http.client("/login"), mapOf("type" to "m.login.password", "user" to "bob", "password" to "password"))["access_token"] as String
        http.post(http.client("/rooms/$roomId/join"))
        waitUntil("Bob joined in Alice's store") { alice.getRoom(roomId)?.getRoomMember("@bob:localhost")?.membership?.isActive() == true && state("m.room.member/@bob:localhost")["membership"] == "join" }
    }

    /** Clicks the action sheet item with this text in the sheet shown last (and, for removal, the confirmation). */
    private fun pickSheetItem(text: Int) {
        val items = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(ViewIds.lLayout_content)!!
        (0 until items.childCount).map { items.getChildAt(it) }.first { ((it as? LinearLayout)?.getChildAt(0) as? TextView)?.text == app.getString(text) }.performClick()
    }

    /**
     * RS4: the member list shows Bob once he has joined; Alice (admin) makes him moderator from his row's menu (his
     * level in m.room.power_levels), then removes him (confirmed), which bans him from the room.
     */
    @Test
    fun membersListPromotesAndRemovesBob() {
        bobJoins()
        val screen = Robolectric.buildActivity(RoomMemberActivity::class.java, intent(RoomMemberActivity::class.java)).setup().get()
        // Bob's row offers its actions only once it holds his join (an invite is active too).
        waitUntil("Bob in the member list") { screen.adapter.data.any { it.matrixId == "@bob:localhost" && it.roomMemberSummary.membership == org.matrix.android.sdk.api.session.room.model.Membership.JOIN } }
        waitUntil("Alice's level known to the screen") { screen.viewModel.isAdmin() && screen.viewModel.canBanUsers() }
        // The list is set anew on each change, so Bob's row is looked up each time.
        fun bobRow() = screen.binding.recyclerView.run {
            measure(0, 0); layout(0, 0, 480, 1600)
            findViewHolderForAdapterPosition(screen.adapter.data.indexOfFirst { it.matrixId == "@bob:localhost" })!!.itemView
        }
        bobRow().findViewById<View>(ViewIds.moreIV)!!.performClick()
        pickSheetItem(StringRes.set_moderator_item)
        waitUntil("Bob a moderator") { (state("m.room.power_levels")["users"] as Map<*, *>)["@bob:localhost"] == 50.0 }
        waitUntil("Bob's row a moderator's") { screen.adapter.data.any { it.matrixId == "@bob:localhost" && it.role == Role.Moderator } }
        bobRow().findViewById<View>(ViewIds.moreIV)!!.performClick()
        pickSheetItem(StringRes.remove_member_item)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_pos)!!.performClick()
        waitUntil("Bob removed") { state("m.room.member/@bob:localhost")["membership"] == "ban" }
    }

    /** RS4: the member search (/room/chat/search) finds Bob by his name among the room's members. */
    @Test
    fun memberSearchFindsBob() {
        bobJoins()
        val screen = Robolectric.buildActivity(SearchMemberActivity::class.java, intent(SearchMemberActivity::class.java)).setup().get()
        screen.binding.searchTitleBar.etSearch.setText("Bo")
        waitUntil("Bob among the results") { screen.adapter.data.map { it.matrixId } == listOf("@bob:localhost") }
    }

    /** RS2: an empty name leaves Save disabled (the name is refused); a new name is saved to the room's state. */
    @Test
    fun renameRefusesAnEmptyNameAndSavesANewOne() {
        val screen = Robolectric.buildActivity(SetRoomNameActivity::class.java, intent(SetRoomNameActivity::class.java)).setup().get()
        val field = screen.findViewById<EditText>(ViewIds.roomNameTV)!!
        assertEquals("Project", field.text.toString())
        field.setText("  ")
        assertFalse(screen.actionView.isEnabled)
        field.setText("Sprint")
        screen.actionView.performClick()
        waitUntil("the new name on the homeserver") { state("m.room.name")["name"] == "Sprint" }
    }

    /** RS2: the topic typed on the topic screen becomes the room's m.room.topic. */
    @Test
    fun topicIsSaved() {
        val screen = Robolectric.buildActivity(SetRoomTopicActivity::class.java,
                intent(SetRoomTopicActivity::class.java).putExtra("can_update", true)).setup().get()
        screen.findViewById<EditText>(ViewIds.roomTopicET)!!.setText("Weekly planning")
        screen.titleBar.rightView.getChildAt(0).performClick()
        waitUntil("the topic on the homeserver") { state("m.room.topic")["topic"] == "Weekly planning" }
    }

    /**
     * RS2: on the room detail the avatar row offers the picker; the image picked there is uploaded to the media
     * repository and becomes the room's m.room.avatar.
     */
    @Test
    fun pickedAvatarIsUploaded() {
        val screen = openAvatarSheet(ai.ralnerel.eachchat.R.string.picture)
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image())))
        waitUntil("the avatar on the homeserver") { (state("m.room.avatar")["url"] as? String)?.startsWith("mxc://") == true }
    }

    private fun image() = java.io.File(app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())) }

    /** The room detail with the storage and camera permissions held, its avatar sheet open and this item picked. */
    private fun openAvatarSheet(item: Int): RoomDetailActivity {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(RoomDetailActivity::class.java, intent(RoomDetailActivity::class.java)).setup().get()
        waitUntil("Alice's power levels") { screen.viewModel.canChangeAvatar() }
        screen.findViewById<View>(ViewIds.group_avatar_layout)!!.performClick()
        pickSheetItem(item)
        return screen
    }

    /** RS2: the sheet's camera item opens PictureSelector's camera; the photo it hands back becomes the room's avatar. */
    @Test
    fun cameraPhotoIsUploaded() {
        val screen = openAvatarSheet(ai.ralnerel.eachchat.R.string.take_photo)
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(10000, camera.requestCode)
        val photo = com.luck.picture.lib.entity.LocalMedia().apply { path = image().path; compressPath = path }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(arrayListOf(photo)))
        waitUntil("the avatar on the homeserver") { (state("m.room.avatar")["url"] as? String)?.startsWith("mxc://") == true }
    }

    /** RS2: the room detail's avatar opens it full screen (SetRoomAvatarActivity), whose "replace" sheet uploads the picked image. */
    @Test
    fun avatarPreviewReplacesTheAvatar() {
        com.previewlibrary.ZoomMediaLoader.getInstance().init(PreviewImageLoader())
        val detail = Robolectric.buildActivity(RoomDetailActivity::class.java, intent(RoomDetailActivity::class.java)).setup().get()
        waitUntil("Alice's power levels") { detail.viewModel.canChangeAvatar() }
        detail.findViewById<View>(ViewIds.groupIV)!!.performClick()
        val screen = Robolectric.buildActivity(SetRoomAvatarActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<View>(ViewIds.tv_replace_avatar)!!.performClick()
        pickSheetItem(ai.ralnerel.eachchat.R.string.picture)
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image())))
        waitUntil("the avatar on the homeserver") { (state("m.room.avatar")["url"] as? String)?.startsWith("mxc://") == true }
    }

    /** RS2: the address typed on the alias screen is added to the directory and made the room's canonical alias. */
    @Test
    fun aliasIsSet() {
        val screen = Robolectric.buildActivity(SetRoomAliasActivity::class.java, intent(SetRoomAliasActivity::class.java)).setup().get()
        screen.findViewById<EditText>(ViewIds.aliasET)!!.setText("project")
        screen.rightTitleView.performClick()
        waitUntil("the canonical alias on the homeserver") { state("m.room.canonical_alias")["alias"] == "#project:localhost" }
    }

    /** Opens the option screen (/room/set/select) of this kind and clicks the row with this id. */
    private fun select(type: Int, row: Int) {
        val screen = Robolectric.buildActivity(CommonSelectActivity::class.java, intent(CommonSelectActivity::class.java).putExtra("key_type", type)).setup().get()
        screen.findViewById<View>(row)!!.performClick()
    }

    /**
     * RS3: on the option screens Alice makes the room public, shows its history from the invitation on and admits guests; on the
     * feature settings she turns encryption on (after the confirmation); on the encryption control she lets
     * moderators change it. Each reaches the room's state.
     */
    @Test
    fun featureScreensReachTheRoomState() {
        select(0, ViewIds.oneLayout)
        waitUntil("a public room") { state("m.room.join_rules")["join_rule"] == "public" }
        select(1, ViewIds.oneLayout)
        waitUntil("history from the invitation") { state("m.room.history_visibility")["history_visibility"] == "invited" }
        select(2, ViewIds.oneLayout)
        waitUntil("guests admitted") { state("m.room.guest_access")["guest_access"] == "can_join" }

        val features = Robolectric.buildActivity(FeatureSettingActivity::class.java, intent(FeatureSettingActivity::class.java)).setup().get()
        features.findViewById<View>(ViewIds.e2eSwitch)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_pos)!!.performClick()
        waitUntil("encryption on") { state("m.room.encryption")["algorithm"] == "m.megolm.v1.aes-sha2" }

        val control = Robolectric.buildActivity(SetEncryptionControlActivity::class.java, intent(SetEncryptionControlActivity::class.java)).setup().get()
        waitUntil("the power levels read") { control.viewModel.powerLevelsContent != null }
        control.findViewById<View>(ViewIds.twoLayout)!!.performClick()
        waitUntil("moderators may change encryption") { (state("m.room.power_levels")["events"] as Map<*, *>)["m.room.encryption"] == 50.0 }
    }

    /** RS5: the complaint answers come from GMS; the chosen one is filed against the room. */
    @Test
    fun reportIsFiled() {
        val screen = Robolectric.buildActivity(ReportRoomActivity::class.java, intent(ReportRoomActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(ViewIds.recycler_view)!!
        waitUntil("the complaint answers") { screen.adapter.data.any { it.type.isNotEmpty() } }
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(ViewIds.root)!!.performClick()
        screen.binding.titleBar.rightView.getChildAt(0).performClick()
        waitUntil("GMS to accept the complaint") { screen.isFinishing }
    }
}
