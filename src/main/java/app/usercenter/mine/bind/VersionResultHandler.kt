/*
 * Reads a VersionUpdateResult from the "version_object" extra of a returned activity result and
 * stores it in the fragment view model's versionUpdateResult.
 */
package app.usercenter.mine.bind

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import ai.ralnerel.eachchat.android.usercenter.mine.MineFragment

/**
 * 处理版本检查 流程
 */
class VersionResultHandler(
    private val fragment: MineFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val retData: Intent = result.data ?: return
        retData.getParcelableExtra<VersionUpdateResult>("version_object")?.apply {
            val ver: String = verCode ?: "0"
            // This is a string comparison: a null verCode becomes "0" and is skipped, while "12"
            // sorts after "0" and is published.
            if (ver.compareTo("0") > 0) {
                fragment.viewModel.versionUpdateResult.value = this
            }
        }
    }
}
