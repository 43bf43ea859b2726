/*
 * Holds the state of the sharing screens and forwards each user action to the session's identity
 * service. Each operation gets its own callback object, which writes the result back into this
 * model's LiveData. sharedStates receives the share-status map, events and stateEvents carry
 * one-off outcomes for the activity and fragment, and loading and error come from BaseViewModel. A
 * countdown timer for a send button is owned here so it can be cancelled when the model is
 * cleared.
 */
package app.identity.switchmap

import android.os.CountDownTimer
import android.widget.TextView
import app.base.BaseViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.session.identity.SharedState

class SharingViewModel(val session: org.matrix.android.sdk.api.session.Session?) : BaseViewModel() {
    /**
     * The factory ignores modelClass and always builds a SharingViewModel with the given session,
     * hence the unchecked cast.
     */
    class SharingViewModelFactory(val session: org.matrix.android.sdk.api.session.Session?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SharingViewModel(session) as T
        }
    }

    val events: MutableLiveData<ShareEvent> = MutableLiveData()

    val stateEvents: MutableLiveData<ShareStatus> = MutableLiveData()

    val messages: MutableLiveData<String> = MutableLiveData()

    var countDownTimer: CountDownTimer? = null

    /**
     * Null when there is no session; otherwise it is the live address list that ThreePidsObserver
     * feeds into submitThreePids.
     */
    val threePids: LiveData<List<org.matrix.android.sdk.api.session.identity.ThreePid>>? = session?.getThreePidsLive(true)

    val sharedStates = MediatorLiveData<Map<org.matrix.android.sdk.api.session.identity.ThreePid, SharedState>>()

    fun submitThreePids(threePids: List<org.matrix.android.sdk.api.session.identity.ThreePid>?) {
        // A null or empty list makes no request, so sharedStates keeps its previous map.
        if (threePids.isNullOrEmpty()) return
        session?.identityService()?.getShareStatus(threePids, SharedStatesCallback(this))
    }

    fun sendCode(threePid: org.matrix.android.sdk.api.session.identity.ThreePid, isToNextStage: Boolean = true) {
        loading.setValue(true)
        session?.identityService()?.startBindThreePid(threePid, ThreePidShareCallback(this, isToNextStage, threePid))
    }

    fun addThreePid(threePid: org.matrix.android.sdk.api.session.identity.ThreePid) {
        loading.setValue(true)
        session?.identityService()?.finalizeBindThreePid(threePid, ThreePidTokenCallback(this, threePid))
    }

    /**
     * Unlike the other requests, this method and unbindMsisdn do not set loading.
     */
    fun unbindThreePid(threePid: org.matrix.android.sdk.api.session.identity.ThreePid) {
        session?.identityService()?.cancelBindThreePid(threePid, UnbindCallback(this))
    }

    fun validateSmsCode(threePid: org.matrix.android.sdk.api.session.identity.ThreePid, smsCode: String) {
        loading.setValue(true)
        session?.identityService()?.submitValidationToken(threePid, smsCode, ThreePidRetryCallback(this, threePid))
    }

    /**
     * Calls the identity service's unbindThreePid; ThreePidRequestClickListener invokes it when
     * the user confirms the dialog for an entry that is already shared.
     */
    fun requestToken(threePid: org.matrix.android.sdk.api.session.identity.ThreePid) {
        loading.setValue(true)
        session?.identityService()?.unbindThreePid(threePid, ThreePidRevokeCallback(this, threePid))
    }

    fun unbindMsisdn(threePid: org.matrix.android.sdk.api.session.identity.ThreePid.Msisdn) {
        session?.identityService()?.cancelBindThreePid(threePid, ThreePidConfirmCallback(this, threePid))
    }

    fun startCountdown(tvSend: TextView, delay: Long? = null, disabledText: Int? = null) {
        // Cancelling first keeps at most one timer driving tvSend when a countdown is started
        // again.
        countDownTimer?.cancel()
        countDownTimer = createTimer(tvSend, delay, disabledText)
    }

    fun createTimer(tvSend: TextView, delay: Long?, disabledText: Int?): CountDownTimer {
        // delay is passed through as is, and again with 60000L substituted when it is null, next
        // to 1000L; the timer is started before it is returned.
        return VerificationCountdownTimer(tvSend, disabledText, delay, delay
                ?: 60000L, 1000L).also {
            it.start()
        }
    }

    override fun onCleared() {
        // Stops a running countdown so it does not keep updating a TextView after the model is
        // gone.
        countDownTimer?.cancel()
        super.onCleared()
    }
}
