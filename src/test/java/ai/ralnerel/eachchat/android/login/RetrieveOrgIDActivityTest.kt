/*
 * Checks that the resend in the org-ID screen's success dialog repeats the look-up for the address
 * the dialog now shows, not the first one. setUp uses reflection to replace NetWorkManager's
 * private client field with an OkHttpClient whose interceptor answers every request itself. Each
 * answer is code 200 with a one-entry results array, and the interceptor records the address
 * Base64-decoded from the request's last path segment. update() follows each swap of the field,
 * and tearDown writes null back. The test runs two look-ups through one dialog, closes it between
 * them, resends, and compares the recorded list with the expected order.
 */
package ai.ralnerel.eachchat.android.login

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.login.view.RetrieveOrgIDSuccessDialog
import android.app.Application
import android.util.Base64
import android.widget.EditText
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The organisation look-up by e-mail. Its server is a fixed https host, so the program's HTTP client answers here in
 * its place: every address is found (one organisation) and each asked address is noted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrieveOrgIDActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The interceptor appends to this list on the client's calling thread while the test thread
     * reads it. A copy-on-write list lets both sides use it without a lock, and entries stay in
     * request order.
     */
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * This field is made accessible once per test instance, so setUp and tearDown can both write
     * the client of the process-wide NetWorkManager singleton.
     */
    private val clientField = NetWorkManager::class.java.getDeclaredField("client").apply { isAccessible = true }

    @Before
    fun setUp() {
        Utils.init(app)
        startRouter(app)
        AppGlobals.appContext = app
        AppGlobals.config = SessionManager.getOrCreate(app)
        AppGlobals.setLocale(java.util.Locale.getDefault()) // as the application does at its start
        // The interceptor never calls chain.proceed, so no request leaves the process. Every call,
        // whatever its URL, gets the same 200 JSON body with one empty result object.
        clientField.set(NetWorkManager.getInstance(), OkHttpClient.Builder().addInterceptor { chain ->
            val key = chain.request().url.pathSegments.last()
            asked.add(String(Base64.decode(key, Base64.NO_WRAP)))
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{\"code\":200,\"results\":[{}]}".toResponseBody("application/json".toMediaType())).build()
        }.build())
        NetWorkManager.getInstance().update()
    }

    @After
    fun tearDown() {
        // Without this reset, the singleton would keep the recording interceptor, which holds this
        // instance's list, for later tests in the same process.
        clientField.set(NetWorkManager.getInstance(), null)
        NetWorkManager.getInstance().update()
        stopRouter(app)
    }

    /** Looked up for one address, then for another: the dialog's resend asks again for the address it shows. */
    @Test
    fun resendAsksForTheAddressShown() {
        Robolectric.buildActivity(RetrieveOrgIDActivity::class.java).setup().use { screen ->
            val email = screen.get().findViewById<EditText>(R.id.et_org_id_email)!!
            email.setText("ann@example.org")
            screen.get().findViewById<android.view.View>(R.id.btn_retrieve_org_id_continue)!!.performClick()
            waitUntil("the first dialog") { (ShadowDialog.getLatestDialog() as? RetrieveOrgIDSuccessDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            // Closing here leaves the dialog object in place. The later wait checks isShowing on
            // this same instance, so the screen must reuse it for the second address.
            dialog.findViewById<android.view.View>(R.id.iv_close)!!.performClick()

            email.setText("bob@example.org")
            screen.get().findViewById<android.view.View>(R.id.btn_retrieve_org_id_continue)!!.performClick()
            // This waits on the first dialog object rather than on the latest dialog. A fresh
            // dialog for bob would therefore never satisfy the wait.
            waitUntil("the second dialog") { dialog.isShowing }
            // Advances the main looper's clock by 61 seconds, so any task the screen delayed
            // within that span runs before resend is clicked.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            dialog.findViewById<android.view.View>(R.id.btn_resend)!!.performClick()
            // Three look-ups are expected: two continue clicks and one resend. The list's order
            // shows that the resend used bob's address, not ann's.
            waitUntil("the resend") { asked.size == 3 }
            assertEquals(listOf("ann@example.org", "bob@example.org", "bob@example.org"), asked)
        }
    }
}
