/*
 * Reacts to update results for AboutActivity; while activity.checkingUpdate is false, a value only
 * sets the flag and is otherwise ignored.
 */
package app.usercenter.settings.about

import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import ai.ralnerel.eachchat.android.usercenter.settings.about.AboutActivity
import androidx.lifecycle.Observer
import app.usercenter.StringResources
import app.usercenter.api.VersionUpdateDialog

class VersionUpdateObserver(
    private val activity: AboutActivity
): Observer<VersionUpdateResult?> {
    override fun onChanged(t: VersionUpdateResult?) {
        if (!activity.checkingUpdate) {
            activity.checkingUpdate = true
            return
        }
        // A newer result opens the update dialog; a null or not-newer one shows the
        // already-up-to-date toast.
        t?.takeIf { it.isNewerThanCurrent(activity) }?.let {
            VersionUpdateDialog.show(activity, it)
        } ?: activity.showToast(activity.getString(StringResources.toast_already_up_to_date))
    }
}
