/*
 * Reacts to the display-name save result: on true it shows a success toast naming the current
 * title, then closes the activity.
 */
package app.usercenter.name.edit

import ai.ralnerel.eachchat.android.usercenter.name.NameSetActivity
import androidx.lifecycle.Observer
import app.usercenter.StringResources

// 更新 displayName 成功
class NameSaveResultObserver(private val activity: NameSetActivity) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        // False is ignored, and the screen stays open.
        if (success) {
            activity.showToast(
                activity.getString(
                    StringResources.name_set_update_success,
                    activity.viewModel.title.value ?: ""
                )
            )
            activity.finish()
        }
    }
}
