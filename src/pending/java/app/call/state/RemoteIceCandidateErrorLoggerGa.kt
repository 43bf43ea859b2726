package app.call.state

import k.a.e.g_2
import u.a.b_2

/**
 * Errors from the remote candidate source are only logged, never rethrown.
 */
object RemoteIceCandidateErrorLoggerGa : g_2<Throwable> {
    override fun accept(throwable: Throwable) {
        b_2.d("## VOIP failed to add remote ice candidate $throwable")
    }
}
