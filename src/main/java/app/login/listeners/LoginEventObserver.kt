/*
 * Drives the login screen from each LoginResult it observes. Most results push a fragment onto the
 * activity. A successful login starts the session and navigates home. Web login credentials are
 * passed back to the view model for submission.
 */
package app.login.listeners

import ai.ralnerel.eachchat.android.login.LoginActivity
import ai.ralnerel.eachchat.android.login.fragment.BindThreePidFragment
import ai.ralnerel.eachchat.android.login.fragment.LoginFragment
import ai.ralnerel.eachchat.android.login.fragment.LoginWebFragment
import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import app.R
import app.attachment.SessionHolder
import app.backup.prefs.AlertDialogBuilder
import ai.ralnerel.eachchat.android.base.net.NetConstant
import app.login.viewmodel.LoginResult
import app.chat.message.ModuleLoader
import org.matrix.android.sdk.api.auth.data.LoginFlowResult
import app.sync.configureAndStart
import app.util.ToastUtils2
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import app.log.Logger
import java.util.ArrayList

class LoginEventObserver(
    val activity: LoginActivity
) : Observer<LoginResult> {

    override fun onChanged(loginResult: LoginResult) {
        when (loginResult) {
            is LoginResult.LoginFlowSuccess -> {
                // The cast assumes this result is always LoginFlowResult.Success; any other
                // subtype throws ClassCastException. The supported types are copied into an
                // ArrayList for the fragment factory.
                val fragment = LoginFragment.newInstance(ArrayList((loginResult.result as LoginFlowResult.Success).supportedLoginTypes))
                activity.addFragment(fragment, LoginFragment::class.java.simpleName)
            }
            is LoginResult.LoginSuccess -> {
                val session = loginResult.data
                // Session configuration, sync start and module init are wrapped so that a failure
                // in any of them is only logged. The steps below still run, and the user still
                // reaches home.
                runCatching {
                    session.configureAndStart(activity.applicationContext)
                    ModuleLoader.init(activity.application)
                }.onFailure {
                    Logger.e("LoginActivity", it.stackTraceToString())
                }

                // This runs whatever the outcome of the session work above. The loading flag is
                // cleared before the success toast.
                SessionHolder.initSession(NetConstant.baseUrl())
                activity.viewModel.loading.value = false
                val msg = activity.getString(R.string.login_success)
                ToastUtils2.show(activity, msg)

                // Routes to the home path and passes this observer to the navigation callback.
                ARouter.getInstance().build("/app/home").navigation(
                    activity,
                    HomeNavigationCallback(this)
                )
            }
            is LoginResult.LoginModeNotSupported -> {
                val dialog1 = AlertDialogBuilder(activity).build()
                    .setTitle(R.string.app_name)
                    .setMessage(activity.getString(R.string.login_mode_not_supported))
                // Confirm opens the web login through LoginWebClickListener, which reads
                // modeRegister from this same LoginResult.
                dialog1.setPositiveButton(R.string.confirm, LoginWebClickListener(this, loginResult))
                dialog1.setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is LoginResult.SSOLogin -> {
                val fragment = LoginWebFragment.newInstance(false, loginResult.url)
                activity.addFragment(fragment, LoginWebFragment::class.java.simpleName)
            }
            is LoginResult.WebLoginSuccess -> {
                // The credentials are submitted through the view model rather than handled here.
                activity.viewModel.submitCredentials(loginResult.credentials)
            }
            // Idle opens the reset-password screen.
            LoginResult.Idle -> {
                val fragment = ResetPasswordFragment()
                activity.addFragment(fragment, ResetPasswordFragment::class.java.simpleName)
            }
            is LoginResult.BindOAuthAccount -> {
                val msg = activity.getString(
                    R.string.three_pid_need_bind_account_first,
                    activity.getString(R.string.app_name)
                )
                ToastUtils2.show(activity, msg)
                // The bind prompt toast always shows. The bind fragment opens only when at least
                // one input login flow is supported.
                if (loginResult.supportedInputLoginFlows.isNotEmpty()) {
                    val fragment = BindThreePidFragment.newInstance(
                        loginResult.type,
                        loginResult.code,
                        loginResult.supportedInputLoginFlows
                    )
                    activity.addFragment(fragment, BindThreePidFragment::class.java.simpleName)
                }
            }
        }
    }
}
