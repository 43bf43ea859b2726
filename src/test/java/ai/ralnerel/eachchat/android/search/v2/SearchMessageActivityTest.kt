/*
 * Tests the in-group message search against a JDK HttpServer bound to loopback on a port the
 * system picks. Every request to the search path gets the same one-message JSON page, whatever it
 * asks. NetConstant.GMS_PROPERTY points NetWorkManager at this server, and tearDown removes the
 * property, updates again and stops the server. The test types a keyword, waits for one result,
 * then empties the field and expects the list to be empty at once.
 */
package ai.ralnerel.eachchat.android.search.v2

import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Application
import android.content.Intent
import app.resources.AppGlobals
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/** The message search within one group, against a server that finds one message for any keyword. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchMessageActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        AppGlobals.appContext = app
        // Port 0 and backlog 0 leave both choices to the system. The chosen port is read back from
        // server.address for the property.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler never reads the request, so the same message in group g1 comes back for any
        // keyword, with hasNext false.
        server.createContext("/api/services/search/v1/messages") { exchange ->
            val body = ("{\"code\":200,\"message\":\"ok\",\"results\":[{\"msgId\":\"m1\",\"fromId\":\"bob\",\"groupId\":\"g1\"," +
                    "\"msgContentType\":101,\"content\":{\"text\":\"the plan\"},\"sequenceId\":7,\"timestamp\":1700000000000}],\"hasNext\":false}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The exact body length is announced before the body is written, and close() completes
            // the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        System.setProperty(NetConstant.GMS_PROPERTY, "http://127.0.0.1:" + server.address.port)
        NetWorkManager.getInstance().update()
    }

    @After
    fun tearDown() {
        stopRouter(app)
        System.clearProperty(NetConstant.GMS_PROPERTY)
        NetWorkManager.getInstance().update()
        server.stop(0)
    }

    @Test
    fun deletingTheSearchTextClearsTheResults() {
        // The group id g1 matches the groupId in the canned result.
        val intent = Intent(app, SearchMessageActivity::class.java).putExtra("key_group_id", "g1").putExtra("key_group_name", "Project")
        val screen = Robolectric.buildActivity(SearchMessageActivity::class.java, intent).setup().get()
        screen.mSearchEdit.setText("plan")
        waitUntil("the found message shown") { screen.adapter.itemCount == 1 }
        screen.mSearchEdit.setText("")
        // This is checked without waiting. Clearing the text must empty the adapter straight away,
        // with no search answer involved.
        assertEquals(0, screen.adapter.itemCount)
    }
}
