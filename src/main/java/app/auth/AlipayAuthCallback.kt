/*
 * Handles the result of an Alipay OpenAuthTask. When authorization succeeds and the bundle holds a
 * non-empty auth_code, it posts a ThreePidLoginEvent on the default EventBus for whichever
 * subscriber finishes the login.
 */
package app.auth

import android.os.Bundle
import android.text.TextUtils
import app.event.ThreePidLoginEvent
import com.alipay.sdk.app.OpenAuthTask
import org.greenrobot.eventbus.EventBus

object AlipayAuthCallback: OpenAuthTask.Callback {
    override fun onResult(resultCode: Int, memo: String?, bundle: Bundle?) {
        // 9000: authorization succeeded, the bundle carries the auth code
        if (resultCode == 9000) {
            val authToken = bundle!!.getString("auth_code")
            // Any other result code, or a missing or empty auth_code, ends without an event.
            if (!TextUtils.isEmpty(authToken)) {
                EventBus.getDefault().post(
                    ThreePidLoginEvent(
                        "m.login.OAuth2.alipay",
                      null,
                        authToken!!
                    )
                )
            }
        }
    }

}
