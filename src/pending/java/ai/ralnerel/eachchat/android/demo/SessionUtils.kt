/*
 * Extends the Matrix Session with startup steps. configureAndStart opens the session, applies the
 * Riot sync filter, starts syncing and then refreshes pushers, in that order. Syncing starts in
 * one of two ways.
 */
package ai.ralnerel.eachchat.android.demo

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.sync.FilterService

fun Session.configureAndStart(context: Context) {
    open()
    setFilter(FilterService.FilterPreset.RiotFilter)
    startSyncing(context)
    refreshPushers()
}

fun Session.startSyncing(context: Context) {
    // Start sync
    val appContext = context.applicationContext
    // A session that has never synced hands its first sync to DemoSyncService, running as a
    // foreground service and given the session id as an extra.
    if (!hasAlreadySynced()) {
        val intent = Intent(appContext, DemoSyncService::class.java)
        intent.putExtra("EXTRA_SESSION_ID", sessionId)
        try {
            ContextCompat.startForegroundService(appContext, intent)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    } else {
        // Later syncs run in-process and count as foreground only if the process lifecycle is at
        // least STARTED.
        val currentState = ProcessLifecycleOwner.get().lifecycle.currentState
        val lifecycleIsForeground = currentState.isAtLeast(Lifecycle.State.STARTED)
        startSync(lifecycleIsForeground)
    }
}
