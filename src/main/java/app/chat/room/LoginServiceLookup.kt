/*
 * Looks up the LoginService via ARouter at "/login/service" per call; the hard cast throws if the
 * route yields null or another type.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.service.LoginService
import com.alibaba.android.arouter.launcher.ARouter

object LoginServiceLookup : () -> LoginService {
    override fun invoke(): LoginService {
        return ARouter.getInstance()
            .build("/login/service")
            .navigation() as LoginService
    }
}
