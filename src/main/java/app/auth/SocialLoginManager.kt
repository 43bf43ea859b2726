/*
 * Starts third-party sign-in through Alipay and WeChat. Alipay login runs an OpenAuthTask whose
 * result goes to AlipayAuthCallback, which posts the login event. WeChat login needs register to
 * run first. It creates the shared wxApi, registers the app id and listens for the WeChat refresh
 * broadcast, whose receiver registers the id again. Until register runs, wxApi stays null, so the
 * WeChat calls do nothing or report false.
 */
package app.auth

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.core.StringRes
import app.util.ToastUtils2
import com.alipay.sdk.app.OpenAuthTask
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.matrix.android.sdk.api.extensions.orFalse

object SocialLoginManager {
    val alipayParams by lazy {
        mapOf(
            "url" to "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        )
    }

    private val authCallback: OpenAuthTask.Callback = AlipayAuthCallback
    /**
     * Lazy, so register and unregister work on the same receiver instance.
     */
    val receiver: BroadcastReceiver by lazy {
        WeChatRegisterReceiver()
    }

    fun loginWithAlipay(activity: Activity) {
        OpenAuthTask(activity).execute(
                "demo_app_2", OpenAuthTask.BizType.AccountAuth,
          alipayParams,
            authCallback, true
        )
    }

    internal var wxApi: IWXAPI? = null

    fun register(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        context.registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(receiver)
    }

    fun loginWithWeChat(context: Context) {
        // A null wxApi, because register was not called, counts as not installed and shows the
        // toast.
        val isInstalled = wxApi?.isWXAppInstalled.orFalse()
        if (!isInstalled) {
            ToastUtils2.show(context, StringRes.toast_wechat_not_install)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "demo_app_wx_login"
        wxApi?.sendReq(req)
    }

    /**
     * Returns false when register has not run yet.
     */
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
        return wxApi?.handleIntent(intent, handler).orFalse()
    }
}
