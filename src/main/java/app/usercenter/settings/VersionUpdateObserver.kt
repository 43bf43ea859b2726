/*
 * Observer that shows the update dialog only when a result is present, newer than the installed
 * app and flagged as a forced update.
 */
package app.usercenter.settings

import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import ai.ralnerel.eachchat.android.usercenter.settings.SettingsHomeActivity
import app.usercenter.api.VersionUpdateDialog
import androidx.lifecycle.Observer

class VersionUpdateObserver(private val activity : SettingsHomeActivity) : Observer<VersionUpdateResult?>{
    override fun onChanged(result: VersionUpdateResult?) {
        // No update check cached yet: nothing to show.
        if (result != null && result.isNewerThanCurrent(activity) && result.isForceUpdate()) {
            // Updates that are not forced are not shown by this observer.
            VersionUpdateDialog.show(activity, result)
        }
    }
}
