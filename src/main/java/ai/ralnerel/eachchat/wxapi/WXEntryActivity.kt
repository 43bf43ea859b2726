/*
 * Receives the open SDK's IWXAPIEventHandler callbacks. onCreate and onNewIntent both pass the
 * current intent to SocialLoginManager.handleIntent, with this activity as the handler. On a
 * successful response, onResp posts a ThreePidLoginEvent carrying the auth code on the default
 * EventBus, and then it finishes.
 */
package ai.ralnerel.eachchat.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth.SocialLoginManager
import app.event.ThreePidLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

open class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SocialLoginManager.handleIntent(intent,this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, this.intent would still return the intent that first launched the
        // activity, not the new one.
        setIntent(intent)
        SocialLoginManager.handleIntent(this.intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A successful response that is not a SendAuth.Resp still posts an event, with a null
            // code.
            val resp = baseResp as? SendAuth.Resp
            val code = resp?.code
            EventBus.getDefault().post(
                ThreePidLoginEvent(
                    "m.login.OAuth2.weixin",
                    null,
                    code
                )
            )
        }
        // Runs for every response, successful or not, so the activity closes after each callback.
        finish()
    }
}
