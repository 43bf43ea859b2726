/*
 * Starts a homeserver and a GMS service on it, signs alice in, and calls ContactServiceV2 directly
 * through runBlocking: first to add Bob, then to list changes since time 0.
 * RecordingBackupService.route is set up before signIn. tearDown clears the session and resets the
 * started counter, so the next test sees neither a logged-in session nor an earlier count.
 */
package app.contacts.api

import app.sync.startGms
import app.sync.stopGms
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementInputV2
import android.app.Application
import app.crypto.keyshare.SessionManager
import ai.ralnerel.eachchat.android.login.signIn
import app.sync.RecordingBackupService
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * Alice logs in through the program's SessionManager; ContactServiceV2, built by NetWorkManager against the GMS
 * stand-in (which knows her by her Matrix token), adds a contact and then lists it through the increment call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactServiceV2Test {

    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
    }

    @After
    fun tearDown() {
        SessionManager.getOrCreate(RuntimeEnvironment.getApplication()).clearSession()
        RecordingBackupService.started = 0
        stopGms(gms)
        homeserver.stop()
    }

    @Test
    fun addedContactIsListed() {
        val app = RuntimeEnvironment.getApplication()
        RecordingBackupService.route(app)
        signIn(app, homeserver, "alice")

        val service = ContactServiceV2.createService()
        val contact = ContactsDisplayBeanV2().apply {
            nickName = "Bob"
            matrixId = "@bob:localhost"
        }
        val added = runBlocking { service.queryContactInfo(contact) }
        // The response message is the assertion text, so a refused call shows the server's own
        // reason.
        assertTrue(added.message, added.isSuccess)
        assertNotNull(added.obj?.id)

        // updateTime 0 asks for every change, so the contact just added must be among the results.
        val listed = runBlocking { service.incrementContactsV2(ContactIncrementInputV2(updateTime = 0)) }
        assertTrue(listed.message, listed.isSuccess)
        // single fails if no entry has Bob's matrix id, or if more than one has it.
        val bob = listed.results!!.single { it.matrixId == "@bob:localhost" }
        assertEquals(added.obj!!.id, bob.id)
        assertEquals("Bob", bob.nickName)
        // The list's updateTime must not lie before the time of Bob's own change.
        assertTrue(listed.obj!!.updateTime >= bob.updateTimestamp!!)
    }
}
