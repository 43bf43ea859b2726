package app.contacts.api

import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementInputV2
import android.app.Application
import android.os.Looper
import app.crypto.keyshare.SessionManager
import app.sync.RecordingBackupService
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
        gms = GmsServer.start(0, homeserver.baseUrl())
        System.setProperty(NetConstant.GMS_PROPERTY, gms.url())
        NetWorkManager.getInstance().update()
    }

    @After
    fun tearDown() {
        SessionManager.getOrCreate(RuntimeEnvironment.getApplication()).clearSession()
        RecordingBackupService.started = 0
        System.clearProperty(NetConstant.GMS_PROPERTY)
        NetWorkManager.getInstance().update()
        gms.stop()
        homeserver.stop()
    }

    @Test
    fun addedContactIsListed() {
        val app = RuntimeEnvironment.getApplication()
        // SessionManager starts the key-backup provider on login (a recording one here).
        ARouter.openDebug()
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/matrix/backup/service"] = RouteMeta.build(RouteType.PROVIDER, RecordingBackupService::class.java,
                    "/matrix/backup/service", "matrix", -1, Int.MIN_VALUE)
        }
        val manager = SessionManager.getOrCreate(app)
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl()).build()
        manager.startSession(await<Session> { manager.clientConfig.directAuthentication(config, "alice", "password", "test", it) })

        val service = ContactServiceV2.createService()
        val contact = ContactsDisplayBeanV2().apply {
            nickName = "Bob"
            matrixId = "@bob:localhost"
        }
        val added = runBlocking { service.queryContactInfo(contact) }
        assertTrue(added.message, added.isSuccess)
        assertNotNull(added.obj?.id)

        val listed = runBlocking { service.incrementContactsV2(ContactIncrementInputV2(updateTime = 0)) }
        assertTrue(listed.message, listed.isSuccess)
        val bob = listed.results!!.single { it.matrixId == "@bob:localhost" }
        assertEquals(added.obj!!.id, bob.id)
        assertEquals("Bob", bob.nickName)
        assertTrue(listed.obj!!.updateTime >= bob.updateTimestamp!!)
    }

    /** Runs the call and idles the main looper (where the SDK answers) until its callback comes. */
    private fun <T> await(call: (MatrixCallback<T>) -> Unit): T {
        var result: Result<T>? = null
        call(object : MatrixCallback<T> {
            override fun onSuccess(data: T) {
                result = Result.success(data)
            }

            override fun onFailure(failure: Throwable) {
                result = Result.failure(failure)
            }
        })
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for the login" }
            Thread.sleep(20)
        }
        return result!!.getOrThrow()
    }
}
