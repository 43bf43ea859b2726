/*
 * Handles the splash sync result. On success it dismisses the progress dialog before marking the
 * session ready and proceeding. Failures go to onSessionError.
 */
package app.login.listeners

import ai.ralnerel.eachchat.android.login.SplashActivity
import org.matrix.android.sdk.api.MatrixCallback

class SplashSyncCallback(val activity: SplashActivity) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        SplashActivity.getProgressDialog(activity).dismiss()
        SplashActivity.onSessionReady(activity)
        SplashActivity.proceed(activity)
    }

    override fun onFailure(failure: Throwable) {
        SplashActivity.onSessionError(activity, failure)
    }
}
