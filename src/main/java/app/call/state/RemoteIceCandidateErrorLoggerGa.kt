package app.call.state

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Errors from the remote candidate source are only logged, never rethrown.
 */
object RemoteIceCandidateErrorLoggerGa : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.v("## VOIP failed to add remote ice candidate $throwable")
    }
}
