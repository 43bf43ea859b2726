package org.matrix.android.sdk.internal.session.sync.job

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.Matrix
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.sync.SyncState

/**
 * A service that keeps the sync loop of a session going while the program is in the background. It is started with
 * the session's id in the extra "EXTRA_SESSION_ID"; the subclass shows the notification (onStart) and schedules
 * the service's restart when the network fails (onNetworkError) or when the task is removed (onRescheduleAsked).
 */
abstract class SyncService : Service() {

    private var session: Session? = null
    private var isInitialSync = false
    private var skipReplayedState = false
    private val syncStateObserver = Observer<SyncState> { if (!skipReplayedState) onSyncState(it) }

    /** The service runs in the foreground from here on; the text differs for the first sync of the session. */
    abstract fun onStart(isInitialSync: Boolean)

    /** Asks for the service to be started again later (timeout and delay in seconds). */
    abstract fun onRescheduleAsked(sessionId: String, isInitialSync: Boolean, timeout: Int, delay: Int)

    /** The sync has no network: the service stops, and may be started again after delay seconds. */
    abstract fun onNetworkError(sessionId: String, isInitialSync: Boolean, timeout: Int, delay: Int)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val sessionId = intent?.getStringExtra(EXTRA_SESSION_ID) ?: session?.sessionId
        val found = Matrix.getInstance(applicationContext).authenticationService().getSession()
                ?.takeIf { it.sessionId == sessionId }
        if (found == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        if (found !== session) {
            session?.getSyncStateLive()?.removeObserver(syncStateObserver)
            session = found
            skipReplayedState = true
            found.getSyncStateLive().observeForever(syncStateObserver)
            skipReplayedState = false
        }
        isInitialSync = !found.hasAlreadySynced()
        onStart(isInitialSync)
        if (!found.isSyncing) found.startSync(fromForeground = false)
        return START_STICKY
    }

    private fun onSyncState(state: SyncState) {
        val current = session ?: return
        when (state) {
            SyncState.NoNetwork -> {
                onNetworkError(current.sessionId, isInitialSync, SYNC_TIMEOUT_SECONDS, RETRY_DELAY_SECONDS)
                stopSelf()
            }
            SyncState.Killed, SyncState.InvalidToken -> stopSelf()
            else -> Unit
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        session?.takeIf { it.isSyncing }?.let {
            onRescheduleAsked(it.sessionId, isInitialSync, SYNC_TIMEOUT_SECONDS, RETRY_DELAY_SECONDS)
        }
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        session?.getSyncStateLive()?.removeObserver(syncStateObserver)
        session = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        private const val SYNC_TIMEOUT_SECONDS = 30
        private const val RETRY_DELAY_SECONDS = 10
    }
}
