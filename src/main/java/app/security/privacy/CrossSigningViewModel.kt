/*
 * Derives the cross-signing state for the security settings screen. updateSigningState maps
 * CrossSigningDetails flags to a CrossSigningState. refreshXSigningStatus queries the session's
 * cross-signing service on a background dispatcher and posts an icon status. The LiveData fields
 * and the session are lateinit, so they must be assigned before either method runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.usercenter.settings.security.bean.UserXSigningIconStatus
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.security.privacy.model.CrossSigningDetails
import app.security.privacy.model.CrossSigningState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.crypto.crosssigning.isVerified

class CrossSigningViewModel : BaseViewModel() {
    lateinit var stateLiveData:MutableLiveData<CrossSigningState>
    fun updateSigningState(info: CrossSigningDetails) {
        // An account without cross-signing is Disabled, whatever the other flags say.
        if (!info.isEnabled()) {
            stateLiveData.value = CrossSigningState.Disabled
            return
        }

        if (!info.isKeysStored()) {
            // Keys not stored: Incomplete when the account is trusted, otherwise Disabled.
            if (info.isEnabled() && info.isTrusted()) {
                stateLiveData.value = CrossSigningState.Incomplete
                return
            } else {
                stateLiveData.value = CrossSigningState.Disabled
                return
            }
        }

        // device is trusted and keys are stored
        if (info.isDeviceVerified() &&
            info.isTrusted()
        ) {
            // A trusted master key with self trust reports Complete; any other trusted
            // combination is Pending.
            if (info.isMasterTrusted() &&
                info.isSelfTrusted()
                 ) {
                if (info.isSelfTrusted()) {
                    stateLiveData.value = CrossSigningState.Complete
                } else {
                    stateLiveData.value = CrossSigningState.Disabled
                }
                return
            }

            stateLiveData.value = CrossSigningState.Pending
        } else {
            // Stored keys with an unverified device or an untrusted account are reported as
            // Pending.
            stateLiveData.value = CrossSigningState.Pending
        }
    }

    lateinit var iconStatusLiveData: MutableLiveData<UserXSigningIconStatus>

    fun refreshXSigningStatus() {
        // Runs off the main thread, which is why the result is delivered with postValue instead of
        // setting value.
        viewModelScope.launch(Dispatchers.Default) {
            val xSigningKeyInfo = session.cryptoService().crossSigningService().getMyCrossSigningKeys()
            // Null key info means cross-signing is not set up on the account.
            val xSigningIsEnableInAccount = xSigningKeyInfo != null
            val xSigningKeysAreTrusted =
                session.cryptoService().crossSigningService().checkUserTrust(session.myUserId).isVerified()
            val xSigningKeyCanSign = session.cryptoService().crossSigningService().canCrossSign()
            // The first true check wins. For example, keys that are present and trusted but cannot
            // sign give XSigningKeysAreTrusted.
            iconStatusLiveData.postValue(when {
                xSigningKeyCanSign -> UserXSigningIconStatus.XSigningKeyCanSign
                xSigningKeysAreTrusted -> UserXSigningIconStatus.XSigningKeysAreTrusted
                xSigningIsEnableInAccount -> UserXSigningIconStatus.XSigningIsEnableInAccount
                else -> UserXSigningIconStatus.XSigningNotEnableInAccount
            })
        }
    }
    lateinit var statusLiveData: MediatorLiveData<CrossSigningDetails>

    /**
     * Supplies the crypto service for every query in refreshXSigningStatus.
     */
    lateinit var session: Session
}
