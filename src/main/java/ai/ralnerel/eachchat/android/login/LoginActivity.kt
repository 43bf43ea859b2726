/*
 * Hosts the login flow, reachable through the router path. It builds LoginViewModel2 from the
 * global config and adds the start fragment on first launch. It routes errors and login flow
 * events to listener objects. It registers with SocialLoginManager in initView and unregisters in
 * onDestroy. A link delivered to onNewIntent can log in with its loginToken query value.
 */
package ai.ralnerel.eachchat.android.login

import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.resources.ColorIds
import app.auth.SocialLoginManager
import app.resources.AppGlobals
import app.login.listeners.CertificateTrustListener
import app.login.listeners.LoginErrorHandler
import app.login.listeners.LoginEventObserver
import app.login.viewmodel.LoginViewModel2
import app.base.FragmentHostActivity
import app.dialog.CertificateDialog

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment

import com.alibaba.android.arouter.facade.annotation.Route

import org.matrix.android.sdk.api.failure.Failure

import org.matrix.android.sdk.api.failure.GlobalError

@Route(path = "/login/login")
class LoginActivity : FragmentHostActivity<LoginViewModel2>() {

    /**
     * The view model factory and the certificate dialog share this config instance.
     */
    private val matrixHolder by lazy { AppGlobals.config }
    private val unrecognizedCertificateDialog by lazy {
        CertificateDialog.create(matrixHolder, resources)
    }

    override fun createViewModel(): LoginViewModel2 =
        ViewModelProvider(this, LoginViewModel2.ViewModelFactory(matrixHolder))[LoginViewModel2::class.java]

    override fun initView() {
        setStatusBarColor(ContextCompat.getColor(this, ColorIds.white))
        SocialLoginManager.register(this)
        // The start fragment is added only when isFirstLaunch() returns true.
        if (isFirstLaunch()) {
            replaceFragment(LoginStartFragment(), LoginStartFragment::class.simpleName)
        }
        // Removing earlier observers first keeps a single error handler attached if initView runs
        // again.
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this, LoginErrorHandler(this))
        viewModel.loginFlowsLiveData.observe(this, LoginEventObserver(this))
    }

    /**
     * The dialog shows the certificate fingerprint in hex, and the listener receives the failure
     * to act on the user's choice.
     */
    fun showUnrecognizedCertificate(failure: Failure.UnrecognizedCertificateFailure) {
        unrecognizedCertificateDialog.show(
            this,
            failure.fingerprint.displayableHexRepresentation,
            CertificateTrustListener(this, failure)
        )
    }

    // Global errors are ignored on this screen
    override fun handleGlobalError(globalError: GlobalError?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        SocialLoginManager.unregister(this)
    }

    // Logs in with the token carried by the incoming link, if any
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getQueryParameter throws on opaque URIs; runCatching turns that into null, so no login
        // is attempted.
        intent?.data?.let { data ->
            data.runCatching { getQueryParameter("loginToken") }.getOrNull()?.let { loginToken ->
                viewModel.loginWithToken(loginToken)
            }
        }
    }
}
