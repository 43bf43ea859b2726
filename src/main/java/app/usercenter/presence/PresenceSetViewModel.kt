/*
 * Sends the user's presence and/or status message to the presence API and reports the outcome as a
 * PresenceStatus event. A value that is not passed in is filled from preferences, so each request
 * carries both values. On success only the values that were passed in are written back to
 * preferences. The request runs on the IO dispatcher inside a coroutine started on the main
 * thread, and loading stays on while it runs.
 */
package app.usercenter.presence

import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.common.util.PreferenceHelper
import app.crypto.keyshare.SessionManager
import app.usercenter.api.OAuthPresenceApi
import app.usercenter.api.StatusResult
import usercenter.home.drawer.PresenceStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*描述: 设置状态*/
open class PresenceSetViewModel(private val matrixHolder: SessionManager) : BaseViewModel() {

    /**
     * Gets exactly one status for each request that gets past the early returns, posted from the
     * IO thread.
     */
    val events = MutableLiveData<PresenceStatus>()

    private val repository by lazy {

        OAuthPresenceApi.createApi()
    }

    /*设置在线状态*/
    fun setPresence(presence: PresenceEnum) {
        internalPresenceSet(presence = presence)
    }

    /*设置状态描述信息*/
    fun setStatusMessage(statusMessage: String) {
        internalPresenceSet(statusMessage = statusMessage)
    }

    /*设置在线状态或状态信息*/
    fun internalPresenceSet(
        presence: PresenceEnum? = null,
        statusMessage: String? = null
    ) {
        if (statusMessage == null && presence == null) {
            return
        }

        // The API is created lazily; if creation gives null, nothing is sent.
        repository ?: return

        viewModelScope.launch(Dispatchers.Main) {
            loading.value = true

            withContext(Dispatchers.IO) {
                val response = runCatching {

                    // A call with only a status message resends the stored presence, or
                    // Unavailable when nothing is stored.
                    val presenceValue = presence?.value
                        ?: PreferenceHelper.getString(
                            "sp_key_presence",
                            PresenceEnum.Unavailable.value
                        )
                    val statusResult = StatusResult.create(
                        presenceValue,
                        statusMessage ?: PreferenceHelper.getString("sp_key_status_message", "")
                    )

                    repository?.updatePresence(
                        matrixHolder.getCurrentSession()?.myUserId ?: "",
                        statusResult
                    )
                }.getOrNull()

                // A thrown error, a null response or an unsuccessful response all count as
                // failure.
                val isSucceed = response?.isSuccessful ?: false
                loading.postValue(false)

                // 两者都设置时，以状态信息的结果为准
                var status: PresenceStatus? = null
                presence?.let {
                    if (isSucceed) {
                        PreferenceHelper.putString("sp_key_presence", it.value)
                    }
                    status = PresenceStatus(
                        mode = "sp_key_presence",
                        status_message = null,
                        presence = it.value,
                        success = isSucceed
                    )
                }
                // For example, passing a presence plus the message "lunch" emits mode
                // sp_key_status_message with presence null, because this block runs second.
                statusMessage?.let {
                    if (isSucceed) {
                        PreferenceHelper.putString("sp_key_status_message", it)
                    }
                    status = PresenceStatus(
                        mode = "sp_key_status_message",
                        status_message = it,
                        presence = null,
                        success = isSucceed
                    )
                }

                // Both-null input returned early, so status is always set by now and the unknown
                // fallback is not reached.
                status?.let { events.postValue(it) }
                    ?: events.postValue(PresenceStatus(mode = "unknown", status_message = null, presence = null, success = false))
            }
        }
    }
}
