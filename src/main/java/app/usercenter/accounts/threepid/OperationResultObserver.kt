/*
 * Shows a success toast for finished third-party account operations. The text is chosen by the
 * kind of operation, bind or unbind, and by bindType. "weixin" maps to the WeChat messages and
 * "alipay" to the Alipay ones.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.AccountsManagementActivity
import androidx.lifecycle.Observer
import app.usercenter.R

class OperationResultObserver(
        private val activity: AccountsManagementActivity
) : Observer<ThreePidOperation> {

    override fun onChanged(it: ThreePidOperation) {
        if (it is ThreePidOperation.BindSuccess) {
            // Any other bindType, including null, shows no toast.
            when (it.bindType) {
                "weixin" -> activity.showToast(activity.getString(R.string.wechat_bind_success))
                "alipay" -> activity.showToast(activity.getString(R.string.alipay_bind_success))
            }
        } else if (it is ThreePidOperation.UnbindSuccess) {
            when (it.bindType) {
                "weixin" -> activity.showToast(activity.getString(R.string.unbind_wechat_success))
                "alipay" -> activity.showToast(activity.getString(R.string.unbind_alipay_success))
            }
        }
    }
}
