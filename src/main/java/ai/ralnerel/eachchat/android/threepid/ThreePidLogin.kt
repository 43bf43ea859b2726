/*
 * Starts third-party logins with WeChat and Alipay and reports the result. Alipay runs through
 * OpenAuthTask, whose callback posts a ThreePidLoginEvent carrying the auth code on the EventBus.
 * WeChat needs registerWechatLogin to run first, because it creates the shared api client.
 * wechatLogin then sends an auth request, and the SDK's reply is passed through handleIntent.
 */
package ai.ralnerel.eachchat.android.threepid

import ai.ralnerel.eachchat.android.R
import ai.ralnerel.eachchat.android.base.event.ThreePidLoginEvent
import ai.ralnerel.eachchat.android.base.utils.ToastUtil

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import com.alipay.sdk.app.OpenAuthTask
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.extensions.orFalse

object ThreePidLogin {

    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    private const val WECHAT_SCOPE = "snsapi_userinfo"
    private const val WECHAT_STATE = "each_chat_wx_login"

    private const val ALIPAY_SCHEME = "each_chat"
    private const val ALIPAY_LOGIN_URL =
        "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"

    const val THREE_PID_LOGIN_TYPE_WECHAT = "wechat"
    const val THREE_PID_LOGIN_TYPE_ALIPAY = "alipay"

    /**
     * Stays null until registerWechatLogin runs. While it is null, wechatLogin shows the
     * not-installed toast and handleIntent returns false.
     */
    internal var api: IWXAPI? = null

    private val alipayBizParams: Map<String, String> by lazy {
        mapOf("url" to ALIPAY_LOGIN_URL)
    }
    /**
     * An event is posted only for an OK result with a non-empty auth_code; other results post
     * nothing. For Alipay the event's second field is null.
     */
    private val openAuthCallback = OpenAuthTask.Callback { resultCode, _, result ->
        if (resultCode == OpenAuthTask.OK) {
            val code = result.getString("auth_code")
            if (!TextUtils.isEmpty(code)) {
                EventBus.getDefault().post(ThreePidLoginEvent(THREE_PID_LOGIN_TYPE_ALIPAY, null, code))
            }
        }
    }

    fun alipayLogin(context: Activity) {
        OpenAuthTask(context).execute(
            ALIPAY_SCHEME,
            OpenAuthTask.BizType.AccountAuth,
            alipayBizParams,
            openAuthCallback,
            true
        )
    }

    fun registerWechatLogin(context: Context) {
        api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true)
        api?.registerApp(WECHAT_APP_ID)
        // Registers the app again each time the refresh broadcast arrives.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api?.registerApp(WECHAT_APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    fun wechatLogin(context: Context) {
        val isWechatInstalled = api?.isWXAppInstalled.orFalse()
        if (!isWechatInstalled) {
            ToastUtil.showError(context, R.string.toast_wechat_not_install)
            return
        }
        // Scope and state are the same fixed constants for every request.
        val resp = SendAuth.Req().also {
            it.scope = WECHAT_SCOPE
            it.state = WECHAT_STATE
        }
        api?.sendReq(resp)
    }

    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
        // Returns false when the client has not been created, or when the SDK does not handle the
        // intent.
        return api?.handleIntent(intent, handler).orFalse()
    }
}
