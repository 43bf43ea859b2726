package app.util

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The context holds a Job, so coroutines launched here are children of this scope and are cancelled by close.
 */
class CoroutineScopeHolder : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob()

    override fun close()
    {
        coroutineContext.cancel();
    }
}
