/*
 * Lets a coroutine await a MatrixCallback<T>: success resumes the Continuation with the data, and
 * failure resumes it with the Throwable.
 */
package app.auth.result

import kotlin.coroutines.Continuation
import org.matrix.android.sdk.api.MatrixCallback

class PrepareBackupVersionCallback<T>(val continuation : Continuation<T>) : MatrixCallback<T> {

    override fun onFailure(failure: Throwable) {
        continuation.resumeWith(Result.failure(failure))
    }

    override fun onSuccess(data: T) {
        continuation.resumeWith(Result.success(data))
    }

}
