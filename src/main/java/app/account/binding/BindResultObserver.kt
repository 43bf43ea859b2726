/*
 * Turns each bind or unbind result published by the view model into a toast on the phone-settings
 * screen, picking the message from the operation's bind type.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneSettingActivity
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidOperation
import androidx.lifecycle.Observer

class BindResultObserver(
        private val activity: PhoneSettingActivity
) : Observer<ThreePidOperation> {

    override fun onChanged(it: ThreePidOperation) {
        when (it) {
            is ThreePidOperation.BindSuccess -> {
                // The two named bind types get their own messages; any other value falls back to
                // the generic success text.
                when (it.bindType) {
                    "weixin" -> activity.showToast(activity.getString(StringResources.wechat_bind_success))
                    "alipay" -> activity.showToast(activity.getString(StringResources.alipay_bind_success))
                    else -> activity.showToast(activity.getString(StringResources.add_succeeded))
                }
            }
            is ThreePidOperation.UnbindSuccess -> {
                // Mirrors the bind branch with unbind texts; operation kinds other than these two
                // match no branch and show nothing.
                when (it.bindType) {
                    "weixin" -> activity.showToast(activity.getString(StringResources.unbind_wechat_success))
                    "alipay" -> activity.showToast(activity.getString(StringResources.unbind_alipay_success))
                    else -> activity.showToast(activity.getString(StringResources.delete_succeeded))
                }
            }
        }
    }
}
