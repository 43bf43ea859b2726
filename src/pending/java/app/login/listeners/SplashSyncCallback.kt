package app.login.listeners

import ai.ralnerel.eachchat.android.login.SplashActivity
import q.g.a.a.a.b_2

class SplashSyncCallback(val activity: SplashActivity) : b_2<Unit> {

    override fun onSuccess(data: Unit) {
        // The progress dialog closes before proceeding. On failure, closing it is left to
        // onSessionError.
        SplashActivity.getProgressDialog(activity).dismiss()
        SplashActivity.onSessionReady(activity)
        SplashActivity.proceed(activity)
    }

    override fun a(failure: Throwable) {
        SplashActivity.onSessionError(activity, failure)
    }
}
