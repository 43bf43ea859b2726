package app.login.listeners

import ai.ralnerel.eachchat.android.login.LoginActivity
import ai.ralnerel.eachchat.android.login.fragment.BindThreePidFragment
import ai.ralnerel.eachchat.android.login.fragment.LoginFragment
import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import app.R
import app.login.viewmodel.LoginResult
import app.chat.message.ModuleLoader
import org.gallarel.android.sdk.api.auth.data.LoginFlowResult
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
                val fragment = LoginFragment.newInstance(ArrayList((loginResult.result as LoginFlowResult.Success).supportedLoginTypes))
                activity.addFragment(fragment, LoginFragment::class.java.simpleName)
            }
            is LoginResult.LoginSuccess -> {
                val session = loginResult.data
                // Sync and module setup failures are only logged. Navigation to home still runs
                // after a successful login.
                runCatching {
                    session.configureAndStart(activity.applicationContext)
                    ModuleLoader.init(activity.application)
                }.onFailure {
                    Logger.e("LoginActivity", it.stackTraceToString())
                }

                // The order here is navigate, stop the loading indicator, toast, then route to
                // /app/home.
                activity.viewModel.loading.value = false
                val msg = activity.getString(R.string.login_success)
                ToastUtils2.show(activity, msg)

                ARouter.getInstance().build("/app/home").navigation(
                    activity,
                    HomeNavigationCallback(this)
                )
            }
            // Web login (SSO, and the fallback page offered when no flow is supported) opens
            // LoginWebFragment, which waits in src/pending with the in-app browser's classes.
            is LoginResult.LoginModeNotSupported, is LoginResult.SSOLogin -> {
                Logger.e("LoginActivity", "web login is not in the build: $loginResult")
            }
            is LoginResult.WebLoginSuccess -> {
                // Credentials from the web page go back to the view model instead of being treated
                // as a finished login.
                activity.viewModel.submitCredentials(loginResult.credentials)
            }
            // The Idle state is what opens the password reset screen.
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
                // The binding screen opens only if at least one input flow is supported. Otherwise
                // the user sees only the toast.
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
