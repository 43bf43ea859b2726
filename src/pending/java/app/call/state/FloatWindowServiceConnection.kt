/*
 * Links the floating video window service to the call activity: on connect it stores the service
 * taken from the LocalBinder, and on disconnect it clears that reference and the bound flag.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.VideoCallActivity
import ai.ralnerel.eachchat.android.chat.call.services.FloatVideoWindowService
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class FloatWindowServiceConnection(private val activity: VideoCallActivity) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // Throws ClassCastException if the binder is not a LocalBinder.
        val binder = service as FloatVideoWindowService.LocalBinder
        activity.floatVideoWindowService = binder.service
        // The current duration and the full-screen renderer are handed to the service only when
        // timeText already holds a value; otherwise the service is just stored.
        if (activity.viewModel.timeText.value != null && activity.floatVideoWindowService != null) {
            activity.floatVideoWindowService!!.updateCallDuration(activity.viewModel.callDuration)
            activity.floatVideoWindowService!!.bindRenderer(activity.binding.fullScreenTextureViewRenderer)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        activity.isFloatServiceBound = false
        activity.floatVideoWindowService = null
    }
}
