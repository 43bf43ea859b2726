/*
 * Handles a splash session callback. On success it marks the session ready, starts syncing with
 * the application context, and then proceeds, in that order. Any failure goes to onSessionError.
 */
package app.login.listeners

import ai.ralnerel.eachchat.android.login.SplashActivity
import app.sync.startSyncing
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session

class SplashSessionCallback(
    val activity: SplashActivity,
    val session: Session
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        SplashActivity.onSessionReady(activity)
        session.startSyncing(activity.applicationContext)
        SplashActivity.proceed(activity)
    }

    override fun onFailure(failure: Throwable) {
        SplashActivity.onSessionError(activity, failure)
    }
}
