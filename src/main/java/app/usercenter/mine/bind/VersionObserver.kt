/*
 * Shows the update badge only when a version check result is newer than the installed app, and
 * hides it otherwise.
 */
package app.usercenter.mine.bind

import android.view.View
import androidx.lifecycle.Observer
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import ai.ralnerel.eachchat.android.usercenter.mine.MineFragment

class VersionObserver(private val fragment: MineFragment) : Observer<VersionUpdateResult?> {
    // 版本检查完成后显示更新提示
    override fun onChanged(version: VersionUpdateResult?) {
        // A null result changes nothing, so the badge keeps its previous visibility.
        if (version == null) {
            return
        }
        fragment.viewBinding.updateTipsIv.visibility =
            if (version.isNewerThanCurrent(fragment.requireContext())) View.VISIBLE else View.GONE
    }
}
