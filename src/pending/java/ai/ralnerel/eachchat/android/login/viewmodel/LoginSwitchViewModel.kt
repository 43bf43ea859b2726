/*
 * Holds the state of a login screen that switches between account/password, SMS-code and
 * email-code sign-in, and exposes each input and choice as LiveData for the view to bind.
 * Server-supported login types go through initAllLoginFlows, which fills a current flow and up to
 * two alternative buttons whose labels come from MediatorLiveData; flowSwitch then rotates those
 * three slots. Verification codes are requested through a LoginService created lazily for the
 * homeServer value. launchBlock drives the shared loading and error LiveData, and handleTextDelay
 * runs one resend countdown per channel. The check methods validate the bound fields and toast the
 * first problem, and onCleared stops both countdowns.
 */
package ai.ralnerel.eachchat.android.login.viewmodel

import ai.ralnerel.eachchat.android.R
import ai.ralnerel.eachchat.android.api.EachChatLoginError
import ai.ralnerel.eachchat.android.api.LoginService
import ai.ralnerel.eachchat.android.api.SendVerCodeInput
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.kt.isEmailAddress
import ai.ralnerel.eachchat.android.kt.isPhoneNumber
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.failure.Failure
import retrofit2.Response

open class LoginSwitchViewModel(resources: Resources) : BaseViewModel() {
    val homeServer = MutableLiveData<String>()
    /**
     * Flows that need typed input, in priority order; initAllLoginFlows only uses them to fill the
     * current, left and right slots.
     */
    private var inputLoginFlows: ArrayList<String> = ArrayList()
    /**
     * Supported types that are not input flows, in the same priority order; types found in neither
     * known set are dropped.
     */
    var otherLoginFlows: ArrayList<String> = ArrayList()
    val currentLoginFlow = MutableLiveData<String>()
    val leftBtnLoginFlow = MutableLiveData<String>()
    val rightBtnLoginFlow = MutableLiveData<String>()

    /**
     * Created on the first code request from homeServer's value at that moment, so homeServer
     * should be set first; later changes to homeServer do not replace it.
     */
    protected var service: LoginService? = null
    val accountValue = MutableLiveData<String>()
    val passwordValue = MutableLiveData<String>()

    val emailValue = MutableLiveData<String>()
    val emailCodeValue = MutableLiveData<String>()
    /**
     * One countdown per channel, so email and SMS countdowns can run side by side; each timer
     * keeps a reference to the TextView it updates.
     */
    private var emailTimer: CountDownTimer? = null

    val msisdnValue = MutableLiveData<String>()
    val msisdnCodeValue = MutableLiveData<String>()
    private var smsTimer: CountDownTimer? = null

    /**
     * Follows leftBtnLoginFlow with isBtn = true, so a password flow shows the button wording
     * rather than the title wording.
     */
    val leftBtnText = MediatorLiveData<String>().apply {
        addSource(leftBtnLoginFlow) {
            value = getLoginTypeTitle(resources, it, true)
        }
    }

    val rightBtnText = MediatorLiveData<String>().apply {
        addSource(rightBtnLoginFlow) {
            value = getLoginTypeTitle(resources, it, true)
        }
    }

    /**
     * Set to the request that was just sent, and only after a 200 response, so observers can tell
     * which channel and address succeeded.
     */
    val sendCodeResponse = MutableLiveData<SendVerCodeInput>()

    fun initAllLoginFlows(supportedLoginTypes: List<String>) {
        inputLoginFlows.clear()
        otherLoginFlows.clear()
        // Duplicates are collapsed before sorting by ascending priority value, so each type is
        // placed at most once.
        supportedLoginTypes.toSet().sortedWith(Comparator { s, t1 -> EachChatLoginTypes.priority(s) - EachChatLoginTypes.priority(t1) }).forEach {
            when {
                EachChatLoginTypes.allSupportedInputLoginFlows.contains(it) -> {
                    inputLoginFlows.add(it)
                }
                EachChatLoginTypes.allSupportedOtherLoginTypes.contains(it) -> {
                    otherLoginFlows.add(it)
                }
                else -> {}
            }
        }

        // Each flow fills the first empty slot among current, left and right, so the first three
        // input flows become current, left and right, and any further flows are ignored. The slots
        // are not reset here, so values from an earlier call stay and push new flows into the
        // remaining empty slots.
        inputLoginFlows.forEach {
            when {
                currentLoginFlow.value.isNullOrEmpty() -> {
                    currentLoginFlow.value = it
                }
                leftBtnLoginFlow.value.isNullOrEmpty() -> {
                    leftBtnLoginFlow.value = it
                }
                rightBtnLoginFlow.value.isNullOrEmpty() -> {
                    rightBtnLoginFlow.value = it
                }
                else -> {}
            }
        }
    }

    open fun sendEmailCode(address: String) {
        sendVerCode("email", address)
    }

    open fun sendSmsCode(msisdn: String) {
        sendVerCode("msisdn", msisdn)
    }

    private val gson: Gson by lazy { Gson() }
    /**
     * If no service can be obtained, this returns without touching loading, error or
     * sendCodeResponse; the type string is also used to prefix some server error messages.
     */
    private fun sendVerCode(type: String, address: String) {
        if (service == null) serviceInit()
        if (service == null) return
        val sendBean = SendVerCodeInput(type, address)
        launchBlock(type,
                { service!!.sendVerCode(sendBean) },
                { sendCodeResponse.value = sendBean }
        )
    }

    /**
     * Cancels that channel's running countdown before starting a new one, so two timers never
     * write to the same view; unknown types do nothing.
     */
    fun handleTextDelay(type: String, tvSend: TextView, delay: Long? = null) {
        when (type) {
            "email" -> {
                emailTimer?.cancel()
                emailTimer = newTimer(tvSend, delay)
            }
            "msisdn" -> {
                smsTimer?.cancel()
                smsTimer = newTimer(tvSend, delay)
            }
            else -> {
            }
        }
    }

    private fun newTimer(tvSend: TextView, delay: Long? = null): CountDownTimer? {
        // Defaults to 60 000 ms with a tick every second; the label shows whole seconds left, so a
        // tick at 59 400 ms shows 59.
        return object : CountDownTimer(delay ?: 1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvSend.isEnabled = false
                tvSend.text = tvSend.resources.getString(R.string.resend_code_with_seconds, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                tvSend.isEnabled = true
                tvSend.setText(R.string.resend)
            }
        }.start()
    }



    // change login flow
    fun flowSwitch(isClickLeft: Boolean) {
        // The clicked button's flow becomes current. When the other button holds a flow and
        // neither the clicked flow nor the old current flow is password, the three rotate;
        // otherwise the clicked button and current simply swap. Example: current email, left
        // msisdn, right password, clicking left gives current msisdn, left password, right email.
        var tmp = currentLoginFlow.value
        val left = if (isClickLeft) leftBtnLoginFlow.value else rightBtnLoginFlow.value
        val right = if (isClickLeft) rightBtnLoginFlow.value else leftBtnLoginFlow.value
        currentLoginFlow.value = left

        val other: String?
        if (!right.isNullOrEmpty() &&
                left != "m.login.password" &&
                tmp != "m.login.password") {
            other = tmp
            tmp = right
        } else {
            other = null
        }
        if (isClickLeft) {
            leftBtnLoginFlow.value = tmp
            other?.run {
                rightBtnLoginFlow.value = this
            }
        } else {
            rightBtnLoginFlow.value = tmp
            other?.run {
                leftBtnLoginFlow.value = this
            }
        }
    }

    /**
     * Unknown types fall back to the account title; isBtn only changes the wording for the
     * password flow.
     */
    protected fun getLoginTypeTitle(resources: Resources, loginType: String, isBtn: Boolean = false): String {
        return when (loginType) {
            "m.login.password" -> resources.getString(
                    if (isBtn) R.string.btn_login_with_account else R.string.title_login_with_account)
            "m.login.verCode.msisdn" -> resources.getString(R.string.title_login_with_sms)
            "m.login.verCode.email" -> resources.getString(R.string.title_login_with_email)
            else -> resources.getString(R.string.title_login_with_account)
        }
    }

    /**
     * Password and unknown types show the server link, with a null homeserver shown as an empty
     * string.
     */
    protected fun getLoginTypeSubTitle(resources: Resources, loginType: String, homeserver: String? = null): String {
        return when (loginType) {
            "m.login.password" -> resources.getString(R.string.link_to_server, homeserver.orEmpty())
            "m.login.verCode.msisdn" -> resources.getString(R.string.subtitle_login_via_mobile_phone)
            "m.login.verCode.email" -> resources.getString(R.string.subtitle_login_via_email)
            else -> resources.getString(R.string.link_to_server, homeserver.orEmpty())
        }
    }

    private fun serviceInit() {
        val homeserver = homeServer.value
        // A null homeServer is passed as an empty string.
        if (service == null) service = LoginService.getInstance(homeserver ?: "")
    }


    // Runs the request on IO; a non-200 response is turned into a server failure,
    // any exception into a network failure.
    private fun launchBlock(type: String?,
                            block: suspend () -> Response<EachChatLoginError>,
                            afterSuccessBlock: (suspend (EachChatLoginError?) -> Unit)? = null) {

        // Set before the coroutine starts so the view shows loading at once; both the response
        // path and the failure path clear it.
        loading.value = true

        viewModelScope.launch(Dispatchers.Main) {
            val runCatching = runCatching {
                val response = withContext(Dispatchers.IO) {
                    block()
                }
                loading.value = false
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // takes the error path.
                if (response.code() == 200) {
                    afterSuccessBlock?.run {
                        this(response.body())
                    }
                } else {
                    error.value = withContext(Dispatchers.IO) {
                        // Retrofit leaves body null for non-2xx responses, so in that case the
                        // error body is parsed into the same type with Gson.
                        var loginError: EachChatLoginError? = response.body()
                        if (loginError == null) {
                            response.errorBody().use { errorBody ->
                                val reader = gson.newJsonReader(errorBody?.charStream())
                                loginError = gson.getAdapter(TypeToken.get(EachChatLoginError::class.java))
                                        .read(reader)
                            }
                        }
                        loginError?.run {
                            // Only for these two codes is the channel prefixed, so type "email"
                            // and message "x" become "email x".
                            if (this.code == "M_THREEPID_NOT_FOUND" || this.code == "M_FORBIDDEN") {
                                this.message = "$type ${this.message}"
                            }
                            // If no error could be parsed, error is set to null.
                            this.toFailure(response.code())
                        }
                    }
                }
            }
            // Any throw inside the block, including in afterSuccessBlock or while parsing the
            // error body, is reported as a network connection failure.
            if (runCatching.isFailure) {
                loading.value = false
                error.value = Failure.NetworkConnection()
            }
        }
    }

    fun accountPasswordCheck(context: Context): Boolean {
        return inputCheck(context, "m.login.password", R.string.user_account_hint, R.string.login_pass_hint)
    }

    /**
     * With codeCheck false, only the phone number is validated and the code field is not checked.
     */
    fun msisdnCheck(context: Context, codeCheck: Boolean = true): Boolean {
        return inputCheck(context, "m.login.verCode.msisdn", R.string.phone_number_hint, if (codeCheck) R.string.verification_code_hint else null)
    }

    fun emailCheck(context: Context, codeCheck: Boolean = true): Boolean {
        return inputCheck(context, "m.login.verCode.email", R.string.user_email_hint, if (codeCheck) R.string.verification_code_hint else null)
    }

    /**
     * Format checks run before the emptiness checks and return early with their own toast; the
     * password flow has only emptiness checks. A null resource id skips that check, and only the
     * first failing check is shown.
     */
    private fun inputCheck(context: Context, currentLoginFlow: String, accountEmpty: Int?, passwordEmpty: Int?): Boolean {
        var account: String? = null
        var password: String? = null
        when (currentLoginFlow) {
            "m.login.password" -> {
                account = accountValue.value
                password = passwordValue.value
            }
            "m.login.verCode.email" -> {
                account = emailValue.value
                if (!account.isEmailAddress()) {
                    ToastUtil.showError(context, R.string.incorrect_email)
                    return false
                }
                password = emailCodeValue.value
            }
            "m.login.verCode.msisdn" -> {
                account = msisdnValue.value
                if (!account.isPhoneNumber()) {
                    ToastUtil.showError(context, R.string.incorrect_phone)
                    return false
                }
                password = msisdnCodeValue.value
            }
        }
        // For a flow not matched above, account and password stay null, so any non-null id fails
        // here.
        accountEmpty?.run {
            if (account.isNullOrEmpty()) {
                ToastUtil.showError(context, this)
                return false
            }
        }

        passwordEmpty?.run {
            if (password.isNullOrEmpty()) {
                ToastUtil.showError(context, this)
                return false
            }
        }
        return true
    }

    /**
     * Stops both countdowns so they no longer write to their TextViews once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        smsTimer?.cancel()
        emailTimer?.cancel()
        super.onCleared()
    }
}
