/*
 * Hosts the phone-and-email binding flow. It builds AccountBindingViewModel with the current
 * session, places the home fragment in the container, and swaps in the binding form whenever the
 * model's bindingType changes. General errors, send-code errors and one-off view events from the
 * model become toasts, and a RequestPassword event opens a password dialog whose input goes back
 * to handleAccountPassword. Back presses are offered to the top fragment first.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import app.resources.AppGlobals
import app.backup.prefs.EditDialog
import ai.ralnerel.eachchat.android.base.ui.BaseFragment
import ai.ralnerel.eachchat.android.kt.MVVMBaseActivity
import ai.ralnerel.eachchat.android.kt.constant.UserCenter
import ai.ralnerel.eachchat.android.usercenter.R
import ai.ralnerel.eachchat.android.usercenter.databinding.ActivityAccountsBindingBinding
import android.text.InputType
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.identity.ThreePid

class AccountsBindingActivity : MVVMBaseActivity<AccountBindingViewModel, ActivityAccountsBindingBinding>() {

    override fun layoutId(): Int = R.layout.activity_accounts_binding
    override fun provideVM(): AccountBindingViewModel {
        return ViewModelProvider(
            this,
            AccountBindingViewModel.Factory(
                resources,
                AppGlobals.getConfig().getCurrentSession()
            )
        ).get(AccountBindingViewModel::class.java)
    }

    override fun initView() {
        v.titleBar.setLeftClickListener {
            onBackPressed()
        }
        // Clearing earlier observers first keeps a repeated initView from registering a second
        // observer, which would show every error toast twice.
        vm.error.removeObservers(this)
        vm.error.observe(this, object : Observer<Throwable?> {
            override fun onChanged(t: Throwable?) {
                // A 400 response with code M_UNKNOWN is shown as the wrong-code message; every
                // other error goes through the generic formatter.
                if (t is Failure.ServerError && t.httpCode == 400 && t.error.code == "M_UNKNOWN") {
                    val toastMsg: String =
                        getString(R.string.settings_text_message_sent_wrong_code)
                    showToast(toastMsg)
                } else {
                    showToast(errorFormatter.toHumanReadable(t))
                }
            }

        })
        vm.sendCodeError.observe(this, object : Observer<Throwable> {
            override fun onChanged(t: Throwable) {
                showToast(errorFormatter.toHumanReadable(t))
            }

        })
        // The home fragment is added only on first creation and is not put on the back stack, so
        // back from the home screen leaves the activity.
        if (isFirstCreation())
            replaceFragment(
                R.id.container_account_binding, AccountBindingHomeFragment(),
                addToBackStack = false,
                tag = AccountBindingHomeFragment::class.java.simpleName,
                option = {
                    it.setCustomAnimations(
                        R.anim.anim_no,
                        R.anim.exit_to_left,
                        R.anim.anim_no,
                        R.anim.exit_to_right
                    )
                })
        // Only "msisdn" and "email" open a form, which is pushed onto the back stack so that back
        // returns to the home screen; any other value is ignored.
        vm.bindingType.observe(this, {
            when (it) {
                "msisdn", "email" -> replaceFragment(
                    R.id.container_account_binding,
                    UserCenter.bindMobileEmailFragment(this, it),
                    tag = BindMobileEmailFragment::class.java.simpleName,
                    addToBackStack = true,
                    option = commonOption
                )
            }
        })
        vm.viewEvents.observe(this) {
            when (it) {
                is AccountsBindingViewEvents.ThreePidAlreadyDefined -> {
                    // The when covers both ThreePid subtypes, so id always resolves to one of the
                    // two already-defined messages.
                    val id = when (it.threePid) {
                        is ThreePid.Email -> R.string.auth_email_already_defined
                        is ThreePid.Msisdn -> R.string.auth_msisdn_already_defined
                    }
                    showToast(getString(id))
                }
                AccountsBindingViewEvents.RequestPassword -> requestPassword()
            }
        }
    }

    private fun requestPassword() {
        EditDialog(this).inflate()
            .setTitleRes(R.string.bind_mobile_email)
            .setPositiveButton(getString(R.string.confirm), {
                val password = it.text.toString()
                // For an empty entry the confirm callback returns the prompt text; otherwise it
                // passes the password to the view model and returns null.
                if (TextUtils.isEmpty(password)) {
                    getString(R.string.request_password_input)
                } else {
                    vm.handleAccountPassword(password)
                    null
                }
            })
            .setPositiveButton2(R.string.cancel, null)
            .initMainEditText {
                it.hint = getString(R.string.request_password_input)
                // Adding the flags equals OR-ing them because their bits do not overlap: 1 + 128 =
                // 129, a masked text field.
                it.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            .setMessage2(getString(R.string.devices_remove_dialog_message))
            .show()

    }

    /**
     * If the top fragment is a BaseFragment that intercepts back, nothing more happens here; with
     * no fragments, lastOrNull gives null and the default back runs.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.lastOrNull() is BaseFragment
            && (supportFragmentManager.fragments.lastOrNull() as BaseFragment).isBackIntercepted()
        ) {
        } else {
            super.onBackPressed()
        }
    }
}
