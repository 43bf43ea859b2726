package app.base

import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.Session
import java.util.concurrent.atomic.AtomicReference

/**
 * Listens to the current session for errors that concern the whole session (an invalid token, a consent to give,
 * an unknown certificate) and keeps the last one for the screens to read.
 */
class GlobalErrorHandler : Session.Listener {

    private val globalErrorHolder = AtomicReference<GlobalError?>()

    fun getGlobalErrorHolder(): AtomicReference<GlobalError?> = globalErrorHolder

    override fun onGlobalError(globalError: GlobalError) {
        globalErrorHolder.set(globalError)
    }
}
