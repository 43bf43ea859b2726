/*
 * Binds phone numbers to an account session: it checks for duplicates and asks for a verification
 * code, submits the SMS code, finalizes the binding, and can also cancel or delete a number. When
 * handleFailure gets a registration-flow error that asks for a password, it stores the server's
 * session id and posts RequestPassword. handleAccountPassword then retries finalizing with that
 * id, the password and the number saved by submitSmsCode, so it only works after both steps.
 * Results reach the UI through events and the inherited loading and error values. A null session
 * makes every session action return without doing anything.
 */
package app.account.binding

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
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.identity.ThreePid

class PhoneSettingViewModel(resources: Resources, private val session: org.matrix.android.sdk.api.session.Session?, ) :
	LoginSwitchViewModel(resources) {
	val events = MutableLiveData<ThreePidEvent>()
	val operations = MutableLiveData<ThreePidOperation>()
	val failures = MutableLiveData<Throwable>()

	/**
	 * Null when there is no session, and then no source is attached to emails in init.
	 */
	val threePidsLive: LiveData<List<ThreePid>>? = session?.getThreePidsLive(true)
	val threePidsPending= MutableLiveData<List<ThreePid>>()

	private val emailsLive = MediatorLiveData<MutableList<ThreePid.Msisdn>>()
	private val pendingEmailsLive = MediatorLiveData<List<ThreePid.Msisdn>>()
	val emails: MediatorLiveData<MutableList<ThreePid.Msisdn>> get() = emailsLive
	val pendingEmails: MediatorLiveData<List<ThreePid.Msisdn>> get() = pendingEmailsLive

	/**
	 * Set only when submitSmsCode succeeds. handleAccountPassword needs it, and reset and the
	 * lambda in addPhoneNumber clear it.
	 */
	private var pendingThreePid: ThreePid? = null
	/**
	 * Set only by handleFailure from the server's flow response, and cleared in the same places as
	 * pendingThreePid.
	 */
	private var pendingSession: String? = null

	var requestHandle: AlertDialogBuilder? = null
	init {

		threePidsLive?.let {
			emailsLive.addSource(it, ThreePidListObserver(emailsLive))
		}
		pendingEmailsLive.addSource(threePidsPending, ThreePidListForwarder(pendingEmailsLive))
	}

	private fun threePidCallback(threePid: ThreePid): org.matrix.android.sdk.api.MatrixCallback<Unit> = AddThreePidCallback(this, threePid)

	fun submitSmsCode(threePid: ThreePid.Msisdn, code: String) {
		// With no session this returns before loading is set, so the UI sees no change.
		val session = session ?: return
		loading.value = true
		session.submitSmsCode(threePid, code, object : org.matrix.android.sdk.api.MatrixCallback<Unit> {
			override fun onFailure(failure: Throwable) = handleFailure(failure)
			override fun onSuccess(data: Unit) {
				// Saved before finalizing, so a later password step can retry the same number. The
				// first attempt passes no auth session and no password.
				pendingThreePid = threePid
				session.finalizeAddingThreePid(threePid, null, null, threePidCallback(threePid))
			}
		})
	}

	// Phone numbers entered here are bound with the +86 country code prefix.
	override fun sendMsisdnVerCode(msisdn: String) {
		// For example, "13800000000" becomes "+8613800000000".
		addThreePid(ThreePid.Msisdn("+86$msisdn"))
	}

	fun addPhoneNumber(msisdn: String) {
		ThreePid.Msisdn(msisdn).let { threePid ->
			cancelThreePid(threePid, event = null) {
				pendingEmails.value = null
				pendingThreePid = null
				pendingSession = null
				threePidsPending.value = session?.getPendingThreePids()
				addThreePid(threePid, false)
			}
		}
	}

	fun cancelThreePid(threePid: ThreePid, event: ThreePidEvent? = ThreePidEvent.NavigateBack, onSuccess: (() -> Unit)? = null) {
		val session = session ?: return
		loading.value = true

		viewModelScope.launch {
			session.cancelAddingThreePid(threePid, EventCallback(this@PhoneSettingViewModel, event, onSuccess))
		}
	}

	fun deleteThreePid(threePid: ThreePid) {
		val session = session ?: return
		loading.value = true
		viewModelScope.launch {
			val stage = ThreePidOperation.UnbindSuccess()
			session.deleteThreePid(threePid, UnbindCallback(this@PhoneSettingViewModel, stage))
		}
	}

	fun addThreePid(threePid: ThreePid, toNextStage: Boolean = true) {
		val session = session ?: return
		// The duplicate check compares only the value, across bound and pending numbers. Missing
		// lists count as empty. For example, a pending "+8613800000000" makes a second add post
		// ThreePidAlreadyDefined and send no request.
		val allKnownAddress = threePidsLive?.value.orEmpty() + threePidsPending.value.orEmpty()
		if (allKnownAddress.any { it.value == threePid.value }) {
			events.postValue(ThreePidEvent.ThreePidAlreadyDefined(threePid))
		} else {
			loading.value = true
			viewModelScope.launch {
				// Without toNextStage no event is passed. Otherwise the event depends on the kind
				// of threePid, and other kinds get null.
				val event = if (!toNextStage) null else
					if (threePid is ThreePid.Msisdn) ThreePidEvent.BindMsisdnConfirm(threePid.value, true) else {
						if (threePid is ThreePid.Email) ThreePidEvent.BindEmailConfirm(threePid.value) else null
					}
				session.addThreePid(threePid, SendVerCodeCallback(this@PhoneSettingViewModel, threePid, toNextStage, event))
			}
		}
	}

	fun handleAccountPassword(password: String, operation: ThreePidOperation?, event: ThreePidEvent?) {
		val session = session ?: return
		// run sets the error and returns Unit, which ends the method.
		val safeSession = pendingSession ?: return run {
			error.value = DeveloperError("no pending session")
		}
		val threePid = pendingThreePid ?: return run {
			error.value = DeveloperError("no pending threePid")
		}
		loading.value = true
		viewModelScope.launch {
			session.finalizeAddingThreePid(threePid, safeSession, password, OperationCallback(this@PhoneSettingViewModel, operation, event))
		}
	}

	fun updatePendingThreePid() {
		// This runs off the main thread, so postValue is needed here instead of value.
		viewModelScope.launch(Dispatchers.IO) {
			threePidsPending.postValue(session?.getPendingThreePids())
		}
	}

	fun reset() {
		loading.value = false
		pendingThreePid = null
		pendingSession = null
		requestHandle?.dismiss()
	}

	fun handleFailure(failure: Throwable, operation: ThreePidOperation? = null, event: ThreePidEvent? = null) {
		loading.value = false
		if (failure is Failure.RegistrationFlowError) {
			var isPasswordRequestFound = false
			// A password stage in any one of the offered flows counts as found. After a match,
			// later flows can no longer reset the flag.
			failure.registrationFlowResponse.flows?.forEach {
				if (!isPasswordRequestFound) {
					isPasswordRequestFound = it.stages?.any { stage -> stage == "m.login.password" } ?: false
				}
			}
			if (isPasswordRequestFound) {
				pendingSession = failure.registrationFlowResponse.session
				events.postValue(ThreePidEvent.RequestPassword(operation, event))
			} else {
				// When no flow offers a password stage, the step cannot be finished here.
				error.postValue(SsoFlowNotSupportedYet())
			}
		} else {
			error.postValue(failure)
		}
	}

	class ViewModelFactory(private val resources: Resources, private val session: org.matrix.android.sdk.api.session.Session?) :
		ViewModelProvider.Factory {

		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// Every call returns a new PhoneSettingViewModel, whatever modelClass is requested.
			return PhoneSettingViewModel(resources, session) as T
		}
	}
}
