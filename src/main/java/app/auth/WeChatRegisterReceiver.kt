/*
 * Registers the WeChat app id again on the shared wxApi whenever the refresh broadcast arrives. It
 * does nothing before SocialLoginManager.register has run.
 */
package app.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WeChatRegisterReceiver :BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        SocialLoginManager.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }
}
