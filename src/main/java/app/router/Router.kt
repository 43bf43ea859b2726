/*
 * Wraps the ARouter singleton: buildPostcard returns a postcard for a path, and navigateTo
 * launches one with no extras.
 */
package app.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    fun navigateTo(path: String) {
        buildPostcard(path).navigation()
    }

    fun buildPostcard(path: String): Postcard {
        return ARouter.getInstance().build(path)
    }

}
