package app.util

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * The context is empty, so coroutines launched here get no parent Job from this scope.
 */
class CoroutineScopeHolder : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext

    override fun close()
    {
        coroutineContext.cancel();
    }
}
