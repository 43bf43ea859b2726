/*
 * Reacts to each presence update result. On success it shows a toast and rebroadcasts the status
 * on the default EventBus. On failure it shows an error toast and resets the screen's presence
 * state from statusMessageState.
 */
package app.usercenter.presence

import ai.ralnerel.eachchat.android.usercenter.presence.UpdatePresenceActivity

import androidx.lifecycle.Observer

import app.usercenter.StringResources
import usercenter.home.drawer.PresenceStatus

import org.greenrobot.eventbus.EventBus

/**
 * [UpdatePresenceObserver] 更新状态观察者
 */
class UpdatePresenceObserver<T>(private val activity: UpdatePresenceActivity) :
    Observer<PresenceStatus> {

    override fun onChanged(it: PresenceStatus) {
        if (it.success) {
            val msg = activity.getString(StringResources.update_presence_success)
            activity.showToast(msg)
            // 发送事件
            EventBus.getDefault().post(it)
        } else {
            val error = activity.getString(StringResources.update_presence_error)
            activity.showToast(error)
            // This casts the activity's view model, so it must be an UpdatePresenceViewModel or
            // the cast throws.
            with(activity.viewModel as UpdatePresenceViewModel) {
                presenceState.value = statusMessageState.value
            }
        }
    }
}
