/*
 * Wraps ARouter so the constant objects can build a Postcard for a path, add extras to it, and
 * then launch it.
 */
package ai.ralnerel.eachchat.android.kt.constant

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object Navigation {
    fun navigationTo(path: String) {
        navigationBuilder(path).navigation();
    }

    internal fun navigationBuilder(path: String): Postcard {
        return ARouter.getInstance().build(path);
    }
}
