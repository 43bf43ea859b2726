/*
 * Click handler that starts the WeChat login through SocialLoginManager with the fragment's
 * context, then reports the click to ASMProbeHelp for tracking.
 */
package third.bind

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.third.ThirdHomeFragment
import android.view.View
import app.auth.SocialLoginManager
import com.analysys.allgro.plugin.ASMProbeHelp

class LoginLauncherClickListener(private val fragment: ThirdHomeFragment)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws if the fragment is not attached, unlike the activity-based Alipay
        // login.
        SocialLoginManager.loginWithWeChat(fragment.requireContext())
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(
                v,
                false
            )
        } catch (e: Throwable) {
        }
    }
}
