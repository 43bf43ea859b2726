/*
 * The states the sync loop reports; only Running carries data, whether it resumed after a pause.
 */
package org.matrix.android.sdk.api.session.sync

/**
 * Where the sync loop is.
 */
sealed class SyncState {
    object Idle : SyncState()
    data class Running(val afterPause: Boolean) : SyncState()
    object Paused : SyncState()
    object Killing : SyncState()
    object Killed : SyncState()
    object NoNetwork : SyncState()
    object InvalidToken : SyncState()
}
