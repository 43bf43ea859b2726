package org.gallarel.android.sdk.internal.task

import android.os.Handler
import android.os.Looper
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.util.Cancelable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Runs the SDK's requests on background threads and answers their callbacks on the main thread.
 */
class TaskExecutor {

    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> execute(callback: MatrixCallback<T>, work: () -> T): Cancelable {
        val task = CancelableTask()
        task.future = executor.submit {
            val result = runCatching(work)
            if (task.cancelled) return@submit
            postToMain {
                if (!task.cancelled) {
                    result.fold({ callback.onSuccess(it) }, { callback.onFailure(it) })
                }
            }
        }
        return task
    }

    fun runInBackground(work: () -> Unit) {
        executor.execute { runCatching(work) }
    }

    fun postToMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private class CancelableTask : Cancelable {
        @Volatile var cancelled = false
        var future: Future<*>? = null

        override fun cancel() {
            cancelled = true
            future?.cancel(true)
        }
    }
}
