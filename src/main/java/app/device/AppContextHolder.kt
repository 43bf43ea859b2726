/*
 * Creates a single holder for the application context from AppGlobals, on first access, under
 * synchronized lazy initialization.
 */
package app.device

import app.resources.AppGlobals
import kotlin.LazyThreadSafetyMode

class AppContextHolder private constructor() {
    val appContext = AppGlobals.getAppContext()

    companion object {
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppContextHolder() }
    }
}
