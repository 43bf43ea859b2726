package app.contact.add.search

import kotlin.Result
import kotlin.coroutines.Continuation
import org.gallarel.android.sdk.api.MatrixCallback

/**
 * Resumes [continuation] with the callback's result or failure.
 */
class ResumeWithCallback(private val continuation: Continuation<Any?>) : MatrixCallback<Any?> {
    /**
     * Failure makes the suspended caller throw it; success returns data there.
     */
    override fun onFailure(failure: Throwable) {
        continuation.resumeWith(Result.failure(failure))
    }

    override fun onSuccess(data: Any?) {
        continuation.resumeWith(Result.success(data))
    }
}
