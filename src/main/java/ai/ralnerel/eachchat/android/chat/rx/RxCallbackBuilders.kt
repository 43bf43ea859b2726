/*
 * Turns callback-based Matrix SDK calls into RxJava Single and Completable. On subscribe, each
 * builder runs the given function with a MatrixCallback that forwards success or failure to the
 * emitter. Disposing the subscription cancels the Cancelable that the function returns.
 */
package ai.ralnerel.eachchat.android.chat.rx

import io.reactivex.Completable
import io.reactivex.Single
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.util.Cancelable

fun <T : Any> singleBuilder(builder: (MatrixCallback<T>) -> Cancelable): Single<T> {
    return Single.create { emitter ->
        val callback = object : MatrixCallback<T> {
            override fun onSuccess(data: T) {
                emitter.onSuccess(data)
            }

            override fun onFailure(failure: Throwable) {
                // tryOnError ignores a failure that arrives after disposal, so it does not reach
                // RxJava's global error handler.
                emitter.tryOnError(failure)
            }
        }
        // Give the initialized single an action that runs if/when it is disposed
        val cancelable = builder(callback)
        // If builder throws instead of returning, Single.create sends that exception to the
        // subscriber as an error.
        emitter.setCancellable { cancelable.cancel() }
    }
}

fun <T : Any> completableBuilder(builder: (MatrixCallback<T>) -> Cancelable): Completable {
    return Completable.create { emitter ->
        val callback = object : MatrixCallback<T> {
            override fun onSuccess(data: T) {
                // The success data is discarded; only completion is signalled.
                emitter.onComplete()
            }

            override fun onFailure(failure: Throwable) {
                emitter.tryOnError(failure)
            }
        }
        // Give the initialized completable an action that runs if/when it is disposed
        val cancelable = builder(callback)
        emitter.setCancellable { cancelable.cancel() }
    }
}
