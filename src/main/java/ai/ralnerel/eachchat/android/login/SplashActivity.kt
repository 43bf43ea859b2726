package ai.ralnerel.eachchat.android.login

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.backup.prefs.LoadingDialog
import app.crypto.keyshare.SessionManager
import app.login.listeners.SplashFirstClickListener
import app.login.listeners.SplashSecondClickListener
import app.login.listeners.SplashSessionCallback
import app.login.listeners.SplashSyncCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The launcher. Clears what its arguments ask for (credentials: sign out; cache: what the syncs stored), then opens
 * the login screen when signed out and home when a session is stored. A failed clean-up shows its error with
 * "retry" and "continue".
 */
@Route(path = "/app/splash")
class SplashActivity : AppCompatActivity() {

    private var args = SplashActivityArgs()
    private var progressDialog: LoadingDialog? = null
    private lateinit var errorView: TextView
    private lateinit var retryView: View
    private lateinit var continueView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        errorView = findViewById<TextView>(R.id.tv_error)!!
        retryView = findViewById<View>(R.id.btn_retry)!!
        continueView = findViewById<View>(R.id.btn_continue)!!
        retryView.setOnClickListener(SplashFirstClickListener(this))
        continueView.setOnClickListener(SplashSecondClickListener(this))
        args = intent.getParcelableExtra(EXTRA_ARGS) ?: SplashActivityArgs()
        cleanUp()
    }

    private fun cleanUp() {
        val manager = SessionManager.getOrCreate(this)
        val session = manager.getCurrentSession() ?: manager.clientConfig.getSession()
        when {
            session == null -> proceed(this)
            args.clearCredentials -> {
                getProgressDialog(this).show()
                // A token the server already refused cannot sign out there.
                session.signOut(!args.isUserLoggedOut, SplashSyncCallback(this))
            }
            args.clearCache -> session.clearCache(SplashSessionCallback(this, session))
            else -> proceed(this)
        }
    }

    private fun showError(message: String?) {
        val visibility = if (message == null) View.GONE else View.VISIBLE
        errorView.text = message
        errorView.visibility = visibility
        retryView.visibility = visibility
        continueView.visibility = visibility
    }

    companion object {
        /** The extra that AppNavigator.openSplash puts the arguments in. */
        const val EXTRA_ARGS = "EXTRA_ARGS"

        /** "Retry" after a failed clean-up. */
        @JvmStatic
        fun onFirstClick(activity: SplashActivity) {
            activity.showError(null)
            activity.cleanUp()
        }

        /** The clean-up is done: SessionManager follows the stored session (kept, or gone after a sign-out). */
        @JvmStatic
        fun onSessionReady(activity: SplashActivity) {
            val manager = SessionManager.getOrCreate(activity)
            val stored = manager.clientConfig.getSession()
            if (stored == null) {
                manager.clearSession()
            } else if (manager.getCurrentSession() !== stored) {
                manager.startSession(stored)
            }
        }

        @JvmStatic
        fun onSessionError(activity: SplashActivity, failure: Throwable) {
            activity.progressDialog?.dismiss()
            activity.showError(failure.localizedMessage ?: activity.getString(R.string.network_exception))
        }

        /** Opens login when signed out (or signed out by the server), home when a session is stored; then closes. */
        @JvmStatic
        fun proceed(activity: SplashActivity) {
            val signedIn = !activity.args.isUserLoggedOut && SessionManager.getOrCreate(activity).clientConfig.isLoggedIn()
            ARouter.getInstance().build(if (signedIn) "/app/home" else "/login/login").navigation(activity)
            activity.finish()
        }

        @JvmStatic
        fun getProgressDialog(activity: SplashActivity): LoadingDialog =
                activity.progressDialog ?: LoadingDialog.create(activity).also { activity.progressDialog = it }
    }
}
