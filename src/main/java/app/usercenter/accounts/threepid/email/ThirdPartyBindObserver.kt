/*
 * Shows a toast for each bind or unbind result observed from LiveData, choosing the message from
 * the operation's bindType string. Other ThreePidOperation subtypes show nothing, because this
 * when is used as a statement and has no else branch.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailSettingActivity
import androidx.lifecycle.Observer
import app.usercenter.StringResources
import app.usercenter.accounts.threepid.ThreePidOperation

class ThirdPartyBindObserver(activity: EmailSettingActivity) : Observer<ThreePidOperation> {
    private val activity: EmailSettingActivity?

    init {
        this.activity = activity
    }

    override fun onChanged(it: ThreePidOperation) {
        when (it) {
            is ThreePidOperation.BindSuccess -> {
                // Matching is exact, so "weixin" and "alipay" get their own messages, while any
                // other value, such as "email", gets the generic added message.
                activity!!.showToast(activity.getString(when (it.bindType) {
                    "weixin" -> StringResources.wechat_bind_success
                    "alipay" -> StringResources.alipay_bind_success
                    else -> StringResources.add_succeeded
                }))
            }
            is ThreePidOperation.UnbindSuccess -> {
                activity!!.showToast(activity.getString(when (it.bindType) {
                    "weixin" -> StringResources.unbind_wechat_success
                    "alipay" -> StringResources.unbind_alipay_success
                    else -> StringResources.delete_succeeded
                }))
            }
        }
    }
}
