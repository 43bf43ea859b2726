/*
 * Drives a settings screen for the account's third-party identifiers. Each action is guarded by a
 * non-null session, sets loading, launches a session call in viewModelScope and passes the result
 * to a callback object. That callback calls back into resetState, updatePending3Pid, handleFailure
 * and the LiveData fields. pendingThreePid and pendingSession carry state from a finalize that
 * needs auth to handleAccountPassword, and resetState clears both.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.kt.exception.DeveloperError
import ai.ralnerel.eachchat.android.matrix.SsoFlowNotSupportedYet
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.backup.prefs.AlertDialogBuilder
import app.login.viewmodel.LoginSwitchViewModel
import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.identity.ThreePid

class EmailSettingViewModel(resources: Resources, private val session: Session?) :
    LoginSwitchViewModel(resources) {
    val events = MutableLiveData<ThreePidEvent>()
    val operations = MutableLiveData<ThreePidOperation>()
    val failures = MutableLiveData<Throwable>()

    // 到期的threePid
    private val threePids: LiveData<List<ThreePid>>? = session?.getThreePidsLive(true)

    // 等待验证中的
    private val pendingThreePids = MutableLiveData<List<ThreePid>>()

    // 到期以及待验证中的邮件
    val emails = MediatorLiveData<List<ThreePid.Email>>().apply {
        // threePids is null when the session is null, so emails then has no source and never
        // emits.
        threePids?.let { addSource(it, ThreePidObserver(this)) }
    }
    /**
     * Fed only by pendingThreePids, which changes only when updatePending3Pid runs.
     */
    val pendingEmails = MediatorLiveData<List<ThreePid.Email>>()
        .apply { addSource(pendingThreePids, MsisdnFilterObserver(this)) }


    /**
     * Set by continueThreePid, read by handleAccountPassword and cleared by resetState.
     */
    private var pendingThreePid: ThreePid? = null
    /**
     * Auth session id captured by handleFailure when a password flow is offered. While it is null,
     * handleAccountPassword cannot retry.
     */
    private var pendingSession: String? = null

    /**
     * Supplied from outside and dismissed by resetState once an operation succeeds.
     */
    private var authCallback: AlertDialogBuilder? = null

    fun setAuthCallback(dialog: AlertDialogBuilder?) {
        authCallback = dialog
    }

    /**
     * Sending an email code means starting an add with toNextStage true, so success posts
     * BindEmailConfirm.
     */
    override fun sendEmailVerCode(address: String) {
        addThreePid(ThreePid.Email(address))
    }

    fun addThreePid(threePid: ThreePid, toNextStage: Boolean = true) {
        if (session == null) {
            return
        }
        // 当前验证中以及待验证邮箱里面是否已经存在该邮箱
        val threePids = threePids?.value.orEmpty()
        val currentThreePid = pendingThreePids.value.orEmpty()
        val mix = threePids + currentThreePid
        val isExist = mix.any { it.value == threePid.value }
        if (!isExist) {
            // setValue must run on the main thread, so this is set before launching.
            loading.setValue(true)
            viewModelScope.launch {
                // 获取需要跳转的下一个页面
                var event: ThreePidEvent? = null

                // Msisdn maps to BindMsisdnConfirm(value, true) and Email maps to
                // BindEmailConfirm(value). Other kinds, or toNextStage false, leave the event
                // null.
                if (toNextStage) {
                    when (threePid) {
                        is ThreePid.Msisdn -> {
                            event = ThreePidEvent.BindMsisdnConfirm(threePid.value, true)
                        }

                        is ThreePid.Email -> {
                            event = ThreePidEvent.BindEmailConfirm(threePid.value)
                        }

                        else -> {}
                    }
                }

                session.addThreePid(threePid, AddThreePidCallback(this@EmailSettingViewModel, threePid, toNextStage, event))
            }
        } else {
            // For a duplicate, no server call is made and loading is left untouched.
            events.postValue(ThreePidEvent.ThreePidAlreadyDefined(threePid))
        }
    }

    fun continueThreePid(
        threePid: ThreePid,
    ) {
        if (session == null) {
            return
        }
        loading.setValue(true)
        // Remembered so handleAccountPassword can repeat this finalize with a password.
        pendingThreePid = threePid
        viewModelScope.launch {
            // The first attempt has no auth session or password. If auth is required, a later
            // handleAccountPassword call supplies them.
            session.finalizeAddingThreePid(threePid, null, null, createThreePidCallback(threePid))
        }
    }

    fun cancelThreePid(
        threePid: ThreePid,
        event: ThreePidEvent? = ThreePidEvent.NavigateBack,
        onSuccess: (() -> Unit)? = null,
    ) {
        if (session == null) {
            return
        }
        loading.setValue(true)
        viewModelScope.launch {
            session.cancelAddingThreePid(
                threePid,
                CancelThreePidCallback(
                    this@EmailSettingViewModel,
                    event,
                    onSuccess,
                )
            )
        }
    }

    fun deleteThreePid(
        threePid: ThreePid,
    ) {
        if (session == null) {
            return
        }
        loading.setValue(true)
        viewModelScope.launch {
            // This operation value is what BindFinishCallback receives for a successful unbind.
            val operation = ThreePidOperation.UnbindSuccess()
            session.deleteThreePid(
                threePid,
                BindFinishCallback(this@EmailSettingViewModel, operation)
            )
        }
    }

    fun handleAccountPassword(
        password: String,
        operation: ThreePidOperation?,
        event: ThreePidEvent?
    ) {
        if (session == null) {
            return
        }
        // Needs both pendingSession, from handleFailure, and pendingThreePid, from
        // continueThreePid. If either is missing, a DeveloperError is posted and loading is not
        // set.
        val safeSession = pendingSession
        if (safeSession != null) {
            val safeThreePid = pendingThreePid
            if (safeThreePid != null) {
                loading.setValue(true)
                viewModelScope.launch {
                    // This second finalize passes the auth session and password.
                    // OperationEventCallback then receives the operation and event that
                    // RequestPassword carried.
                    session.finalizeAddingThreePid(
                        safeThreePid,
                        safeSession,
                        password,
                        OperationEventCallback(
                            this@EmailSettingViewModel,
                            operation,
                            event
                        )
                    )
                }
            } else {
                error.setValue(DeveloperError("no pending threePid"))
            }
        } else {
            error.setValue(DeveloperError("no pending session"))
        }
    }

    fun updatePending3Pid() {
        // The call runs on the IO dispatcher, hence postValue. A null session posts null, which
        // addThreePid treats as empty.
        viewModelScope.launch(Dispatchers.IO) {
            pendingThreePids.postValue(session?.getPendingThreePids())
        }
    }

    fun resetState() {
        loading.setValue(false)
        pendingThreePid = null
        pendingSession = null
        // Closes the password dialog, if one was registered, after a successful step.
        authCallback?.dismiss()
    }

    fun handleFailure(
        failure: Throwable,
        operation: ThreePidOperation? = null,
        event: ThreePidEvent? = null
    ) {
        loading.setValue(false)
        if (failure is Failure.RegistrationFlowError) {
            val nonFallBackFlows = failure.registrationFlowResponse.flows
            // This is true if any flow lists an "m.login.password" stage. For example, flows
            // [[m.login.sso], [m.login.password]] give true. Null flows give false.
            val isPassword =
                nonFallBackFlows?.any { it.stages?.contains("m.login.password") == true } ?: false
            if (isPassword) {
                val session = failure.registrationFlowResponse.session
                // Kept for handleAccountPassword. RequestPassword carries the operation and event
                // so they can be reused after the password is entered.
                pendingSession = session
                events.postValue(
                    ThreePidEvent.RequestPassword(
                        operation,
                        event
                    )
                )
            } else {
                // Auth without a password stage is reported as SsoFlowNotSupportedYet.
                error.postValue(SsoFlowNotSupportedYet())
            }
        } else {
            error.postValue(failure)
        }
    }

    private fun createThreePidCallback(
        threePid: ThreePid,
    ) =
        app.usercenter.accounts.threepid.email.ResetStateCallback(this, threePid)


    class ViewModelFactory(private val resources: Resources, private val session: Session?) : ViewModelProvider.Factory {
        // Ignores modelClass and always builds an EmailSettingViewModel with the given resources
        // and possibly-null session.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EmailSettingViewModel(resources, session) as T
    }
}
