/*
 * Handles a launched activity's result by reading a VersionUpdateResult from its intent extras and
 * posting it to the view model's versionUpdate stream.
 */
package app.usercenter.settings

import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import ai.ralnerel.eachchat.android.usercenter.settings.SettingsHomeActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class VersionResultHandler (
    private val activity: SettingsHomeActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(it: ActivityResult) {
        // A result with no intent, or with no extra under version_object, posts nothing.
        it.data?.also { intent ->
            (intent.getParcelableExtra<VersionUpdateResult>("version_object")).also { versionUpdateResult ->
                if ((versionUpdateResult?.verCode
                        ?: "0") > "0"
                ) {
                    activity.viewModel.versionUpdate.postValue(versionUpdateResult)
                }
            }
        }
    }
}
