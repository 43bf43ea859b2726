/*
 * Opens app-level screens through ARouter paths: the splash route replaces the whole task, the
 * settings route starts for a result, and the two search routes pass their arguments as extras.
 */
package app.router

import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

object AppNavigator {

    fun openSplash(args: SplashActivityArgs?) {
        // withFlags replaces all flags and addFlags ORs in, so this order yields CLEAR_TASK plus
        // NEW_TASK; CLEAR_TASK only takes effect together with NEW_TASK, and swapping the two
        // calls would drop NEW_TASK.
        ARouter.getInstance().build("/app/splash")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withParcelable("EXTRA_ARGS", args)
            .navigation()
    }

    fun openAppSetting(activity: Activity) {
        ARouter.getInstance().build("/app/app_setting")
            .navigation(activity, 10004)
    }

    fun openDepartmentSearch(keyword: String?, needShowBack: Boolean) {
        Router.buildPostcard("/app/search/department")
            .withString("keyword", keyword)
            .withBoolean("needShowBack", needShowBack)
            .navigation()
    }

    fun openContactGroupSearch(keyword: String?, needShowBack: Boolean) {
        Router.buildPostcard("/app/search/contact_group")
            .withString("keyword", keyword)
            .withBoolean("needShowBack", needShowBack)
            .navigation()
    }

}
