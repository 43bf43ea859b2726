package app.login.viewmodel

import ai.ralnerel.eachchat.android.base.net.NetConstant
import ai.ralnerel.eachchat.android.base.net.NetWorkManager
import ai.ralnerel.eachchat.android.service.UserCenterService
import android.app.Application
import android.content.Context
import app.crypto.keyshare.SessionManager
import app.sync.RecordingBackupService
import app.sync.waitUntil
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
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
import stubs.homeserver.HomeServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModel2Test {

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
        System.clearProperty(NetConstant.GMS_PROPERTY)
        NetWorkManager.getInstance().update()
        gms.stop()
        homeserver.stop()
    }

    @Test
    fun organisationThenPasswordLogin() {
        val app = RuntimeEnvironment.getApplication()
        RecordingBackupService.route(app)
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/user_center/service/password/change"] = RouteMeta.build(RouteType.PROVIDER, RecordingUserCenter::class.java,
                    "/user_center/service/password/change", "user_center", -1, Int.MIN_VALUE)
        }
        val start = LoginStartViewModel()
        start.searchOrg("exam")
        waitUntil("the tenant names") { start.orgResults.isNotEmpty() }
        assertEquals("Example Org", start.orgResults.single().tenantName)

        start.loginWithGms("Example Org")
        waitUntil("the configuration") { start.gmsResult.value != null && start.authSettingResult.value != null }

        val vm = LoginViewModel2(SessionManager.getOrCreate(app))
        vm.homeServerUrl = start.gmsResult.value!!.obj!!.matrix!!.homeServer
        vm.gmsResult = start.gmsResult.value!!.obj
        vm.loadHomeServerLoginFlows()
        waitUntil("the login flows") { vm.loginFlowsLiveData.value != null || vm.error.value != null }
        val flows = vm.loginFlowsLiveData.value as LoginResult.LoginFlowSuccess
        assertTrue(flows.toString(), "m.login.password" in (flows.result as org.gallarel.android.sdk.api.auth.data.LoginFlowResult.Success).supportedLoginTypes)

        vm.login("alice", "password")
        waitUntil("the session") { vm.loginFlowsLiveData.value is LoginResult.LoginSuccess || vm.error.value != null }
        assertEquals(null, vm.error.value)
        assertEquals("@alice:localhost", SessionManager.getSessionId())
        assertEquals("password", RecordingUserCenter.password)
    }
}

class RecordingUserCenter : UserCenterService {
    override fun init(context: Context?) = Unit
    override fun changePassword(authType: String, password: String, initPasswordRegex: String?) {
        Companion.password = password
    }
    override fun updateMatrixId(matrixId: String) = Unit
    companion object {
        var password: String? = null
    }
}
