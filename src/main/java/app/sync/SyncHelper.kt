/*
 * Session extensions that open a Matrix session, apply the Riot filter preset and start syncing.
 * If the session is not yet syncing, they launch a foreground sync service tagged with the session
 * id. If it is already syncing, they only tell the session whether the app is currently in the
 * foreground.
 */
package app.sync

import ai.ralnerel.eachchat.android.demo.DemoSyncService
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.sync.FilterService

fun Session.configureAndStart(context: Context) {
    // The session is opened and its filter preset applied before the sync service and startSync
    // run.
    open()
    setFilterPreset(FilterService.FilterPreset.RiotFilter)
    startSyncing(context)
    startSync()
}

fun Session.startSyncing(context: Context) {
    // The application context is used so the service start does not depend on the calling
    // component's lifetime.
    val applicationContext = context.applicationContext
    if (!isSyncing) {
        val intent = Intent(applicationContext, DemoSyncService::class.java)
                .apply {
                    putExtra("EXTRA_SESSION_ID", sessionId)
                }
        // Any exception from starting the service is kept from reaching the caller and is only
        // printed.
        runCatching {
            ContextCompat.startForegroundService(
                    applicationContext,
                    intent)
        }.onFailure {
            it.printStackTrace()
        }
    } else {
        val owner = ProcessLifecycleOwner.get()
        // STARTED or RESUMED counts as foreground, so an app that is visible but paused still
        // reports foreground.
        val foreground = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        setForeground(foreground)
    }
}
