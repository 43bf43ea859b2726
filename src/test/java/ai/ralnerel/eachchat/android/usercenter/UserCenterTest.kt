/*
 * Exercises alice's user-centre screens against a HomeServer on a free port, checking each change
 * both on screen and on the server. setUp points NetConstant's homeserver property at the server,
 * updates NetWorkManager, starts the router, empties the URL table, signs alice in and initialises
 * SessionHolder. tearDown stops the router, which signs out and clears the session, while the
 * server is still running. Screens are built with Robolectric and clicked. Started intents come
 * from nextStarted and dialogs from ShadowDialog. The private request helpers make plain
 * client-server calls with another token, so bob, or a second login by alice, can read back what
 * the screens changed.
 */
package ai.ralnerel.eachchat.android.usercenter

import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.login.LoginScreen
import ai.ralnerel.eachchat.android.login.SplashActivity
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs
import ai.ralnerel.eachchat.android.usercenter.profile.OutwardSettingActivity
import ai.ralnerel.eachchat.android.usercenter.profile.UserProfileActivity
import ai.ralnerel.eachchat.android.usercenter.profile.UserAvatarPreviewActivity
import app.settings.binding.ProfileInfoBindingImpl
import ai.ralnerel.eachchat.android.usercenter.settings.SettingsHomeActivity
import ai.ralnerel.eachchat.android.usercenter.settings.about.AboutActivity
import app.sync.startGms
import app.sync.stopGms
import ai.ralnerel.eachchat.android.usercenter.notification.NotificationActivity
import ai.ralnerel.eachchat.android.usercenter.settings.password.ChangePasswordActivity
import ai.ralnerel.eachchat.android.kt.exception.ChangePasswordError
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import ai.ralnerel.eachchat.android.base.db.UserCache
import ai.ralnerel.eachchat.android.home.HomeActivity
import ai.ralnerel.eachchat.android.usercenter.mine.MineFragment
import ai.ralnerel.eachchat.android.usercenter.presence.UpdatePresenceActivity
import ai.ralnerel.eachchat.android.usercenter.settings.security.ActiveSessionsFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.third.ThirdHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementActivity
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.third.ThirdSettingActivity
import ai.ralnerel.eachchat.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyActivity
import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyHomeFragment
import app.security.privacy.DeviceActionClickListener
import app.security.privacy.ExportPathCallback
import app.security.privacy.ImportPathCallback
import app.security.privacy.SecurityEvent
import android.app.Application
import android.content.Intent
import android.view.inputmethod.EditorInfo
import ai.ralnerel.eachchat.android.usercenter.name.NameSetActivity
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import app.attachment.SessionHolder
import app.crypto.keyshare.SessionManager
import app.sync.waitUntil
import app.login.viewmodel.stdout
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingConfirmFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailSettingActivity
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingConfirmFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneHomeFragment
import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneSettingActivity
import app.usercenter.R
import app.usercenter.accounts.threepid.ThreePidOperation
import app.usercenter.accounts.threepid.email.BindFinishCallback
import org.matrix.android.sdk.api.auth.registration.InteractiveAuthenticationFlow
import org.matrix.android.sdk.api.auth.registration.RegistrationFlowResponse
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer
import java.net.HttpURLConnection
import java.net.URL

/** Alice's user centre screens, against the homeserver stand-in; what she changes, Bob sees through the homeserver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCenterTest {

    private lateinit var server: HomeServer
    private lateinit var app: Application
    /**
     * Alice's signed-in SDK session. Tests take her access token from it for direct server checks.
     */
    private lateinit var alice: Session

    @Before
    fun setUp() {
        server = HomeServer.start(0)
        app = RuntimeEnvironment.getApplication()
        // The property is set before update() and before SessionHolder is given
        // NetConstant.baseUrl(), so both calls come after the server's URL is known.
        System.setProperty(NetConstant.HOME_SERVER_PROPERTY, server.baseUrl())
        NetWorkManager.getInstance().update()
        startRouter(app)
        AppDatabase.getDatabase(app).getUrlDao().clear() // the contacts store is kept for the process; forget what a test left
        alice = signIn(app, server, "alice")
        SessionHolder.initSession(NetConstant.baseUrl()) // as the login's LoginEventObserver does
    }

    @After
    fun tearDown() {
        stopRouter(app)
        System.clearProperty(NetConstant.HOME_SERVER_PROPERTY)
        server.stop()
    }

    /** The home pager's Me tab (footer id 8) shows Alice's name from the homeserver and her Matrix id; its rows open their screens. */
    @Test
    fun meTabShowsAlice() {
        // The footer set is chosen before HomeActivity is built. In that set, the first footer
        // child is the Me tab clicked next.
        UserCache.setAppCustom("8")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.footerMenu.getChildAt(0).performClick()
        // single() fails the test if the fragment manager holds no MineFragment, or more than one.
        val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        waitUntil("the Me tab shows her name") { mine.viewBinding.nameTv.text.toString() == "Alice" }
        assertEquals("@alice:localhost", mine.viewBinding.matrixIdTv.text.toString())
        // The route is registered only after the tab is open. The notification row's navigation
        // goes through it, and nextStarted then shows which screen it started.
        route("/user_center/notification", NotificationActivity::class.java)
        mine.viewBinding.notifyLl.performClick()
        assertEquals(NotificationActivity::class.java.name, nextStarted(app).component!!.className)
    }

    /** The presence screen sets Alice offline; Bob reads it from the homeserver. */
    @Test
    fun presenceSetOnTheScreenIsSeenByBob() {
        val screen = Robolectric.buildActivity(UpdatePresenceActivity::class.java).setup().get()
        waitUntil("the screen shows her presence") { screen.viewModel.presenceState.value != null }
        screen.findViewById<android.view.View>(R.id.btn_offline)!!.performClick()
        // signInAs logs bob in over plain HTTP and returns only his access token. No SDK session
        // or sync is made for him, so he reads alice's presence straight from the server.
        val bob = signInAs("bob")
        waitUntil("Bob sees Alice offline") { get(bob, "presence/@alice:localhost/status").optString("presence") == "offline" }
        // After the server check, the screen's own presence state must also have become offline.
        waitUntil("the screen shows it") { screen.viewModel.presenceState.value?.value == "offline" }
    }

    /** The name screen sets Alice's display name (type 0) and her status message (type 1); Bob sees both. */
    @Test
    fun displayNameAndStatusSetOnTheScreenAreSeenByBob() {
        val bob = signInAs("bob")
        // IME_ACTION_GO on the name field submits the form the way the keyboard's action key
        // would. Type 0 opens the display-name form, with "Alice" as its original value.
        nameScreen(0, "Alice").binding.etName.apply { setText("Alice Liddell"); onEditorAction(EditorInfo.IME_ACTION_GO) }
        waitUntil("Bob sees her new name") { get(bob, "profile/@alice:localhost/displayname").optString("displayname") == "Alice Liddell" }
        // A null original value is passed for the status form. The next line checks that the view
        // model took type 1 from the extra.
        val status = nameScreen(1, null)
        assertEquals(1, status.viewModel.typeState.value)
        status.binding.etName.apply { setText("In a meeting"); onEditorAction(EditorInfo.IME_ACTION_GO) }
        // The name state already holds the typed status right after submit. The server is checked
        // separately by the wait below.
        assertEquals("In a meeting", status.viewModel.nameState.value)
        waitUntil("Bob sees her status") { get(bob, "presence/@alice:localhost/status").optString("status_msg") == "In a meeting" }
    }

    /** The settings screen's sign-out, once confirmed, opens the splash screen with clearCredentials, which ends at login. */
    @Test
    fun signOutFromSettingsEndsAtLogin() {
        // The sign-out click only opens a confirmation dialog. The shared helper below confirms it
        // and follows the splash screen through to login.
        Robolectric.buildActivity(SettingsHomeActivity::class.java).setup().get().binding.btnSignOut.performClick()
        confirmedSignOutEndsAtLogin()
    }

    /** The Me tab's profile row opens her profile (name, Matrix id); its sign-out, confirmed, ends at login. */
    @Test
    fun profileFromMeTabSignsOutToLogin() {
        UserCache.setAppCustom("8")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.footerMenu.getChildAt(0).performClick()
        route("/user_center/profile", UserProfileActivity::class.java)
        // The profile route is added before the row is clicked, so the row's navigation has a
        // screen to start.
        home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().viewBinding.myProfileLl.performClick()
        // The binding is cast to the generated Impl class, which exposes the name, id and sign-out
        // views used below.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, nextStarted(app)).setup().get().binding as ProfileInfoBindingImpl
        waitUntil("the profile shows her name") { profile.tvDisplayName.text.toString() == "Alice" }
        assertEquals("@alice:localhost", profile.tvUserId.text.toString())
        profile.btnSignOut.performClick()
        confirmedSignOutEndsAtLogin()
    }

    /**
     * From her profile Alice opens her avatar, replaces it with a picture from the gallery, which the crop app
     * (standing in: it writes the square image where the program asks) hands back; Bob reads its mxc URL in her profile.
     */
    @Test
    fun avatarPickedFromTheProfileIsSeenByBob() {
        // Both storage permissions are granted to the application before any of the avatar screens
        // asks for them.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        route("/user_center/avatar/preview", UserAvatarPreviewActivity::class.java)
        profile.findViewById<android.view.View>(R.id.layout_user_avatar)!!.performClick()
        val preview = Robolectric.buildActivity(UserAvatarPreviewActivity::class.java, nextStarted(app)).setup().get()
        preview.binding.replaceAvatarTv.performClick()
        // The chooser's rows are found by the text of each row's first TextView rather than by
        // position, so the gallery row is picked even if the order changes.
        val items = ShadowDialog.getLatestDialog().findViewById<android.widget.LinearLayout>(R.id.lLayout_content)!!
        (0 until items.childCount).map { items.getChildAt(it) }
                .first { ((it as? android.widget.LinearLayout)?.getChildAt(0) as? android.widget.TextView)?.text == app.getString(R.string.choose_photo_from_gallery) }.performClick()
        val screen = org.robolectric.Shadows.shadowOf(preview)
        // A four-byte file is enough here. The same bytes are later written where the crop result
        // is expected.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        val picked = java.io.File(app.cacheDir, "picked.png").apply { writeBytes(png) }
        // Answers the gallery intent the preview started for a result with RESULT_OK, and with the
        // picked file's Uri as data.
        screen.receiveResult(screen.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        // The preview reacts by starting a crop intent for a result. The test acts as the crop app
        // by writing the image to the path in the intent's EXTRA_OUTPUT.
        val crop = screen.nextStartedActivityForResult.intent
        assertEquals("com.android.camera.action.CROP", crop.action)
        java.io.File(crop.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(png)
        // The reply intent carries no data, because the image already sits at the output path
        // written above.
        screen.receiveResult(crop, android.app.Activity.RESULT_OK, Intent())
        val bob = signInAs("bob")
        waitUntil("Bob sees her new avatar") { get(bob, "profile/@alice:localhost/avatar_url").optString("avatar_url").startsWith("mxc://") }
    }

    private fun confirmedSignOutEndsAtLogin() {
        // btn_pos is the confirm button of the sign-out dialog that the caller's click opened.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        val splash = nextStarted(app)
        // The splash screen must be asked to clear credentials. Building it from that intent must
        // then end at the login screen.
        assertTrue(splash.getParcelableExtra<SplashActivityArgs>(SplashActivity.EXTRA_ARGS)!!.clearCredentials)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        assertEquals(LoginScreen::class.java.name, nextStarted(app).component!!.className)
    }

    /** A chat setting turned off (emoji) is still off when the screen opens again. */
    @Test
    fun chatSettingIsKept() {
        // A second, newly built activity must show the switch off. That proves the setting was
        // stored, not just held by the first screen.
        Robolectric.buildActivity(OutwardSettingActivity::class.java).setup().get().binding.showEmojiSv.performClick()
        assertFalse(Robolectric.buildActivity(OutwardSettingActivity::class.java).setup().get().binding.showEmojiSv.isChecked)
    }

    /** The password screen refuses a wrong current password (the homeserver's answer), then changes it; the new one logs in. */
    @Test
    fun passwordChangedOnTheScreenLogsIn() {
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // All three fields are filled on each submit. The new password and its confirmation always
        // match, so only the current password decides the outcome.
        fun submit(old: String) = screen.binding.run {
            etOriginPassword.setText(old); etNewPassword.setText("s3cret!"); etNewPasswordConfirm.setText("s3cret!")
            btnOk.performClick()
        }
        submit("wrong")
        // The error state shows the server refused the current password. The toast must then carry
        // the matching text, and the screen must stay open.
        waitUntil("the wrong password is refused") { screen.viewModel.error.value == ChangePasswordError.InvalidPassword }
        assertEquals(app.getString(R.string.change_password_invalid_password), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // "password" is the password that signIn used for alice.
        submit("password")
        waitUntil("the screen closes") { screen.isFinishing }
        // Logging in over plain HTTP with the new password must return an access_token, which
        // shows the server itself changed it.
        assertTrue(JSONObject(post("login", null, JSONObject(mapOf("type" to "m.login.password", "user" to "alice",
                "password" to "s3cret!")).toString())).has("access_token"))
    }

    /** The group-message switch turns the homeserver's .m.rule.message to dont_notify; the screen shows it off when reopened. */
    @Test
    fun pushRuleSwitchedOffOnTheScreen() {
        // Sync is started so her default push rules are fetched. The wait then ensures
        // .m.rule.message is known locally before the screen reads it.
        alice.startSync()
        waitUntil("her push rules fetched") { alice.getPushRules().findDefaultRule(".m.rule.message") != null }
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // Precondition: the switch starts on, so the click below turns it off.
        assertTrue(screen.binding.groupChatMessageSv.isChecked)
        screen.binding.groupChatMessageSv.performClick()
        val token = alice.sessionParams.credentials.accessToken
        // The server's copy of the underride rule is read with her own token. Its actions array
        // must serialise exactly to ["dont_notify"].
        waitUntil("the homeserver holds the new actions") {
            get(token, "pushrules/global/underride/.m.rule.message").optJSONArray("actions")?.toString() == "[\"dont_notify\"]"
        }
        // The new actions must also reach her local rules through sync before the screen is built
        // again, because the reopened screen's switch is the final check.
        waitUntil("the change comes back through sync") { alice.getPushRules().findDefaultRule(".m.rule.message")!!.pushRule.actions == listOf("dont_notify") }
        assertFalse(Robolectric.buildActivity(NotificationActivity::class.java).setup().get().binding.groupChatMessageSv.isChecked)
    }

    /** The About screen's update check is answered by the GMS stand-in (its Android release). */
    @Test
    fun updateCheckAnsweredOnTheAboutScreen() {
        // startGms is given the homeserver's base URL. The finally block stops it even when a wait
        // fails.
        val gms = startGms(server.baseUrl())
        try {
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            about.binding.versionUpdateLayout.performClick()
            // versionUpdate holds the release the check got back, and its version name must be the
            // one served, 2.5.3.
            waitUntil("the release is shown") { about.viewModel.versionUpdate.value?.verName == "2.5.3" }
            // This build is 1.0, so the release is offered as an update.
            waitUntil("the update offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
        } finally {
            stopGms(gms)
        }
    }

    /** The security screen's sessions (its All sessions row) rename her other session, then delete it with her password. */
    @Test
    fun otherSessionRenamedAndDeletedOnTheSecurityScreen() {
        // A second password login by alice over HTTP creates another device, and whoami with that
        // token gives its device_id.
        val other = get(signInAs("alice"), "account/whoami").getString("device_id")
        val screen = Robolectric.buildActivity(SecurityPrivacyActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.layout_active_sessions)!!.performClick()
        // Idling runs the fragment transaction that the row's click queued, so the sessions
        // fragment can be found.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val sessions = screen.supportFragmentManager.fragments.filterIsInstance<ActiveSessionsFragment>().single()
        // The list combines two store updates posted from background jobs, so a slower machine may see the older post
        // last: reload as the screen does on resume until her other session is there.
        waitUntil("her other session listed") {
            sessions.adapter.data.any { it.deviceInfo.deviceId == other }.also { if (!it) sessions.viewModel.refreshDevices() }
        }
        // Drives one device action through the text dialog it opens: it clicks the action, waits
        // for a new dialog with the text field, types the input and confirms.
        fun act(action: String, input: String) {
            // The password dialog of a removal comes after the server asks for it; a loading dialog may be shown after it.
            val before = ShadowDialog.getShownDialogs().toList()
            // The action name is passed as the clicked view's tag. The row is the one whose device
            // id is the other session, and single() fails unless it is listed exactly once.
            DeviceActionClickListener(sessions, sessions.adapter.data.single { it.deviceInfo.deviceId == other }).onClick(android.view.View(app).apply { tag = action })
            // A dialog counts only if it is new since the click, is showing and has the et_main
            // field. That passes over any loading dialog.
            fun asking() = ShadowDialog.getShownDialogs().lastOrNull { it !in before && it.isShowing && it.findViewById<android.widget.EditText>(R.id.et_main) != null }
            waitUntil("the dialog for $action") { asking() != null }
            asking()!!.apply { findViewById<android.widget.EditText>(R.id.et_main)!!.setText(input) }.findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        }
        act("Rename", "Old phone")
        val token = alice.sessionParams.credentials.accessToken
        // The rename is checked on the server first, then in the screen's list.
        waitUntil("the homeserver holds the name") { get(token, "devices/$other").optString("display_name") == "Old phone" }
        waitUntil("the list shows the name") { sessions.adapter.data.any { it.deviceInfo.displayName == "Old phone" } }
        // "password" is alice's sign-in password, which the server asks for before removing the
        // device.
        act("Remove", "password")
        // The server's device list, read as JSON text, must no longer contain the other device's
        // id.
        waitUntil("the homeserver no longer lists it") { !get(token, "devices").toString().contains(other) }
    }

    /** Opened with no session (signed out meanwhile), the security screen closes. */
    @Test
    fun securityScreenWithoutASessionCloses() {
        // The session is cleared before the activity is created, so the screen finds no session
        // from its first step.
        SessionManager.getOrCreate(app).clearSession()
        // Only create() runs, so the screen must start finishing within onCreate, without start or
        // resume.
        val screen = Robolectric.buildActivity(SecurityPrivacyActivity::class.java).create().get()
        assertTrue(screen.isFinishing)
    }

    /** The security screen exports her room keys to a file in the picked folder, and imports that file with its password. */
    @Test
    fun roomKeysExportedAndImportedOnTheSecurityScreen() {
        val screen = Robolectric.buildActivity(SecurityPrivacyActivity::class.java).setup().get()
        val home = screen.supportFragmentManager.fragments.filterIsInstance<SecurityPrivacyHomeFragment>().single()
        // A new temp folder holds nothing else, so the exported key file is its only entry and
        // single() finds it.
        val folder = java.nio.file.Files.createTempDirectory("keys").toFile()
        // The callback is called directly with the folder's path, as a folder pick would deliver
        // it.
        ExportPathCallback(home).onPathSelected(folder.path)
        // Export asks for the password twice, and both fields get the same text so the dialog
        // accepts it.
        ShadowDialog.getLatestDialog().apply {
            findViewById<android.widget.EditText>(R.id.et_main)!!.setText("s3cret")
            findViewById<android.widget.EditText>(R.id.et_second)!!.setText("s3cret")
        }.findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        // Success is read from the view model's latest event, which must be an export event whose
        // success is true.
        waitUntil("the key file written") { (home.viewModel.vCardEvents.value as? SecurityEvent.ExportKeys)?.success == true }
        val file = folder.listFiles()!!.single()
        // Both the file-name prefix and the Megolm session-data header inside the file are
        // checked.
        assertTrue(file.name.startsWith("messenger-key-") && file.readText().contains("BEGIN MEGOLM SESSION DATA"))
        // The import is given the exported file and the same password, so its success shows the
        // export can be read back.
        ImportPathCallback(home).onPathSelected(file.path)
        ShadowDialog.getLatestDialog().apply { findViewById<android.widget.EditText>(R.id.et_main)!!.setText("s3cret") }
                .findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        waitUntil("the keys imported") { (home.viewModel.vCardEvents.value as? SecurityEvent.ImportKeys)?.success == true }
    }

    /** The WeChat row binds the account that WeChat's authorisation names (handed to the app's entry screen), then unbinds it. */
    @Test
    fun weChatBoundAndUnboundOnTheThirdPartyScreen() {
        val screen = Robolectric.buildActivity(ThirdSettingActivity::class.java).setup().get()
        val third = screen.supportFragmentManager.fragments.filterIsInstance<ThirdHomeFragment>().single()
        val token = alice.sessionParams.credentials.accessToken
        // bound() is true only if the status call succeeds. An error status makes the connection
        // throw, and runCatching turns that into false.
        fun bound() = runCatching { post("login/oauth2/bind/status", token, "{\"bind_type\": \"weixin\"}") }.isSuccess
        // The AppCompat theme is set before setup(). Then onResp gets a successful authorisation
        // reply carrying the code wx-alice, as the third-party app would hand it to the entry
        // screen.
        Robolectric.buildActivity(WXEntryActivity::class.java).also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
                .setup().get().onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-alice" })
        // Both the screen's bind state and the server must agree the account is bound before the
        // row is used to unbind.
        waitUntil("WeChat bound") { third.viewModel.bindStatus.value == true && bound() }
        third.viewBinding.layoutBindWechat.performClick()
        // Confirms the unbind dialog that the row's click opened.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        waitUntil("WeChat unbound") { third.viewModel.bindStatus.value == false && !bound() }
    }

    /** Alice adds an e-mail address, opens the link the homeserver prints, confirms with her password, then removes it. */
    @Test
    fun emailAddedWithThePrintedLinkAndRemoved() {
        val screen = Robolectric.buildActivity(EmailSettingActivity::class.java).setup().get()
        // Returns null while a fragment of that type is not in the manager, so the waits can test
        // for a form's arrival.
        fun <T> shown(type: Class<T>) = screen.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()
        val address = "alice.work@example.org"
        // Whatever the homeserver prints while the block runs ends up in printed. The link is read
        // from that output once the block returns.
        val printed = stdout { out ->
            shown(EmailHomeFragment::class.java)!!.viewBinding.addEmailTv.performClick()
            waitUntil("the address form") { shown(EmailBindingHomeFragment::class.java)?.view != null }
            shown(EmailBindingHomeFragment::class.java)!!.viewBinding.apply { etMailbox.setText(address) }.btnAdd.performClick()
            // Waits until both the code line for this address and a link followed by ")" have been
            // printed. The same regex extracts the link below.
            waitUntil("the printed link") { "code for email $address" in out.toString() && Regex("link (\\S+)\\)").containsMatchIn(out.toString()) }
        }
        URL(Regex("link (\\S+)\\)").find(printed)!!.groupValues[1]).readText() // as she would from the e-mail
        waitUntil("the confirmation") { shown(EmailBindingConfirmFragment::class.java)?.view != null }
        shown(EmailBindingConfirmFragment::class.java)!!.viewBinding.continueButton.performClick()
        waitUntil("the password dialog") { ShadowDialog.getLatestDialog()?.findViewById<android.widget.EditText>(R.id.et_main) != null }
        // The confirmation asks for her sign-in password before the server binds the address.
        ShadowDialog.getLatestDialog().apply { findViewById<android.widget.EditText>(R.id.et_main)!!.setText("password") }.findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        val token = alice.sessionParams.credentials.accessToken
        waitUntil("the homeserver holds it") { address in get(token, "account/3pid").toString() }
        // Returns the list row whose content text is the address. singleOrNull gives null while
        // the row is missing or duplicated.
        fun row() = shown(EmailHomeFragment::class.java)?.view?.findViewById<android.view.ViewGroup>(R.id.email_container_fl)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { it.findViewById<android.widget.TextView>(R.id.content_tv)!!.text == address } }
        waitUntil("the list shows it") { row() != null }
        // The row's operate button starts the removal, and the next line confirms its dialog.
        row()!!.findViewById<android.view.View>(R.id.operate_tv)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        waitUntil("the homeserver no longer holds it") { address !in get(token, "account/3pid").toString() }
    }

    /** Alice adds a phone number with the SMS code the homeserver prints, confirms with her password, then removes it. */
    @Test
    fun phoneAddedWithThePrintedCodeAndRemoved() {
        val screen = Robolectric.buildActivity(PhoneSettingActivity::class.java).setup().get()
        fun <T> shown(type: Class<T>) = screen.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()
        val printed = stdout { out ->
            shown(PhoneHomeFragment::class.java)!!.viewBinding.addPhoneText.performClick()
            waitUntil("the number form") { shown(MsisdnBindingHomeFragment::class.java)?.view != null }
            // The number is typed without a prefix. The printed line and the server's 3pid list
            // use the longer form 8613800138000.
            shown(MsisdnBindingHomeFragment::class.java)!!.viewBinding.apply { phoneEditText.setText("13800138000") }.addButton.performClick()
            // The trailing \s ends the code, so a line printed only part way cannot match with a
            // truncated code.
            waitUntil("the printed code") { Regex("msisdn 8613800138000 is (\\d+)\\s").containsMatchIn(out.toString()) }
        }
        waitUntil("the code form") { shown(MsisdnBindingConfirmFragment::class.java)?.view != null }
        // Only the code is typed, and no confirm click follows before the password dialog is
        // awaited.
        shown(MsisdnBindingConfirmFragment::class.java)!!.viewBinding.codeEditText.setText(Regex("msisdn 8613800138000 is (\\d+)\\s").find(printed)!!.groupValues[1])
        waitUntil("the password dialog") { ShadowDialog.getLatestDialog()?.findViewById<android.widget.EditText>(R.id.et_main) != null }
        ShadowDialog.getLatestDialog().apply { findViewById<android.widget.EditText>(R.id.et_main)!!.setText("password") }.findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        val token = alice.sessionParams.credentials.accessToken
        waitUntil("the homeserver holds it") { "8613800138000" in get(token, "account/3pid").toString() }
        fun row() = shown(PhoneHomeFragment::class.java)?.view?.findViewById<android.view.ViewGroup>(R.id.phone_container_fl)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { it.findViewById<android.widget.TextView>(R.id.content_tv)!!.text == "13800138000" } }
        waitUntil("the list shows it") { row() != null }
        row()!!.findViewById<android.view.View>(R.id.operate_tv)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        waitUntil("the homeserver no longer holds it") { "8613800138000" !in get(token, "account/3pid").toString() }
    }

    /** The homeserver asks for her password when she removes an e-mail address; the removal carries no follow-up event, and the screen asks. */
    @Test
    fun emailRemovalAskedForThePasswordPromptsForIt() {
        val screen = Robolectric.buildActivity(EmailSettingActivity::class.java).setup().get()
        // A password-stage RegistrationFlowError with a session id is fed straight to the unbind
        // callback, in the form a server's request for authentication would take. The screen must
        // respond with the password dialog.
        BindFinishCallback(screen.viewModel, ThreePidOperation.UnbindSuccess()).onFailure(Failure.RegistrationFlowError(RegistrationFlowResponse(
                flows = listOf(InteractiveAuthenticationFlow(stages = listOf("m.login.password"))), session = "uia")))
        waitUntil("the password dialog") { ShadowDialog.getLatestDialog()?.findViewById<android.widget.EditText>(R.id.et_main) != null }
    }

    /** The accounts screen (the security screen's row) shows her bound e-mail and phone, and removes the e-mail. */
    @Test
    fun emailRemovedOnTheAccountsScreen() {
        val screen = Robolectric.buildActivity(AccountsManagementActivity::class.java).setup().get()
        val home = screen.supportFragmentManager.fragments.filterIsInstance<AccountsManagementHomeFragment>().single()
        // Both the bound address and the number must appear before the e-mail row is clicked.
        waitUntil("her e-mail and phone shown") { home.viewBinding.tvBindEmail.text == "alice@example.org" && home.viewBinding.tvBindMobile.text == "8613800000001" }
        home.viewBinding.layoutBindEmail.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_pos)!!.performClick()
        val token = alice.sessionParams.credentials.accessToken
        waitUntil("the homeserver no longer holds it") { "alice@example.org" !in get(token, "account/3pid").toString() }
        // After removal, the e-mail row falls back to the unbound hint text.
        waitUntil("the row shows it unbound") { home.viewBinding.tvBindEmail.text == app.getString(R.string.hint_unbound) }
    }

    /**
     * The extras named type and originValue carry the form type and the original value. A null
     * original value is passed as is.
     */
    private fun nameScreen(type: Int, origin: String?) = Robolectric.buildActivity(NameSetActivity::class.java,
            Intent(app, NameSetActivity::class.java).putExtra("type", type).putExtra("originValue", origin)).setup().get()

    /**
     * Returns only the access token of a fresh password login. Each call creates another device on
     * the server.
     */
    private fun signInAs(user: String) = JSONObject(post("login", null, JSONObject(mapOf("type" to "m.login.password",
            "user" to user, "password" to "password")).toString())).getString("access_token")

    /**
     * The response body must be a JSON object, or the JSONObject constructor throws.
     */
    private fun get(token: String, path: String) = JSONObject(request("GET", path, token, null))

    private fun post(path: String, token: String?, body: String) = request("POST", path, token, body)

    /** A client-server request as another user would make it. */
    private fun request(method: String, path: String, token: String?, body: String?): String {
        // Paths are relative to the r0 client API. trimEnd removes any trailing slash from the
        // base URL, so the joined path has no double slash.
        val c = URL(server.baseUrl().trimEnd('/') + "/_matrix/client/r0/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // With a null token the request goes unauthenticated, which is what login needs.
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let {
            // doOutput is set before the output stream is opened. Writing the body sends the
            // request with its method and headers.
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { o -> o.write(it.toByteArray()) }
        }
        // For an error status of 400 and up, inputStream throws an IOException instead of
        // returning the body. Failed calls therefore surface as exceptions, which bound() turns
        // into false.
        return c.inputStream.use { it.readBytes().decodeToString() }
    }
}
