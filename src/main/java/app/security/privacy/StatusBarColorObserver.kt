/*
 * Shows a toast for each emitted Int by passing it straight to ToastUtils2.showToast.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.SecurityPrivacyActivity
import androidx.lifecycle.Observer
import app.util.ToastUtils2

class StatusBarColorObserver(private val activity: SecurityPrivacyActivity) : Observer<Int> {
    override fun onChanged(it: Int) = ToastUtils2.showToast(activity, it)
}
