/*
 * Binds phone numbers and email addresses to the account of a Matrix session, and lists the ones
 * already bound or pending. A phone number goes through sendMsisdnVerCode and addThreePid, which
 * posts verCodeResult; then submitSmsCode sends the code and finalizes the binding. When
 * finalizing needs authentication, the shared loadingCallback stores the server session id and
 * emits RequestPassword, and handleAccountPassword retries with that id and the password.
 * pendingThreePid and pendingSession carry state between these calls and are cleared on any
 * success.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import ai.ralnerel.eachchat.android.user.api.login.SendVerCodeInput
import ai.ralnerel.eachchat.android.kt.exception.DeveloperError
import app.login.viewmodel.LoginSwitchViewModel
import ai.ralnerel.eachchat.android.matrix.SsoFlowNotSupportedYet
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.identity.ThreePid

class AccountBindingViewModel(resources: Resources, private val session: Session?) : LoginSwitchViewModel(resources) {

    val boundMobile = MutableLiveData<String>()
    val boundEmail = MutableLiveData<String>()
    val bindingType : MutableLiveData<String> = MutableLiveData<String>()

    val viewEvents: MutableLiveData<AccountsBindingViewEvents> = MutableLiveData<AccountsBindingViewEvents>()
    /**
     * Null when there is no session, so the duplicate check in addThreePid treats both lists as
     * empty.
     */
    val threePids: LiveData<List<ThreePid>>? = session?.getThreePidsLive(true)
    val pendingThreePids : LiveData<List<ThreePid>>? = session?.getPendingThreePidsLive()

    /**
     * Set before each finalize so that handleAccountPassword can retry the same identifier;
     * cleared by loadingCallback on success.
     */
    private var pendingThreePid: ThreePid? = null
    /**
     * Filled only from a RegistrationFlowError whose flows offer password login, and required by
     * handleAccountPassword.
     */
    private var pendingSession: String? = null
    val sendCodeError = MutableLiveData<Throwable>()

    /**
     * Dispatches on the same "msisdn" and "email" strings that addThreePid posts; a null or other
     * value does nothing.
     */
    fun bindAccount() {
        when (bindingType.value) {
            "msisdn" -> bindMobile()
            "email" -> bindEmail()
        }
    }

    private fun bindEmail() {

    }

    private fun bindMobile() {

    }

    override fun sendMsisdnVerCode(msisdn: String) {
        // Adds the leading plus sign, so "441234" becomes "+441234".
        val threePid = ThreePid.Msisdn("+${msisdn}")
        addThreePid(threePid)
    }



    private fun addThreePid(threePid: ThreePid) {
        if (session == null) {
            return
        }

        // Compares only the raw value across bound and pending lists, so an identifier already
        // present in either list is rejected before any network call.
        val allThreePids = (threePids?.value ?: emptyList()) + (pendingThreePids?.value ?: emptyList())
        // sanity check
        if (allThreePids.any { it.value == threePid.value }) {
            //this 3Pid is already defined
            viewEvents.postValue(AccountsBindingViewEvents.ThreePidAlreadyDefined(threePid))
            return
        }

        loading.value = true
        viewModelScope.launch {
            session.addThreePid(threePid, object : MatrixCallback<Unit> {
                override fun onSuccess(data: Unit) {
                    loading.value = false
                    // Reports which kind of identifier was sent, so the UI can ask for the
                    // matching verification code.
                    verCodeResult.postValue(SendVerCodeInput(if (threePid is ThreePid.Msisdn) "msisdn" else "email", threePid.value))
                }

                override fun onFailure(failure: Throwable) {
                    // Forwarded so that loadingCallback can decide between a password request and
                    // an SSO error.
                    if (failure is Failure.RegistrationFlowError) {
                        loadingCallback.onFailure(failure)
                    } else {
                        loading.value = false
                        sendCodeError.value = failure
                    }
                }
            })
        }
    }

    fun submitSmsCode(threePid: ThreePid.Msisdn, code: String) {
        if (session == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            awaitCall<Unit?>({
                session.submitSmsCode(threePid, code, it)
            }) {
                // Uses postValue because this block runs on Dispatchers.IO, where setting the
                // value directly is not allowed.
                loading.postValue(true)
                pendingThreePid = threePid
                session.finalizeAddingThreePid(threePid, null, null, loadingCallback)
            }
        }
    }

    /**
     * Finalizes with no auth session or password; if the server requires authentication,
     * loadingCallback handles the RequestPassword path.
     */
    fun continueThreePid(threePid: ThreePid) {
        if (session == null) {
            return
        }
        loading.value = true
        pendingThreePid = threePid
        viewModelScope.launch {
            session.finalizeAddingThreePid(threePid, null, null, loadingCallback)
        }
    }

    fun cancelThreePid(threePid: ThreePid) {
        if (session == null) {
            return
        }
        loading.value = true
        viewModelScope.launch {
            session.cancelAddingThreePid(threePid, loadingCallback)
        }
    }

    fun handleAccountPassword(password: String) {
        if (session == null) {
            return
        }
        // Local copies allow smart casts of the mutable fields and keep the values fixed for the
        // launched coroutine.
        val pendingSession = pendingSession
        if (pendingSession == null) {
            error.value = DeveloperError("no pending session")
            return
        }
        val threePid = pendingThreePid
        if (threePid == null) {
            error.value = DeveloperError("no pending threePid")
            return
        }
        loading.value = true
        viewModelScope.launch {
            session.finalizeAddingThreePid(threePid, pendingSession, password, loadingCallback)
        }
    }

    fun deleteThreePid(threePid: ThreePid) {
        if (session == null) {
            return
        }
        loading.value = true
        viewModelScope.launch {
            session.deleteThreePid(threePid, loadingCallback)
        }
    }

    /**
     * Shared by every finalize, cancel and delete call; clearing the pending fields on success
     * means a later password submit fails with DeveloperError instead of reusing stale state.
     */
    private val loadingCallback = object : MatrixCallback<Unit> {
        override fun onSuccess(data: Unit) {
            loading.value = false
            pendingThreePid = null
            pendingSession = null
        }

        override fun onFailure(failure: Throwable) {
            loading.value = false
            if (failure is Failure.RegistrationFlowError) {
                // Try to validate using password
                var isPasswordSupported = failure.registrationFlowResponse.flows?.any {
                    it.stages?.contains("m.login.password") == true
                } ?: false
                if (isPasswordSupported) {
                    pendingSession = failure.registrationFlowResponse.session
                    viewEvents.postValue(AccountsBindingViewEvents.RequestPassword)
                } else {
                    // SSO not supported yet from here
                    error.postValue(SsoFlowNotSupportedYet())
                }
            } else {
                error.postValue(failure)
            }
        }
    }

    /**
     * Returns an AccountBindingViewModel whatever modelClass is requested, through an unchecked
     * cast.
     */
    class Factory(private val resources: Resources, private val session: Session?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountBindingViewModel(resources, session) as T
        }
    }
}
