/*
 * Wraps a Kotlin lambda as a Runnable, so each run call invokes it.
 */
package app.login.listeners

class FunctionRunnable(
    val action: () -> Unit
) : Runnable {

    override fun run() {
        action.invoke()
    }
}
