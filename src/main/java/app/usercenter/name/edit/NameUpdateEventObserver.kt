/*
 * Handles a presence update result: success shows a toast, posts the same PresenceStatus on the
 * default EventBus and closes the screen; failure only shows a failure toast and keeps the screen
 * open.
 */
package app.usercenter.name.edit

import ai.ralnerel.eachchat.android.usercenter.name.NameSetActivity
import androidx.lifecycle.Observer
import app.usercenter.StringResources
import usercenter.home.drawer.PresenceStatus
import org.greenrobot.eventbus.EventBus

/**
 * 更新结果：成功时发布事件并退出
 */
class NameUpdateEventObserver(private val activity: NameSetActivity) :
    Observer<PresenceStatus> {
    override fun onChanged(event: PresenceStatus) {
        if (event.success) {
            // A null title is shown as an empty string in both toasts.
            activity.showToast(
                activity.getString(
                    StringResources.name_set_update_success,
                    activity.viewModel.title.value ?: ""
                )
            )
            EventBus.getDefault().post(event)
            activity.finish()
        } else {
            // update failed
            activity.showToast(
                activity.getString(
                    StringResources.name_set_update_failed,
                    activity.viewModel.title.value ?: ""
                )
            )
        }
    }
}
