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
        super.init(context)
    }

    override fun changePassword(authType: String, password: String, initPasswordRegex: String?) {
        ChangePasswordUtils.getInstance()
            .onPasswordSessionCreated(authType, password, initPasswordRegex)
    }

    /**
     * Evicts the cached user for the given id so the next lookup reloads it.
     */
    override fun updateMatrixId(matrixId: String) {
        UserCenterStatus.getInstance().evictUser(matrixId)
    }
}
