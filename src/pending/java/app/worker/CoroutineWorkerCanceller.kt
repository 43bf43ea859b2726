package app.worker

import androidx.work.CoroutineWorker

// Cancels the worker's job once its future has been cancelled.
class CoroutineWorkerCanceller(val worker: CoroutineWorker) : Runnable {
    /**
     * If the future is not cancelled when this runs, the run does nothing.
     */
    override fun run() {
        if (worker.o().isCancelled) {
            worker.p().cancel()
        }
    }
}
