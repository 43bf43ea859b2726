package app.login.viewmodel

import app.sync.startGms
import app.sync.stopGms
import ai.ralnerel.eachchat.android.kt.exception.NoOrgFoundError
import android.app.Application
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer

/**
 * An organisation name that the GMS stand-in does not know ends the lookup with NoOrgFoundError (the screen's
 * "no such organisation" message), and no configuration is handed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginStartViewModelTest {

    private lateinit var gms: GmsServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        gms = startGms("http://127.0.0.1:1")
    }

    @After
    fun tearDown() {
        stopGms(gms)
    }

    @Test
    fun unknownOrganisation() {
        val start = LoginStartViewModel()
        start.loginWithGms("No Such Org")
        waitUntil("the failure") { start.error.value != null }
        assertTrue(start.error.value.toString(), start.error.value is NoOrgFoundError)
        assertEquals(false, start.loading.value)
        assertEquals(null, start.gmsResult.value)
    }
}
