/*
 * Handles wired headset plug broadcasts. It turns the "state", "name" and "microphone" extras into
 * a HeadsetPlugEvent and passes it to a listener that is held only weakly. register creates a
 * receiver, attaches the listener and registers it for ACTION_HEADSET_PLUG, and unregister must
 * later be given that same instance.
 */
package app.call.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import timber.log.Timber
import java.lang.ref.WeakReference

class HeadsetStateReceiver : BroadcastReceiver() {

    interface HeadsetListener {
        fun onHeadsetEvent(event: HeadsetPlugEvent)
    }

    data class HeadsetPlugEvent(val plugged: Boolean, val headsetName: String?, val hasMicrophone: Boolean)

    /**
     * The receiver does not keep the listener alive, and once the listener is collected, events
     * are dropped without notice.
     */
    var listener: WeakReference<HeadsetListener>? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null state and a missing extra gives -1, so both fall into the
        // ignored branch below.
        val state = intent?.getIntExtra("state", -1)
        val isPlugged: Boolean

        if (state == 0) {
            isPlugged = false
        } else if (state == 1) {
            isPlugged = true
        } else {
            // Ignore any invalid state
            Timber.v("## VOIP WiredHeadsetStateReceiver invalid state")
            return
        }
        // The !! cannot fail because a null intent has already returned. A missing microphone
        // extra reads as -1, which gives false.
        val hasMicrophone = intent!!.getIntExtra("microphone", -1) == 1

        listener?.get()?.onHeadsetEvent(HeadsetPlugEvent(isPlugged, intent.getStringExtra("name"), hasMicrophone))
    }

    companion object {
        fun register(context: Context, listener: HeadsetListener): HeadsetStateReceiver {
            val receiver = HeadsetStateReceiver()
            receiver.listener = WeakReference(listener)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Do nothing
            }
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
            return receiver
        }

        fun unregister(context: Context, receiver: HeadsetStateReceiver) {
            context.unregisterReceiver(receiver)
        }
    }
}
