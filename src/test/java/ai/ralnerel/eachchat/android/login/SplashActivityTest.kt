package ai.ralnerel.eachchat.android.login

import android.app.Activity
import android.app.Application
import app.sync.waitUntil
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashActivityTest {

    @Test
    fun signedOutOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug()
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/login/login"] = RouteMeta.build(RouteType.ACTIVITY, LoginScreen::class.java, "/login/login", "login", -1, Int.MIN_VALUE)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: android.content.Intent? = null
        waitUntil("the next screen") { started = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity; started != null }
        assertEquals(LoginScreen::class.java.name, started!!.component!!.className)
    }
}

class LoginScreen : Activity()
