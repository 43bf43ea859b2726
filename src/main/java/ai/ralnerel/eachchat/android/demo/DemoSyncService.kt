/*
 * Extends the Matrix SDK sync service so it runs as a foreground service with a notification and
 * restarts itself by alarm after a network error. onStart posts the notification, with text that
 * depends on whether this is the initial sync. onNetworkError schedules a PendingIntent that
 * starts this service again for the same session after the given delay in seconds.
 */
package ai.ralnerel.eachchat.android.demo

import app.resources.ColorIds
import app.core.DrawableIds
import app.binding.StringIds
import org.matrix.android.sdk.internal.session.sync.job.SyncService
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

class DemoSyncService : SyncService() {
    companion object {
        fun createIntent(context: Context, sessionId: String): Intent {
            return Intent(context, DemoSyncService::class.java)
                .apply {
                    putExtra("EXTRA_SESSION_ID", sessionId)
                }
        }
    }

    override fun onRescheduleAsked(sessionId: String, isInitialSync: Boolean, timeout: Int, delay: Int) {
    }

    override fun onNetworkError(sessionId: String, isInitialSync: Boolean, timeout: Int, delay: Int) {
        scheduleAlarm(sessionId, delay = delay)
    }

    private fun scheduleAlarm(sessionId: String, delay: Int) {
        // From Android O a background app must start the service with getForegroundService, while
        // earlier versions use a plain service PendingIntent. Both use request code 0, so an equal
        // intent yields the same PendingIntent and a new alarm replaces the pending one.
        val startServiceIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(
                this,
                0,
                createIntent(this, sessionId),
                0
            )
        } else {
            PendingIntent.getService(this, 0, createIntent(this, sessionId), 0)
        }
        // delay is in seconds, and the Long literal keeps the product from overflowing Int. For
        // example, a delay of 30 gives now plus 30000 ms.
        val triggerTime = System.currentTimeMillis() + delay * 1000L
        val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)!!

        // From Android M, setAndAllowWhileIdle lets the alarm fire during Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, startServiceIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, startServiceIntent)
        }
    }

    override fun onStart(isInitialSync: Boolean) {
        val notificationSubtitleRes = if (isInitialSync) {
            StringIds.notification_initial_sync
        } else {
            StringIds.notification_listening_for_events
        }
        val foregroundNotification = buildNotification(notificationSubtitleRes)
        startForeground(10011, foregroundNotification)
    }

    private fun buildNotification(content: Int): Notification {
        val context = applicationContext
        val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "2"
        // Notification channels exist only from Android O, and creating one with an id that
        // already exists does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, context.getString(StringIds.app_name), importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val compatBuilder = NotificationCompat.Builder(context, channelId)
        compatBuilder.setDefaults(-0x1)

        val notificationIntent = Intent()
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        compatBuilder.setSmallIcon(DrawableIds.push)
        compatBuilder.setColor(context.resources.getColor(ColorIds.firebaseNotificationColor))
        // This replaces the defaults set above, since only the last setDefaults value counts.
        compatBuilder.setDefaults(3)
        compatBuilder.setContentTitle(context.getString(StringIds.app_name))
        compatBuilder.setContentText(context.getString(content))
        compatBuilder.setAutoCancel(false)
        return compatBuilder.build()
    }
}
