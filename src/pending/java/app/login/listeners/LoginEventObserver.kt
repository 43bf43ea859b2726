package app.login.listeners

import ai.ralnerel.eachchat.android.login.LoginActivity
import ai.ralnerel.eachchat.android.login.fragment.BindThreePidFragment
import ai.ralnerel.eachchat.android.login.fragment.LoginFragment
import ai.ralnerel.eachchat.android.login.fragment.LoginWebFragment
import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import app.R
import app.backup.prefs.AlertDialogBuilder
import app.chat.message.ModuleLoader
import app.contacts.api.SessionHolder
import app.login.viewmodel.LoginResult
import app.login.listeners.viewmodel.LoginViewModel
import app.sync.SyncHelper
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
                val fragment = LoginFragment.newInstance(ArrayList(loginResult.result.loginFlows))
                LoginActivity.showFragment(activity, fragment, LoginFragment::class.java.simpleName)
            }
            is LoginResult.LoginSuccess -> {
                val session = loginResult.data
                // Sync and module setup failures are only logged. Navigation to home still runs
                // after a successful login.
                runCatching {
                    SyncHelper.configureAndStart(session, activity.applicationContext)
                    ModuleLoader.instance.init(activity.application)
                }.onFailure {
                    Logger.e("LoginActivity", it.stackTraceToString())
                }

                // The order here is navigate, stop the loading indicator, toast, then route to
                // /app/home.
                SessionHolder.instance.get().navigate(activity)
                (activity.viewModel as LoginViewModel).loadingLiveData().setValue(false)
                val msg = activity.getString(R.string.login_success)
                activity.showToast(msg)

                ARouter.getInstance().build("/app/home").navigation(
                    activity,
                    HomeNavigationCallback(this)
                )
            }
            is LoginResult.LoginModeNotSupported -> {
                // Confirm opens the web login fragment through LoginWebClickListener. Cancel only
                // closes the dialog.
                val dialog1 = AlertDialogBuilder(activity).build()
                    .setTitle(R.string.app_name)
                    .setMessage(activity.getString(R.string.login_mode_not_supported))
                dialog1.setPositiveButton(R.string.confirm, LoginWebClickListener(this, loginResult))
                dialog1.setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is LoginResult.SSOLogin -> {
                val fragment = LoginWebFragment.newInstance(false, loginResult.url)
                LoginActivity.showFragment(activity, fragment, LoginWebFragment::class.java.simpleName)
            }
            is LoginResult.WebLoginSuccess -> {
                // Credentials from the web page go back to the view model instead of being treated
                // as a finished login.
                activity.viewModel.submitCredentials(loginResult.credentials)
            }
            // The Idle state is what opens the password reset screen.
            LoginResult.Idle -> {
                val fragment = ResetPasswordFragment()
                LoginActivity.showFragment(activity, fragment, ResetPasswordFragment::class.java.simpleName)
            }
            is LoginResult.BindOAuthAccount -> {
                val msg = activity.getString(
                    R.string.three_pid_need_bind_account_first,
                    activity.getString(R.string.app_name)
                )
                activity.showToast(msg)
                // The binding screen opens only if at least one input flow is supported. Otherwise
                // the user sees only the toast.
                if (loginResult.supportedInputLoginFlows.isNotEmpty()) {
                    val fragment = BindThreePidFragment.newInstance(
                        loginResult.type,
                        loginResult.code,
                        loginResult.supportedInputLoginFlows
                    )
                    LoginActivity.showFragment(activity, fragment, BindThreePidFragment::class.java.simpleName)
                }
            }
        }
    }
}
