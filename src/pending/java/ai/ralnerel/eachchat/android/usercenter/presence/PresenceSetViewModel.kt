/*
 * Sends a new presence or status message to the user-center service and reports the outcome
 * through LiveData. Both public entry points go through internalPresenceSet. That method fills the
 * field not being changed from SharedPreferences, calls putStatus on the IO dispatcher, saves the
 * new value locally only if the call succeeds, and posts a StatusChangeEvent to
 * presenceSetResponse. The inherited loading flag is set true before the request and false after
 * it, whatever the outcome.
 */
package ai.ralnerel.eachchat.android.usercenter.presence

import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum
import ai.ralnerel.eachchat.android.usercenter.api.StatusResult
import ai.ralnerel.eachchat.android.usercenter.api.UserCenterService
import ai.ralnerel.eachchat.android.usercenter.home.StatusChangeEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.extensions.orFalse

open class PresenceSetViewModel(private val matrixHolder: MatrixHolder) : BaseViewModel() {

    val presenceSetResponse = MutableLiveData<StatusChangeEvent>()

    /**
     * When the companion instance is null, internalPresenceSet returns early, so loading is never
     * touched and no event is posted.
     */
    private val service : UserCenterService? by lazy {
        UserCenterService.Companion.instance
    }

    fun editStatusMessage(statusMessage: String) {
        internalPresenceSet(null, statusMessage)
    }

    fun updatePresence(presence: PresenceEnum) {
        internalPresenceSet(presence, null)
    }

    private fun internalPresenceSet(presence: PresenceEnum? = null, msg: String? = null) {
        // With neither field given there is nothing to send, so the call returns without posting a
        // response.
        if (msg == null && presence == null) {
            return
        }

        service ?: return

        viewModelScope.launch(Dispatchers.Main) {
            loading.value = true
            withContext(Dispatchers.IO) {
                // Any exception from building or sending the request becomes null here and is then
                // treated as a failure.
                val result = runCatching {
                    // The field not being changed keeps its stored value
                    val pre = presence?.value ?: SPUtils.get(
                        "sp_key_presence",
                        PresenceEnum.Unavailable.value
                    )
                    val setRequest = StatusResult.from(pre,msg?: SPUtils.get("sp_key_status_message",""))
                    service?.let {
                        // Without a session the request is sent with an empty user id.
                        val userId = matrixHolder.session?.myUserId?:""
                        it.putStatus(userId, setRequest)
                    }
                }.getOrNull()

                val isSuccess = result?.isSuccessful.orFalse()
                // postValue is used because this code runs on the IO dispatcher, not the main
                // thread.
                loading.postValue(false)
                var eventInfo : StatusChangeEvent? = null
                // The local copy changes only after a successful request, so a failed call leaves
                // the previously stored value in place while the event still reports the attempted
                // value.
                if (presence != null) {
                    if (isSuccess) {
                        SPUtils.put("sp_key_presence", presence.value)
                    }
                    eventInfo = StatusChangeEvent("sp_key_presence",null,presence.value,isSuccess)
                }
                if (msg != null) {
                    if (isSuccess) {
                        SPUtils.put("sp_key_status_message", msg)
                    }
                    eventInfo = StatusChangeEvent("sp_key_status_message",msg,null,isSuccess)
                }
                if (eventInfo != null) {
                    presenceSetResponse.postValue(eventInfo)
                } else {
                    presenceSetResponse.postValue(StatusChangeEvent("unknown",null,null,false))
                }
            }
        }
    }

}
