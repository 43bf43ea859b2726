/*
 * Shared base for login and bind screens that use the fragment_login layout and a subclass-made
 * BaseBindViewModel. initView runs in a fixed order: the parent click listener, then
 * createViewModel, binding, server values copied from the activity-scoped LoginViewModel2,
 * setHints, the subclass's initArguments, then listeners, observers and the agreement text.
 * onClick routes by view id. The login and third-party login paths are gated on the agreement
 * checkbox. attemptLogin validates the form for the current flow, then hands credentials and
 * vm.onLoginSuccess to the activity view model. Tracking calls are wrapped so that any error from
 * them is swallowed.
 */
package ai.ralnerel.eachchat.android.login.fragment

import app.core.ColorRes
import app.core.IdRes
import app.core.LayoutRes
import app.core.StringRes
import app.login.databinding.AbstractLoginBinding
import app.login.listeners2.LoginBindEditorActionListener
import app.login.listeners2.LoginBindErrorHandler
import app.login.listeners2.LoginBindLoadingObserver
import app.login.listeners2.LoginBindPrivacyPolicyListener
import app.login.listeners2.LoginBindSendCodeObserver
import app.login.listeners2.LoginBindUserAgreementsListener
import app.login.viewmodel.BaseBindViewModel
import app.login.viewmodel.LoginResult
import app.login.viewmodel.LoginViewModel2
import app.auth.SocialLoginManager
import app.ui.widget.ClickableLinkSpan
import app.util.ToastUtils2

import ai.ralnerel.eachchat.android.api.AuthSettingResult

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.Spanned
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

import org.greenrobot.eventbus.EventBus

abstract class LoginBindFragment : AbstractLoginFragment<AbstractLoginBinding>() {

    /**
     * Assigned in initView. Reading it earlier throws, and subclasses' initArguments rely on it
     * already being set.
     */
    lateinit var vm: BaseBindViewModel

    /**
     * Scoped to the host activity, so values such as homeServerUrl and loginFlowsLiveData are
     * shared by every fragment of that activity.
     */
    val activityViewModel: LoginViewModel2 by activityViewModels()

    override fun getLayoutId() = LayoutRes.fragment_login

    fun openWebView(title: String, url: String) {
        // With no attached context the call does nothing. The page opens with the more-menu
        // hidden.
        context?.let {
            ARouter.getInstance().build("/base/web").withString("url", url).withString("title", title)
                    .withBoolean("is_show_more", false).navigation(it)
        }
    }

    override fun initView() {
        super.initView()
        // Must come before setLoginInfo, setHints and initArguments, which all read vm.
        vm = createViewModel()
        viewBinding.setLoginInfo(vm)
        vm.homeserverUrl.value = activityViewModel.homeServerUrl
        // Takes the LiveData's current value, which is null if nothing has been set yet.
        vm.currentServer = activityViewModel.orgNameLiveData.value
        setHints()
        initArguments()
        val onEditorActionListener = LoginBindEditorActionListener(this)
        viewBinding.centerLayout.includeLoginAccountPassword.etAccount.setOnEditorActionListener(onEditorActionListener)
        viewBinding.centerLayout.includeLoginAccountPassword.etPassword.setOnEditorActionListener(onEditorActionListener)
        viewBinding.centerLayout.includeLoginMobile.smsCodeField.setOnEditorActionListener(onEditorActionListener)
        vm.verCodeResult.observe(this, LoginBindSendCodeObserver(this))
        vm.loading.observe(this, LoginBindLoadingObserver(this))
        vm.error.observe(this, LoginBindErrorHandler(this))

        // Worked indices: 《 sits at 7 and 》 at 12, so 7..13 with an exclusive end spans six
        // characters. 和 at 13 stays plain, and the second link runs from 14 to 20, the full length
        // of the text.
        val span = SpannableStringBuilder("我已阅读并同意《用户协议》和《隐私条款》")
        val color = ContextCompat.getColor(requireContext(), ColorRes.ff5b6a92)
        // Ranges cover 《用户协议》 and 《隐私条款》
        span.setSpan(ClickableLinkSpan("user-agreements", color, false, LoginBindUserAgreementsListener(this)),
                7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ClickableLinkSpan("privacy", color, false, LoginBindPrivacyPolicyListener(this)),
                14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not dispatch taps to the
        // ClickableLinkSpans.
        viewBinding.centerLayout.bottomTv.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.centerLayout.bottomTv.text = span
    }

    abstract fun createViewModel(): BaseBindViewModel

    /**
     * Picks the account and password hints. When loginType is "three", a non-empty server hint
     * wins, else org_user_account_hint or login_pass_hint is used. For example, loginType "three"
     * with an empty userAccountHint yields org_user_account_hint.
     */
    fun setHints() {
        var exAccountHint: String? = null
        var pwdHint: String? = null
        val authSetting: AuthSettingResult? = activityViewModel.authSetting
        if (authSetting != null && authSetting.loginType == "three") {
            exAccountHint = authSetting.userAccountHint.takeIf { hint -> !hint.isNullOrEmpty() }
                    ?: getString(
                StringRes.org_user_account_hint)
            pwdHint = authSetting.passwordHint.takeIf { hint -> !hint.isNullOrEmpty() }
                    ?: getString(
                StringRes.login_pass_hint)
        }
        // Catches the case of a null authSetting or a loginType other than "three", where both
        // hints are still null.
        exAccountHint = exAccountHint.takeIf { !it.isNullOrEmpty() }
                ?: getString(StringRes.user_account_hint)
        pwdHint = pwdHint.takeIf { !it.isNullOrEmpty() } ?: getString(StringRes.login_pass_hint)
        // The chosen hints are written into the sendCodeButtonText and sendCodeTimerText LiveData
        // of the view model.
        vm.sendCodeButtonText.value = exAccountHint
        vm.sendCodeTimerText.value = pwdHint
    }

    abstract fun initArguments()

    override fun onClick(view: View) {
        // Branches that do not return early fall through to the tracking call after the when;
        // early returns make their own tracking call first.
        when (view.id) {
            IdRes.iv_back -> {
                activity?.onBackPressed()
            }
            IdRes.btn_login -> {
                // An unchecked agreement box shows privacy_tips and stops, so no login starts.
                if (!viewBinding.centerLayout.checkbox.isChecked) {
                    ToastUtils2.show(requireContext(), getString(StringRes.privacy_tips))
                    try {
                        ASMProbeHelp.getInstance().trackViewOnClick(view, false)
                    } catch (e: Throwable) {
                    }
                    return
                }
                attemptLogin()
            }
            IdRes.btn_other_ways_login_left -> {
                // The left and right buttons differ only in the flag passed to swapLoginFlows.
                vm.swapLoginFlows(true)
            }
            IdRes.btn_other_ways_login_right -> {
                vm.swapLoginFlows(false)
            }
            IdRes.tv_send_sms_code -> {
                with(vm) {
                    // If the check fails, the click is tracked and the method returns without
                    // requesting a code.
                    if (!msisdnCheck(requireContext(), false)) {
                        try {
                            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
                        } catch (e: Throwable) {
                        }
                        return
                    }
                    // A null account becomes an empty string.
                    sendMsisdnVerCode(msisdnAccount.value.orEmpty())
                }
            }
            IdRes.tv_send_email_code -> {
                with(vm) {
                    if (!emailCheck(requireContext(), false)) {
                        try {
                            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
                        } catch (e: Throwable) {
                        }
                        return
                    }
                    sendEmailVerCode(emailAccount.value.orEmpty())
                }
            }
            IdRes.iv_sso_login -> {
                if (!viewBinding.centerLayout.checkbox.isChecked) {
                    ToastUtils2.show(requireContext(), getString(StringRes.privacy_tips))
                    try {
                        ASMProbeHelp.getInstance().trackViewOnClick(view, false)
                    } catch (e: Throwable) {
                    }
                    return
                }
                // SSO is started by setting the shared activity LiveData to SSOLogin with the view
                // model's redirect URL.
                activityViewModel.loginFlowsLiveData.value = LoginResult.SSOLogin(vm.getSsoRedirectUrl())
            }
            IdRes.iv_wechat_login -> {
                if (!viewBinding.centerLayout.checkbox.isChecked) {
                    ToastUtils2.show(requireContext(), getString(StringRes.privacy_tips))
                    try {
                        ASMProbeHelp.getInstance().trackViewOnClick(view, false)
                    } catch (e: Throwable) {
                    }
                    return
                }
                SocialLoginManager
                        .loginWithWeChat(requireContext())
            }
            IdRes.iv_alipay_login -> {
                if (!viewBinding.centerLayout.checkbox.isChecked) {
                    ToastUtils2.show(requireContext(), getString(StringRes.privacy_tips))
                    try {
                        ASMProbeHelp.getInstance().trackViewOnClick(view, false)
                    } catch (e: Throwable) {
                    }
                    return
                }
                SocialLoginManager
                        .loginWithAlipay(requireActivity())
            }
            IdRes.tv_forget_password -> {
                // Resets the shared flow LiveData to Idle.
                activityViewModel.loginFlowsLiveData.value = LoginResult.Idle
            }
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }

    fun attemptLogin() {
        val form = with(vm) {
            // A null or unrecognised flow is validated as a password login.
            when (centerLoginFlow.value) {
                "m.login.verCode.msisdn" -> {
                    msisdnCheck(requireContext())
                }
                "m.login.verCode.email" -> {
                    emailCheck(requireContext())
                }
                else -> {
                    validatePasswordLogin(requireContext())
                }
            }
        }
        if (!form) {
            return
        }

        val type: String? = vm.centerLoginFlow.value
        // A null flow stops here even after a passing validation, and any flow other than the four
        // listed matches no branch, so nothing happens. For example, "m.login.sso.ldap" passes
        // validatePasswordLogin and then goes through login() with accountName and password.
        type ?: return
        when (type) {
            "m.login.verCode.msisdn",
            "m.login.verCode.email" -> with(vm) {
                // Account and code are taken from the same channel, msisdn or email, chosen by the
                // flow string.
                val account = if ("m.login.verCode.msisdn" == type) msisdnAccount.value.orEmpty() else emailAccount.value.orEmpty()
                val password = if ("m.login.verCode.msisdn" == type) msisdnPassword.value.orEmpty() else emailPassword.value.orEmpty()
                activityViewModel.loginWithVerificationCode(type, account, password, vm.onLoginSuccess)
            }
            "m.login.password",
            "m.login.sso.ldap" -> with(vm) {
                activityViewModel.login(accountName.value.orEmpty(),
                        password.value.orEmpty(), onSuccess = vm.onLoginSuccess)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the fragment receives no further EventBus events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
