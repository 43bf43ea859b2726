package org.matrix.android.sdk.internal.task

import android.os.Handler
import android.os.Looper
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.util.Cancelable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs the SDK's requests on background threads and answers their callbacks on the main thread.
 */
class TaskExecutor {

    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /** One thread at a time, in the order given: the rooms' sends, so that the server takes the events in the order sent. */
    private val inOrder: ExecutorService = ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> execute(callback: MatrixCallback<T>, ordered: Boolean = false, work: () -> T): Cancelable {
        val task = CancelableTask()
        task.future = (if (ordered) inOrder else executor).submit {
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
