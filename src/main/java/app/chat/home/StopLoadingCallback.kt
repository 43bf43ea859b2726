/*
 * A Unit-result callback that always sets loading to false. Only failure writes the view model's
 * error.
 */
package app.chat.home

import org.matrix.android.sdk.api.MatrixCallback

class StopLoadingCallback(private val outer: HomeViewModel): MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        outer.loading.value = false
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        outer.loading.value = false
        outer.error.value = failure
    }
}
