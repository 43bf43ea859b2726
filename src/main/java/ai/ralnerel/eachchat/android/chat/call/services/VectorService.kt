/*
 * A base Service that logs its creation and destruction and logs an error for any destruction not
 * preceded by requestStop. Its onBind returns null, so it cannot be bound.
 */
package ai.ralnerel.eachchat.android.chat.call.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.log.Logger

abstract class VectorService : Service() {
    // set to true when the service must be destroyed.
    var stopRequested: Boolean = false

    override fun onCreate() {
        super.onCreate()
        Logger.info("## onCreate() : $this")
    }

    override fun onDestroy() {
        Logger.info("## onDestroy() : $this")
        if (!stopRequested) {
            Logger.error("## Destroy by the system : $this")
        }

        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Sets the flag before stopSelf so that onDestroy treats the stop as requested.
     */
    fun requestStop() {
        stopRequested = true
        stopSelf()
    }

}
