/*
 * Shows an ongoing call notification from a foreground service. startIncoming or startOutgoing
 * puts the direction, video flag, name, room id and call id into the start intent. onStartCommand
 * turns the direction and name into a high-importance call notification and moves the service to
 * the foreground. stop ends the service, and onDestroy takes the notification down with it.
 */
package ai.ralnerel.eachchat.android.chat.call.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.attachment.StringRes
import app.core.DrawableIds

/** Keeps a call in the foreground with its notification (who, and whether it rings here or there) until stop. */
class CallService : VectorService() {

    companion object {
        /**
         * This id is fixed, so a second start replaces the one notification instead of adding
         * another.
         */
        private const val NOTIFICATION_ID = 10012

        fun startIncoming(context: Context, isVideoCall: Boolean, callerName: String, roomId: String, matrixId: String, callId: String) =
                start(context, true, isVideoCall, callerName, roomId, callId)

        fun startOutgoing(context: Context, isVideoCall: Boolean, callerName: String, roomId: String, matrixId: String, callId: String) =
                start(context, false, isVideoCall, callerName, roomId, callId)

        /**
         * The caller's name travels as "name" and is used as the notification title;
         * onStartCommand reads the "incoming" and "name" extras.
         */
        private fun start(context: Context, incoming: Boolean, isVideoCall: Boolean, name: String, roomId: String, callId: String) {
            context.startService(Intent(context, CallService::class.java).putExtra("incoming", incoming).putExtra("video", isVideoCall)
                    .putExtra("name", name).putExtra("key_room_id", roomId).putExtra("key_call_id", callId))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, CallService::class.java))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no intent there is nothing to show, so no notification is posted.
        intent ?: return START_NOT_STICKY
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating the existing "call" channel again
        // keeps its settings, so the high importance applies only when the channel is first made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("call", getString(StringRes.title_voice_call), NotificationManager.IMPORTANCE_HIGH))
        }
        // A missing "incoming" extra counts as false, so the ringing text of an outgoing call is
        // shown.
        val status = if (intent.getBooleanExtra("incoming", false)) StringRes.audio_call_invite_info else StringRes.call_ring
        // Because the notification is ongoing and in the call category, the user can't swipe it
        // away while the service runs.
        val notification = NotificationCompat.Builder(this, "call").setSmallIcon(DrawableIds.push)
                .setContentTitle(intent.getStringExtra("name")).setContentText(getString(status))
                .setCategory(NotificationCompat.CATEGORY_CALL).setOngoing(true).build()
        startForeground(NOTIFICATION_ID, notification)
        // Not sticky: if the system kills the service, it is not recreated with an empty intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopRequested = true
        // Passing true removes the notification along with the foreground state.
        stopForeground(true)
        super.onDestroy()
    }
}
