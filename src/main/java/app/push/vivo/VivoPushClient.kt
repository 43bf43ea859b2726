/*
 * Push client backed by the vivo push SDK. initialize sets up the SDK client, and turnOnPush
 * registers VivoStateListener, which saves the registration id when the SDK reports state 0.
 * registrationId reads the id straight from the SDK on every call instead of caching it.
 */
package app.push.vivo

import android.app.NotificationManager
import android.content.Context
import ai.ralnerel.eachchat.android.YQLApplication
import app.push.BasePushClient
import com.vivo.push.PushClient

class VivoPushClient(context: Context) : BasePushClient(context) {

    override fun initialize(context: Context) {
        PushClient.getInstance(context).initialize()
    }

    override fun turnOnPush() {
        PushClient.getInstance(YQLApplication.getContext()).turnOnPush(VivoStateListener(this))
    }

    override fun turnOffPush() {
        // Turning off passes no listener, so its result is not reported back.
        PushClient.getInstance(YQLApplication.getContext()).turnOffPush(null)
    }

    override fun registrationId(): String? {
        val pushClient = PushClient.getInstance(YQLApplication.getContext())
        return pushClient.regId
    }

    override fun setBadgeCount(context: Context, count: Int) {

    }

    override fun clearNotifications() {
        val notificationManager = YQLApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }
}
