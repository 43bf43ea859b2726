/*
 * Shows a toast on the settings activity for each successful bind or unbind result. It fits a
 * LiveData of ThreePidOperation such as bindEvents in ThirdBindViewModel, which posts BindSuccess
 * with the type as its second argument and UnbindSuccess with the type alone. The type strings
 * "weixin" and "alipay" pick the WeChat or Alipay message.
 */
package third.bind

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.third.ThirdSettingActivity
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidOperation
import androidx.lifecycle.Observer

class BindResultObserver(private val activity: ThirdSettingActivity) : Observer<ThreePidOperation> {
    override fun onChanged(event: ThreePidOperation) {
        // Any other ThreePidOperation subtype matches no branch and shows nothing.
        when (event) {
            is ThreePidOperation.BindSuccess -> {
                // A null bindType, or any value other than "weixin" or "alipay", produces no
                // toast.
                event.bindType?.let {
                    when (it) {
                        "weixin" -> {
                            activity.showToast(activity.getString(StringResources.wechat_bind_success))

                        }
                        "alipay" -> {
                            activity.showToast(activity.getString(StringResources.alipay_bind_success))
                        }
                    }
                }


            }
            is ThreePidOperation.UnbindSuccess -> {
                // The same type-to-message mapping as for binding, using the unbind messages.
                event.bindType?.let {
                    when (it) {
                        "weixin" -> {
                            activity.showToast(activity.getString(StringResources.unbind_wechat_success))
                        }
                        "alipay" -> {
                            activity.showToast(activity.getString(StringResources.unbind_alipay_success))
                        }
                    }
                }
            }
        }
    }
}
