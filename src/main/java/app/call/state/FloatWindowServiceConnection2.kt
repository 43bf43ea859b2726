/*
 * Connects the call activity to the floating video window service. On connect it stores the
 * service taken from the local binder and may start the service's countdown. On disconnect it
 * clears the activity's bound flag and its stored service.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import ai.ralnerel.eachchat.android.chat.call.services.FloatVideoWindowService
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/** 悬浮窗服务  */
class FloatWindowServiceConnection2(private val activity: CallActivity) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // The cast expects the binder returned by FloatVideoWindowService; any other binder type
        // throws ClassCastException here.
        val floatWindowService = (service as FloatVideoWindowService.LocalBinder)
        activity.setFloatService(floatWindowService.getService())

        // 如果两个值都不为空，启动倒计时
        // The countdown starts from the current call duration, and only once a time text exists.
        if (activity.viewModel.timeText.value != null && activity.getFloatService() != null) {
            activity.getFloatService()!!.startCountdown(activity.viewModel.callDuration)
        }

    }

    override fun onServiceDisconnected(name: ComponentName) {
        activity.setServiceBound(false)
        activity.setFloatService(null)
    }
}
