package org.matrix.android.sdk.api.util

/**
 * A running request that can be cancelled; once cancelled its callback is not called.
 */
interface Cancelable {
    fun cancel() {}
}
