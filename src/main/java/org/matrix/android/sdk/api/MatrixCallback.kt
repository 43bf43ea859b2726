package org.matrix.android.sdk.api

/**
 * Result of an asynchronous SDK call. The SDK calls back on the main thread.
 */
interface MatrixCallback<in T> {

    fun onSuccess(data: T) {
        // no-op by default
    }

    fun onFailure(failure: Throwable) {
        // no-op by default
    }
}
