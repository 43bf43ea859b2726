/*
 * Backs a screen for managing a user's phone numbers, email addresses and weixin/alipay OAuth
 * bindings. Confirmed identifiers come from the session's live list, and pending ones come from
 * threePidsLive. Each list feeds MediatorLiveData outputs through observer objects. Adding or
 * deleting an identifier goes through session calls whose callbacks report back to this ViewModel.
 * When the server asks for a password, handleFailure stores pendingSession and posts
 * RequestPassword. handleAccountPassword then finalizes, using pendingSession and pendingThreePid,
 * and resetState clears both.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.api.BindOAuthAccountInput
import app.backup.prefs.AlertDialogBuilder
import ai.ralnerel.eachchat.android.kt.exception.DeveloperError
import ai.ralnerel.eachchat.android.kt.models.toDisplayName
import app.login.viewmodel.LoginSwitchViewModel
import ai.ralnerel.eachchat.android.matrix.SsoFlowNotSupportedYet
import app.usercenter.UserCenterStatus
import app.usercenter.api.OAuthPresenceApi
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * The session may be null. Every session-dependent method except updatePending3Pid returns early
 * in that case and leaves loading untouched.
 */
class AccountsManagementViewModel(resources: Resources, val session: Session?) : LoginSwitchViewModel(resources) {

    val displayNameLive = MutableLiveData(session?.myUserId.toDisplayName())

    val eventLive = MutableLiveData<ThreePidEvent>()

    val operationLive = MutableLiveData<ThreePidOperation>()

    /**
     * This is null without a session, so the confirmed mobile and email mediators then never get a
     * source.
     */
    private val threePidsSource = session?.getThreePidsLive(true)

    /**
     * This holds not-yet-confirmed identifiers and is filled only by updatePending3Pid.
     */
    private val threePidsLive = MutableLiveData<List<ThreePid>>()

    val mobileThreePidsLive = MediatorLiveData<ThreePid.Msisdn?>()

    val pendingMsisdnsLive = MediatorLiveData<ThreePid.Msisdn?>()

    val emailThreePidsLive = MediatorLiveData<ThreePid.Email?>()

    val pendingEmailsLive = MediatorLiveData<ThreePid.Email?>()

    val errorLive = MutableLiveData<Throwable>()

    val isWeixinBoundLive = UserCenterStatus.getOrCreate().getWechatBound()

    val isAlipayBoundLive = UserCenterStatus.getOrCreate().getAlipayBound()

    private val oAuthPresenceApi = OAuthPresenceApi.createApi()

    /**
     * Set by handleFailure, read by handleAccountPassword, and cleared by resetState.
     */
    var pendingSession: String? = null

    /**
     * handleAccountPassword requires this alongside pendingSession; resetState clears it.
     */
    var pendingThreePid: ThreePid? = null

    private var authDialog : AlertDialogBuilder? = null

    /**
     * Confirmed identifiers feed the mobile and email outputs, while the pending list feeds the
     * two pending outputs.
     */
    init {
        threePidsSource?.let { mobileThreePidsLive.addSource(it, ThreePidsObserver(mobileThreePidsLive)) }
        pendingMsisdnsLive.addSource(threePidsLive, PhonePidObserver(pendingMsisdnsLive))
        threePidsSource?.let { emailThreePidsLive.addSource(it, EmailPidObserver(emailThreePidsLive)) }
        pendingEmailsLive.addSource(threePidsLive, PendingEmailPidObserver(pendingEmailsLive))
    }

    fun setAuthFlowCallback(dialog: AlertDialogBuilder?) {
        authDialog = dialog
    }

    fun createThreePidCallback(threePid: ThreePid): org.matrix.android.sdk.api.MatrixCallback<Unit> = BindEmailCallback(this, threePid)

    override fun sendMsisdnVerCode(msisdn: String) {
        // The number is prefixed verbatim with no validation, so "123" becomes "+86123".
        addThreePid(ThreePid.Msisdn("+86$msisdn"))
    }

    fun addThreePid(threePid: ThreePid, toNextStage: Boolean = true) {
        session ?: return
        // This compares only values, across both confirmed and pending lists and regardless of
        // type. A match posts ThreePidAlreadyDefined and makes no session call.
        val alreadyDefined = (threePidsSource?.value ?: emptyList()).plus(threePidsLive.value ?: emptyList())
                .any {
                    it.value == threePid.value
                }

        if (alreadyDefined) {
            eventLive.postValue(ThreePidEvent.ThreePidAlreadyDefined(threePid))
        } else {
            // This is set synchronously before launching, so loading shows immediately.
            loading.value = true
            viewModelScope.launch {
                var event: ThreePidEvent? = null
                // With toNextStage false, or for another ThreePid type, the callback receives a
                // null event.
                if (toNextStage) {
                    if (threePid is ThreePid.Msisdn) {
                        event = ThreePidEvent.BindMsisdnConfirm(threePid.value, true)
                    } else if (threePid is ThreePid.Email) {
                        event = ThreePidEvent.BindEmailConfirm(threePid.value)
                    }
                }
                session.addThreePid(threePid, SendVerCodeCallback(this@AccountsManagementViewModel, threePid, toNextStage, event))
            }
        }
    }

    /**
     * This needs both pendingSession and pendingThreePid. If either is missing it posts a
     * DeveloperError and does not touch loading. The operation and event are handed to the
     * callback for reporting after success.
     */
    fun handleAccountPassword(password: String, operation: ThreePidOperation?, event: ThreePidEvent?) {
        session ?: return
        val safeSession = pendingSession
        if (safeSession != null) {
            val safeThreePid = pendingThreePid
            if (safeThreePid != null) {
                loading.value = true
                viewModelScope.launch {
                    session.finalizeAddingThreePid(safeThreePid, safeSession, password, ThreePidOperationCallback(this@AccountsManagementViewModel, operation, event))
                }
                return
            } else {
                error.value = DeveloperError("no pending threePid")
            }
        } else {
            error.value = DeveloperError("no pending session")
        }
    }

    fun deleteThreePid(threePid: ThreePid) {
        session ?: return
        loading.value = true
        viewModelScope.launch {
            // The success operation carries no bindType, which distinguishes it from an OAuth
            // unbind.
            session.deleteThreePid(threePid, UpdateStateCallback(this@AccountsManagementViewModel, ThreePidOperation.UnbindSuccess()))
        }
    }

    /**
     * Only "weixin" and "alipay" update the shared UserCenterStatus flags that back
     * isWeixinBoundLive and isAlipayBoundLive. Any other bindType still posts BindSuccess. Nothing
     * runs if the API instance is null.
     */
    fun bindOAuthAccount(bindType: String, authCode: String) {
        oAuthPresenceApi?.run {
            launchBlock(null, {
                bindOAuthAccount(BindOAuthAccountInput(bindType = bindType, code = authCode))
            }, {

                when (bindType) {
                    "weixin" -> { UserCenterStatus.getOrCreate().setWechatBound(true) }
                    "alipay" -> { UserCenterStatus.getOrCreate().setAlipayBound(true) }
                }

                operationLive.postValue(ThreePidOperation.BindSuccess(null, bindType))
            })
        }
    }

    /**
     * This mirrors bindOAuthAccount: it clears the matching flag and posts UnbindSuccess carrying
     * the bindType.
     */
    fun unbindOAuthAccount(bindType: String) {
        oAuthPresenceApi?.run {
            launchBlock(null, {
                unbindOAuthAccount(BindOAuthAccountInput(bindType = bindType))
            }, {

                when (bindType) {
                    "weixin" -> { UserCenterStatus.getOrCreate().setWechatBound(false) }
                    "alipay" -> { UserCenterStatus.getOrCreate().setAlipayBound(false) }
                }

                operationLive.postValue(ThreePidOperation.UnbindSuccess(bindType = bindType))
            })
        }
    }


    fun updatePending3Pid() {
        // This runs on the IO dispatcher, hence postValue. It posts null when there is no session.
        viewModelScope.launch(Dispatchers.IO) {
            threePidsLive.postValue(session?.getPendingThreePids())
        }
    }

    /**
     * This dismisses the dialog registered through setAuthFlowCallback but keeps the reference.
     */
    fun resetState() {
        loading.value = false
        pendingThreePid = null
        pendingSession = null
        authDialog?.dismiss()
    }

    fun handleFailure(failure: Throwable, operation: ThreePidOperation? = null, event: ThreePidEvent? = null) {
        loading.value = false
        // The scan keeps the first positive result across flows. For example, flows with stages
        // ["m.login.sso"] then ["m.login.password"] end with true. Null flows or stages leave it
        // false, which yields SsoFlowNotSupportedYet.
        if (failure is Failure.RegistrationFlowError) {
            var isPasswordRequestFound = false
            failure.registrationFlowResponse.flows?.forEach {
                if (!isPasswordRequestFound) {
                    isPasswordRequestFound = it.stages?.any { it == "m.login.password" } ?: false
                }
            }

            if (isPasswordRequestFound) {
                // The server session is saved so handleAccountPassword can retry with it. The
                // operation and event are passed through in RequestPassword for that retry.
                pendingSession = failure.registrationFlowResponse.session
                eventLive.postValue(ThreePidEvent.RequestPassword(operation, event))
            } else {
                // other way not supported yet
                error.postValue(SsoFlowNotSupportedYet())
            }
        } else {
            // other error
            error.postValue(failure)
        }
    }

    class ViewModelFactory(private val resources: Resources, private val session: Session?) : ViewModelProvider.Factory {
        /**
         * This ignores modelClass and always builds an AccountsManagementViewModel through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountsManagementViewModel(resources, session) as T
        }
    }

}
