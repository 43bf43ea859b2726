package app.usercenter

import ai.ralnerel.eachchat.android.service.UserCenterService
import android.content.Context
import app.usercenter.password.ChangePasswordUtils
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * ARouter finds this service only by this path string, so callers must use exactly this path.
 */
@Route(
    path = "/user_center/service/password/change"
)
class PasswordChangeService : UserCenterService {
    override fun init(context: Context?) {
        // The router's IProvider.init has no body to call: nothing to set up here.
    }

    override fun changePassword(authType: String, password: String, initPasswordRegex: String?) {
        ChangePasswordUtils.getInstance()
            .passwordSessionCreated(authType, password, initPasswordRegex)
    }
}
