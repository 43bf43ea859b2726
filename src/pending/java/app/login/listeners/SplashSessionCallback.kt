package app.login.listeners

import ai.ralnerel.eachchat.android.login.SplashActivity
import app.sync.SyncHelper

class SplashSessionCallback(
    val activity: SplashActivity,
    val session: q.g.a.a.a.k.b_2
) : q.g.a.a.a.b_2<Unit> {

    override fun onSuccess(data: Unit) {
        // No dialog is dismissed here. Syncing starts after the session is marked ready and before
        // proceed.
        SplashActivity.onSessionReady(activity)
        SyncHelper.startSyncing(session, activity.applicationContext)
        SplashActivity.proceed(activity)
    }

    override fun a(failure: Throwable) {
        SplashActivity.onSessionError(activity, failure)
    }
}
