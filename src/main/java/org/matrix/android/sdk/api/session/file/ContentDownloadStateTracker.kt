/*
 * Lets listeners follow downloads by key: track adds a listener for one key's State updates and
 * unTrack removes it again; states are Idle, Downloading with current and total, Decrypting,
 * Success, or Failure with a code.
 */
package org.matrix.android.sdk.api.session.file

/**
 * Progress of the downloads, by url.
 */
interface ContentDownloadStateTracker {

    fun track(key: String, updateListener: UpdateListener)

    fun unTrack(key: String, updateListener: UpdateListener)

    interface UpdateListener {
        fun onDownloadStateUpdate(state: State)
    }

    sealed class State {
        object Idle : State()
        data class Downloading(val current: Long, val total: Long, val indeterminate: Boolean) : State()
        object Decrypting : State()
        object Success : State()
        data class Failure(val errorCode: Int) : State()
    }
}
