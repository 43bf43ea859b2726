package app.contacts.ui

import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import ai.ralnerel.eachchat.android.user.api.bean.ContactRoomBean
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.chat.message.MessageServiceHolder
import app.chat.message.ModuleLoader
import app.chat.message.startBroker
import app.contacts.api.ContactService
import app.contacts.api.ContactServiceV2
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.store.StoreManager
import app.sync.startGms
import app.sync.stopGms
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import io.moquette.broker.Server
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer
import stubs.homeserver.HomeServer

/**
 * A contact that alice adds on another device reaches the contacts list through the broker: the GMS stand-in
 * publishes updateContact on her topic, the program's MQTT handler posts the notice, and the list syncs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectoryUpdateTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val broker = Server()
    private lateinit var homeserver: HomeServer
    private lateinit var gms: GmsServer

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        AppGlobals.init(app, "ai.ralnerel.eachchat", "ai.ralnerel.eachchat")
        AppGlobals.config = SessionManager.getOrCreate(app)
        homeserver = HomeServer.start(0)
        gms = startGms(homeserver.baseUrl())
        startBroker(broker)
        System.setProperty("stubs.mqtt.url", System.getProperty(NetConstant.MQTT_PROPERTY))
        // The flag is process-wide: an earlier test's connection must not pass for this one.
        ModuleLoader.connected = false
    }

    @After
    fun tearDown() {
        MessageServiceHolder.getInstance().disconnect()
        stopRouter(app)
        StoreManager.closeDatabases()
        broker.stopServer()
        stopGms(gms)
        homeserver.stop()
        System.clearProperty(NetConstant.MQTT_PROPERTY)
        System.clearProperty("stubs.mqtt.url")
    }

    @Test
    fun contactAddedElsewhereShowsInTheList() {
        val alice = signIn(app, homeserver, "alice")
        AppGlobals.setUserId(alice.myUserId)
        ModuleLoader.init(app)
        waitUntil("the MQTT connection") { ModuleLoader.connected }
        val list = ContactsListViewModel()
        list.register(Fragment())
        waitUntil("the first sync") { list.contacts.value != null && list.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }

        runBlocking {
            ContactServiceV2.createService().queryContactInfo(ContactsDisplayBeanV2().apply {
                matrixId = "@bob:localhost"; nickName = "Bob"
            })
        }
        waitUntil("bob in the list") { list.contacts.value.orEmpty().any { it.matrixId == "@bob:localhost" } }
    }

    /** The group rooms alice saved to her contacts reach the store that Group chats and "Save to contacts"
     *  read: one saved before (a fresh store, as after a restart) when the list starts, one saved later on updateContactRoom. */
    @Test
    fun savedRoomsReachTheStore() {
        Thread { AppDatabase.getDatabase(app).clearAllTables() }.apply { start() }.join()
        val alice = signIn(app, homeserver, "alice")
        AppGlobals.setUserId(alice.myUserId)
        val rooms = AppDatabase.getDatabase(app).getTelephoneDao()
        runBlocking { ContactService.createService().addContactRoom(ContactRoomBean("!one:localhost")) }
        ContactsListViewModel().register(Fragment())
        waitUntil("the room saved before") { rooms.getRoomIds() == listOf("!one:localhost") }
        ModuleLoader.init(app)
        waitUntil("the MQTT connection") { ModuleLoader.connected }
        runBlocking { ContactService.createService().addContactRoom(ContactRoomBean("!two:localhost")) }
        waitUntil("the room saved now") { rooms.getRoomIds().toSet() == setOf("!one:localhost", "!two:localhost") }
    }
}
