/*
 * Push client backed by Firebase Cloud Messaging. initialize enables auto-init and analytics, then
 * requests the registration token asynchronously. FcmTokenListener stores the result in token,
 * which registrationId returns, so registrationId yields null until that request succeeds.
 */
package app.push.fcm

import android.app.NotificationManager
import android.content.Context
import app.push.BasePushClient
import ai.ralnerel.eachchat.android.YQLApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

class FcmPushClient(context: Context) : BasePushClient(context) {

    var token: String? = null

    override fun initialize(context: Context) {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);

        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
    }

    override fun turnOnPush() {
    }

    override fun turnOffPush() {
    }

    override fun registrationId(): String? {
        return token
    }

    override fun setBadgeCount(context: Context, count: Int) {
    }

    override fun clearNotifications() {
        // Uses the application context rather than the constructor's, and cancelAll removes every
        // notification this app has posted.
        val notificationManager = YQLApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }
}
