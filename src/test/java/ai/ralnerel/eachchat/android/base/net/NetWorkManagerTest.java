/*
 * Checks that NetWorkManager builds its Retrofit clients from address settings that come from
 * system properties or setters, and that an address change takes effect only after update(). Each
 * test starts two loopback HTTP servers that answer one JSON endpoint with their own name, so a
 * response shows which address a client really used. setUp points the GMS property at the first
 * server and calls update(); tearDown clears it and calls update() again. NetWorkManager is a
 * singleton shared by every test, so each property change must be followed by update().
 */
package ai.ralnerel.eachchat.android.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWorkManagerTest {

    /**
     * The one endpoint the stub servers answer, typed to the app's Response wrapper.
     */
    interface Names {
        @GET("/api/apps/names")
        Call<Response<String, List<String>>> names();
    }

    private HttpServer first;
    private HttpServer second;

    private static HttpServer serve(String name) throws Exception {
        // Port 0 lets the system pick a free port, and the loopback address keeps the server
        // local.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/apps/names", exchange -> {
            // The body fills the fields the tests read: code 200 for isSuccess, obj as the
            // server's name, two results and hasNext true.
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"obj\":\"" + name
                    + "\",\"results\":[\"a\",\"b\"],\"hasNext\":true}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String url(HttpServer server) {
        // The URL is built from the bound port and has no trailing slash, which Retrofit's baseUrl
        // adds, as the asserts expect.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Before
    public void setUp() throws Exception {
        // The settings store finds the Application through Blankj's Utils, which keeps the first one.
        Utils.init(RuntimeEnvironment.getApplication());
        first = serve("first");
        second = serve("second");
        System.setProperty(NetConstant.GMS_PROPERTY, url(first));
        // update() reads the property just set, so the default Retrofit targets the first server.
        NetWorkManager.getInstance().update();
    }

    @After
    public void tearDown() {
        System.clearProperty(NetConstant.GMS_PROPERTY);
        // Without this update the singleton would keep a client for a server that is about to
        // stop.
        NetWorkManager.getInstance().update();
        first.stop(0);
        second.stop(0);
    }

    @Test
    public void gmsRetrofitUsesTheConfiguredAddress() throws Exception {
        assertEquals(url(first) + "/", NetWorkManager.getInstance().getRetrofit().baseUrl().toString());
        Response<String, List<String>> body = NetWorkManager.getInstance().getRetrofit()
                .create(Names.class).names().execute().body();
        assertTrue(body.isSuccess());
        assertEquals("first", body.getObj());
        assertEquals(2, body.getResults().size());
        assertTrue(body.isHasNext());
    }

    @Test
    public void addressChangeReachesRetrofitAfterUpdate() throws Exception {
        NetWorkManager manager = NetWorkManager.getInstance();
        // Until update() runs, the same Retrofit instance is handed out.
        assertSame(manager.getRetrofit(), manager.getRetrofit());

        NetConstant.setEntryUrl(url(second) + "/");
        manager.update();

        assertEquals(url(second) + "/", manager.getRetrofit().baseUrl().toString());
        // The entry URL was set with a trailing slash, but baseUrl() returns it without one.
        assertEquals(url(second), NetConstant.baseUrl());
        assertEquals("second", manager.getRetrofit().create(Names.class).names().execute().body().getObj());
    }

    @Test
    public void otherAddressesAreSettingsToo() {
        System.setProperty(NetConstant.MQTT_PROPERTY, "tcp://127.0.0.1:1883");
        System.setProperty(NetConstant.HOME_SERVER_PROPERTY, "http://127.0.0.1:8008");
        try {
            assertEquals("tcp://127.0.0.1:1883", NetConstant.getMqttServerUri());
            assertEquals("http://127.0.0.1:8008/", NetWorkManager.getInstance().getMatrixRetrofit().baseUrl().toString());
            // A value set through the setter wins over the system property that is still set.
            NetConstant.setMqttServiceHost("tcp://127.0.0.1:1884");
            assertEquals("tcp://127.0.0.1:1884", NetConstant.getMqttServerUri());
            NetConstant.setHomeServerUrl("http://127.0.0.1:8009");
            assertEquals("http://127.0.0.1:8009/", NetWorkManager.getInstance().getMatrixRetrofit().baseUrl().toString());
        } finally {
            System.clearProperty(NetConstant.MQTT_PROPERTY);
            System.clearProperty(NetConstant.HOME_SERVER_PROPERTY);
        }
    }

    @Test
    public void otherBaseUrls() {
        NetWorkManager manager = NetWorkManager.getInstance();
        // A null base URL gives back the default Retrofit.
        assertSame(manager.getRetrofit(), manager.getRetrofit(null));
        assertEquals(url(second) + "/", manager.getRetrofit(url(second)).baseUrl().toString());
        // An invalid URL yields null rather than an exception.
        assertNull(manager.createRetrofit("not a url"));
        // A client with a timeout keeps the configured base address.
        assertEquals(url(first) + "/", manager.withTimeout(5).baseUrl().toString());
    }
}
