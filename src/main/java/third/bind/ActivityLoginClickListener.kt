/*
 * Click handler that starts the Alipay login through SocialLoginManager with the fragment's host
 * activity, then reports the click to ASMProbeHelp for tracking.
 */
package third.bind

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.third.ThirdHomeFragment
import android.view.View
import app.auth.SocialLoginManager
import com.analysys.allgro.plugin.ASMProbeHelp

class ActivityLoginClickListener(private val fragment: ThirdHomeFragment)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is not attached to an activity.
        SocialLoginManager.loginWithAlipay(fragment.requireActivity())
        // Any Throwable from tracking is caught and ignored, so tracking cannot break the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(
                v,
                false
            )
        } catch (e: Throwable) {
        }
    }
}
