/*
 * Brings up a homeserver and an in-process Moquette broker, logs alice in through SessionManager,
 * and checks that ModuleLoader.init both connects over MQTT and opens her store. startBroker hands
 * each subscribed topic filter to a callback that fills the list the test polls. It also writes
 * the broker's address into the MQTT system property. tearDown undoes the process-wide pieces: the
 * MQTT connection, the open databases and that property, so a later test starts without them.
 */
package app.chat.message

import ai.ralnerel.eachchat.android.base.net.NetConstant
import android.app.Application
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.store.StoreManager
import app.sync.await
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptSubscribeMessage
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.session.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList

/**
 * After Alice's login, the program's ModuleLoader opens her store and connects to the MQTT broker (Moquette,
 * in-process, at the address of the eachchat.mqtt.url setting), where it subscribes to her user topic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleLoaderTest {

    private lateinit var homeServer: HomeServer
    private val broker = Server()
    /**
     * Filled from the broker's threads and read on the test thread, hence a copy-on-write list.
     */
    private val subscriptions = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        homeServer = HomeServer.start(0)
        startBroker(broker) { subscriptions += it }
    }

    @After
    fun tearDown() {
        MessageServiceHolder.getInstance().disconnect()
        StoreManager.closeDatabases()
        broker.stopServer()
        homeServer.stop()
        System.clearProperty(NetConstant.MQTT_PROPERTY)
    }

    @Test
    fun connectsToTheBrokerAfterLogin() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppGlobals.init(app, "ai.ralnerel.eachchat", "ai.ralnerel.eachchat")
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeServer.baseUrl()).build()
        val alice = await<Session> { SessionManager.getOrCreate(app).clientConfig.directAuthentication(config, "alice", "password", "test", it) }
        // Her user id is in AppGlobals before ModuleLoader.init runs, and the topic awaited below
        // is that same id.
        AppGlobals.setUserId(alice.myUserId)

        ModuleLoader.init(app)

        // Both flags are polled, ModuleLoader's own and the one in AppGlobals, so each must report
        // the connection.
        waitUntil("the MQTT connection") { ModuleLoader.connected && AppGlobals.mqttConnected }
        waitUntil("the subscription to Alice's topic") { subscriptions.contains("@alice:localhost") }
        // Exactly one connected client means the program opened no second connection to the
        // broker.
        assertEquals(1, broker.listConnectedClients().size)
        assertNotNull(StoreManager.getInstance().getDb())
    }
}

/** Starts Moquette on a free loopback port and points the eachchat.mqtt.url setting at it. */
fun startBroker(broker: Server, onSubscribe: (String) -> Unit = {}) {
    // ServerSocket(0) asks the OS for a free port; the socket is closed at once so that Moquette
    // can bind that port.
    val port = ServerSocket(0).use { it.localPort }
    broker.startServer(MemoryConfig(Properties().apply {
        setProperty("host", "127.0.0.1")
        setProperty("port", port.toString())
        // Anonymous clients are allowed, so the program needs no broker credentials; persistence
        // is off and data_path is a fresh temporary directory, so no state carries between runs.
        setProperty("allow_anonymous", "true")
        setProperty("persistence_enabled", "false")
        setProperty("data_path", Files.createTempDirectory("moquette").toString())
    }), listOf(object : AbstractInterceptHandler() {
        override fun getID() = "test"
        override fun onSessionLoopError(error: Throwable) = Unit
        // Each subscription's topic filter goes to the callback, which in ModuleLoaderTest appends
        // it to subscriptions.
        override fun onSubscribe(msg: InterceptSubscribeMessage) = onSubscribe(msg.topicFilter)
    }))
    // The address is set only after startServer has returned, so a connection made from this
    // setting finds the broker already listening.
    System.setProperty(NetConstant.MQTT_PROPERTY, "tcp://127.0.0.1:$port")
}
