package app.core

import app.sync.startGms
import app.sync.stopGms
import ai.ralnerel.eachchat.android.base.net.NetConstant
import android.app.Application
import app.backup.prefs.AppConfig
import app.common.util.PreferenceHelper
import app.sync.waitUntil
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.gms.GmsServer

/**
 * After login, /login/service reads the organisation's configuration again from the GMS stand-in: the server address
 * it stores is the one the program then uses, and the video switch follows the organisation's IM settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginServiceImplTest {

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
    fun syncConfigStoresTheOrganisationsServerAndVideoSwitch() {
        PreferenceHelper["org_name"] = "Example Org"
        AppConfig.setVideoCallEnabled(false)

        LoginServiceImpl().syncConfig()
        waitUntil("the video switch") { AppConfig.isVideoCallEnabled() }

        System.clearProperty(NetConstant.GMS_PROPERTY)
        assertEquals(gms.url(), NetConstant.baseUrl())
    }
}
