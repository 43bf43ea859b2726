/*
 * A view model for a login screen that moves between login flows. It sorts the server's login
 * types into password-style flows, which go into center, left and right slots, and OAuth types,
 * which are kept aside. It lets a side slot be swapped into the center, checks the typed
 * credentials for each flow and requests verification codes. The left and right slots feed the two
 * button-text sources through observers attached in init. Code requests go through
 * ensureLoginService and launchBlock, which runs the request on IO and posts loading, error or
 * success on Main. The service is built from homeserverUrl on first use, so homeserverUrl should
 * be set before any code is sent.
 */
package app.login.viewmodel

import ai.ralnerel.eachchat.android.api.EachChatLoginError
import ai.ralnerel.eachchat.android.user.api.login.LoginService
import ai.ralnerel.eachchat.android.user.api.login.SendVerCodeInput
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.TextChecks
import app.core.StringRes
import app.util.ToastUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.failure.Failure
import retrofit2.Response
import java.net.URLEncoder

open class LoginSwitchViewModel(resources: Resources) : BaseViewModel() {

    companion object {
        /**
         * 1 × 60 × 1000 = 60000 ms, so the resend countdown lasts one minute when no delay is
         * given.
         */
        const val DEFAULT_VERY_CODE_COUNT_DOWN_INTERVAL = 1L * 60 * 1000
    }

    val homeserverUrl = MutableLiveData<String>()

    /**
     * Holds the password-style types kept by updateLoginTypes, in sorted order; otherLoginTypes
     * holds the OAuth types and can only be replaced from inside this class.
     */
    private var supportedLoginTypes = arrayListOf<String>()
    var otherLoginTypes = arrayListOf<String>()
        private set
    val centerLoginFlow = MutableLiveData<String>()
    val leftLoginFlow = MutableLiveData<String>()
    val rightLoginFlow = MutableLiveData<String>()

    val accountName = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    val emailAccount = MutableLiveData<String>()
    val emailPassword = MutableLiveData<String>()

    val msisdnAccount = MutableLiveData<String>()
    val msisdnPassword = MutableLiveData<String>()

    val leftBtnText = MediatorLiveData<String>()
    val rightBtnText = MediatorLiveData<String>()

    val sendCodeButtonText = MutableLiveData<String>()
    val sendCodeTimerText = MutableLiveData<String>()

    var currentServer: String? = null

    private var msisdnTimer: CountDownTimer? = null
    private var emailTimer: CountDownTimer? = null

    /**
     * Stays null until ensureLoginService creates it; after that it is reused and never rebuilt
     * when homeserverUrl changes.
     */
    var loginService: LoginService? = null

    /**
     * Receives the request input, not the response body, once a code request returns HTTP 200.
     */
    val verCodeResult = MutableLiveData<SendVerCodeInput>()

    private val gson by lazy {
        Gson()
    }

    init {
        leftBtnText.addSource(leftLoginFlow, ResolvedTextObserver(leftBtnText, this, resources))
        rightBtnText.addSource(rightLoginFlow, ResolvedLabelObserver(rightBtnText, this, resources))
    }

    /**
     * Removes duplicates and sorts with LoginTypeComparator; a type found in neither LoginTypes
     * list is dropped.
     */
    fun updateLoginTypes(supportedLoginTypes: List<String>, isLdapLogin: Boolean) {
        this.supportedLoginTypes.clear()
        this.otherLoginTypes.clear()
        supportedLoginTypes.distinct().sortedWith(LoginTypeComparator).forEach {
            when {
                it in LoginTypes.passwordLoginTypes -> this.supportedLoginTypes.add(it)
                it in LoginTypes.oauthLoginTypes -> otherLoginTypes.add(it)
            }
        }
        // Keep only one of "LDAP SSO" and "Password", depending on isLdapLogin
        if (this.supportedLoginTypes.contains("m.login.sso.ldap") && this.supportedLoginTypes.contains("m.login.password")) {
            // If isLdapLogin is true the plain password type is removed, otherwise the LDAP one
            // is.
            this.supportedLoginTypes.remove(if (isLdapLogin) "m.login.password" else "m.login.sso.ldap")
        }
        // Each type fills the first empty slot in the order center, left, right, and slots already
        // set by an earlier call are kept. For example, with empty slots and kept types A, B, C,
        // D, the result is center A, left B, right C, and D gets no slot.
        this.supportedLoginTypes.forEach {
            when {
                centerLoginFlow.value.isNullOrEmpty() -> centerLoginFlow.value = it
                leftLoginFlow.value.isNullOrEmpty() -> leftLoginFlow.value = it
                rightLoginFlow.value.isNullOrEmpty() -> rightLoginFlow.value = it
            }
        }
    }

    open fun sendEmailVerCode(address: String) {
        sendVerCode("email", address)
    }

    open fun sendMsisdnVerCode(msisdn: String) {
        sendVerCode("msisdn", msisdn)
    }

    private fun sendVerCode(
        type: String,
        address: String
    ) {
            // If no service exists after this, the method returns without showing loading or
            // reporting an error.
            ensureLoginService()
            if (loginService == null) return
            SendVerCodeInput(
                type = type,
                address = address
            ).also { input ->
                launchBlock(type = type, {
                    // The non-null assertion depends on loginService not being reset between the
                    // check above and this block running on IO.
                    loginService!!.sendVerCode(input)
                }, {
                    verCodeResult.value = input
                })
            }
        }

    /**
     * Cancels the running timer of the same type first, so each type has at most one countdown;
     * msisdn and email timers run independently, and any other type does nothing.
     */
    fun handleTextDelay(type: String, tvSend: TextView, delay: Long? = null, disabledText: Int? = null) {
        when (type) {
            "msisdn" -> {
                msisdnTimer?.cancel()
                msisdnTimer = createCountDownTimer(tvSend, delay, disabledText)
            }
            "email" -> {
                emailTimer?.cancel()
                emailTimer = createCountDownTimer(tvSend, delay, disabledText)
            }
        }
    }

    /**
     * The timer is started before it is returned, so the caller only stores it; it ticks every
     * 1000 ms.
     */
    private fun createCountDownTimer(tvSend: TextView, delay: Long?, disabledText: Int?): CountDownTimer =
        ResendCodeTimer(
            view = tvSend,
            textRes = disabledText,
            extra = delay,
            millisInFuture = delay ?: DEFAULT_VERY_CODE_COUNT_DOWN_INTERVAL,
            countDownInterval = 1000
        ).also {
            it.start()
        }

    /**
     * The clicked side always moves to the center. If the other side is empty, or either the
     * clicked or the old center flow is password-style, the old center simply trades places with
     * the clicked side. Otherwise the three rotate: with center verCode.msisdn, left verCode.email
     * and right X (not password-style), a left click gives center email, left X and right msisdn.
     */
    fun swapLoginFlows(isClickLeft: Boolean) {
        val centerTempFlow = centerLoginFlow.value
        val clickedTempFlow: String?
        var notClickedTempFlow: String?
        if (isClickLeft) {
            clickedTempFlow = leftLoginFlow.value
            notClickedTempFlow = rightLoginFlow.value
        } else {
            clickedTempFlow = rightLoginFlow.value
            notClickedTempFlow = leftLoginFlow.value
        }
        centerLoginFlow.value = clickedTempFlow
        val notClickedFutureSwitchFlow: String?
        if (notClickedTempFlow.isNullOrEmpty() || isPasswordLoginFlow(clickedTempFlow) || isPasswordLoginFlow(centerTempFlow)) {
            notClickedFutureSwitchFlow = null
            notClickedTempFlow = centerTempFlow
        } else {
            notClickedFutureSwitchFlow = centerTempFlow
        }
        if (isClickLeft) {
            leftLoginFlow.value = notClickedTempFlow
            if (notClickedFutureSwitchFlow != null) rightLoginFlow.value = notClickedFutureSwitchFlow
        } else {
            rightLoginFlow.value = notClickedTempFlow
            if (notClickedFutureSwitchFlow != null) leftLoginFlow.value = notClickedFutureSwitchFlow
        }
    }

    /**
     * LDAP SSO counts as a password flow, since both use the same account and password fields.
     */
    fun isPasswordLoginFlow(loginFlow: String?) = "m.login.password" == loginFlow || "m.login.sso.ldap" == loginFlow

    /**
     * isBtn changes the text only for the two password-style types; types that are not listed fall
     * back to the account title.
     */
    fun getLoginTypeTitle(resources: Resources, loginType: String, isBtn: Boolean = false): String =
        when (loginType) {
            "m.login.sso.ldap" -> resources.getString(if (isBtn) StringRes.btn_login_with_account else StringRes.title_login_with_account)
            "m.login.password" -> resources.getString(if (isBtn) StringRes.btn_login_with_account else StringRes.title_login_with_account)
            "m.login.verCode.msisdn" -> resources.getString(StringRes.title_login_with_sms)
            "m.login.verCode.email" -> resources.getString(StringRes.title_login_with_email)
            else -> resources.getString(StringRes.title_login_with_account)
        }

    /**
     * A null orgName is formatted as an empty string.
     */
    fun getLoginTypeSubtitle(resources: Resources, loginType: String, orgName: String?): String =
        when (loginType) {
            "m.login.sso.ldap" -> resources.getString(StringRes.access_to_org, orgName ?: "")
            "m.login.password" -> resources.getString(StringRes.access_to_org, orgName ?: "")
            "m.login.verCode.msisdn" -> resources.getString(StringRes.subtitle_login_via_mobile_phone)
            "m.login.verCode.email" -> resources.getString(StringRes.subtitle_login_via_email)
            else -> resources.getString(StringRes.access_to_org, orgName ?: "")
        }

    /**
     * Slashes are trimmed from both ends of the homeserver URL so the path joins with a single
     * slash; the app redirect target is URL-encoded as a query parameter.
     */
    fun getSsoRedirectUrl() = buildString {
        append("${homeserverUrl.value?.trim('/')}/_matrix/client/r0/login/sso/redirect")
        append("?redirectUrl=").append(URLEncoder.encode("eachchat://eachchat", "utf-8"))
    }

    /**
     * An unset homeserverUrl is passed as an empty string.
     */
    private fun ensureLoginService() {
        if (loginService == null) loginService = LoginService.getInstance(homeserverUrl.value ?: "")
    }

    /**
     * Must be called on the main thread, because loading is set directly. Only HTTP 200 runs
     * afterSuccessBlock; any other code, including other 2xx codes, is turned into a failure on
     * error. Any exception, including one thrown by afterSuccessBlock or by error-body parsing,
     * ends as a NetworkConnection failure.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun launchBlock(
        type: String?,
        block: suspend () -> Response<out EachChatLoginError?>,
        afterSuccessBlock: (suspend (EachChatLoginError?) -> Unit)?
    ) {
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    block()
                }
                // Loading is cleared before the result is handled, so observers of the success or
                // error value already see loading as false.
                loading.value = false
                when (response.code()) {
                    200 -> afterSuccessBlock?.invoke(response.body())
                    else -> error.value = withContext(Dispatchers.IO) {
                        // Without a body, the error is read from the error body
                        (response.body() ?: response.errorBody().use {
                            // The error body is parsed with Gson into EachChatLoginError; use
                            // closes the body once it has been read.
                            val jsonReader = gson.newJsonReader(it?.charStream())
                            gson.getAdapter(TypeToken.get(EachChatLoginError::class.java)).read(jsonReader)
                        })?.let { eachChatLoginError ->
                            if (!type.isNullOrBlank() && (eachChatLoginError.errcode == "M_THREEPID_NOT_FOUND" || eachChatLoginError.errcode == "M_FORBIDDEN")) {
                                // Adds the type in front of the message, so type "email" with
                                // message "x" becomes "email x"; other error codes keep their
                                // message.
                                eachChatLoginError.error = "$type ${eachChatLoginError.error}"
                            }
                            eachChatLoginError.toFailure(response.code())
                        }
                    }
                }
            } catch (ex: Throwable) {
                loading.value = false
                error.value = Failure.NetworkConnection()
            }
        }
    }

    /**
     * The password fields are read here for both plain password and LDAP logins.
     */
    fun validatePasswordLogin(context: Context): Boolean =
        validateInput(context, "m.login.password", accountEmptyHint = StringRes.user_account_hint, passwordEmptyHint = StringRes.login_pass_hint)

    /**
     * With codeCheck false only the phone number is checked, so the number can be validated before
     * a code is sent.
     */
    fun msisdnCheck(context: Context, codeCheck: Boolean = true): Boolean =
        validateInput(context, "m.login.verCode.msisdn", accountEmptyHint = StringRes.phone_number_hint, passwordEmptyHint = if (codeCheck) StringRes.verification_code_hint else null)

    fun emailCheck(context: Context, codeCheck: Boolean = true): Boolean =
        validateInput(context, "m.login.verCode.email", accountEmptyHint = StringRes.user_email_hint, passwordEmptyHint = if (codeCheck) StringRes.verification_code_hint else null)

    /**
     * Shows a toast for the first failed check only and returns false. For msisdn and email, a
     * missing account fails the format check first, so the "incorrect" toast appears instead of
     * the empty-field hint. For an unknown flow both values stay null, so a non-null account hint
     * always fails.
     */
    private fun validateInput(context: Context, currentLoginFlow: String?, accountEmptyHint: Int?, passwordEmptyHint: Int?): Boolean {
        var account: String? = null
        var password: String? = null
        when (currentLoginFlow) {
            "m.login.password",
            "m.login.sso.ldap" -> {
                account = accountName.value
                password = this@LoginSwitchViewModel.password.value
            }
            "m.login.verCode.msisdn" -> {
                account = msisdnAccount.value
                if (account.isNullOrEmpty() || !TextChecks.isPhone(account)) {
                    ToastUtils2.showToast(context, StringRes.incorrect_phone)
                    return false
                }
                password = msisdnPassword.value
            }
            "m.login.verCode.email" -> {
                account = emailAccount.value
                if (account.isNullOrEmpty() || !TextChecks.isEmail(account)) {
                    ToastUtils2.showToast(context, StringRes.incorrect_email)
                    return false
                }
                password = emailPassword.value
            }
        }
        if (accountEmptyHint != null && account.isNullOrEmpty()) {
            ToastUtils2.showToast(context, accountEmptyHint)
            return false
        } else if (passwordEmptyHint != null && password.isNullOrEmpty()) {
            ToastUtils2.showToast(context, passwordEmptyHint)
            return false
        } else {
            return true
        }
    }

    /**
     * Cancels both countdowns so they stop updating their TextViews after the view model is
     * cleared.
     */
    override fun onCleared() {
        msisdnTimer?.cancel()
        emailTimer?.cancel()
        super.onCleared()
    }
}
