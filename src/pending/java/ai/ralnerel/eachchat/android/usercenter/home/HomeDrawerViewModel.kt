/*
 * Refreshes the home drawer's presence and status message for the signed-in user. onDrawerOpen
 * first posts the values cached in shared preferences so the drawer shows something at once. It
 * then fetches the current status from the user center service on the IO dispatcher, posts it, and
 * writes it back to the cache. _job and _lastUpdate throttle this, so opening the drawer again
 * within a minute, or while a request is running, does nothing unless forced.
 */
package ai.ralnerel.eachchat.android.usercenter.home

import ai.ralnerel.eachchat.android.base.log.LogUtil
import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum
import ai.ralnerel.eachchat.android.usercenter.api.StatusResult
import ai.ralnerel.eachchat.android.usercenter.api.UserCenterService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.extensions.orFalse

class HomeDrawerViewModel(private val matrixHolder: MatrixHolder): BaseViewModel() {
    val user = matrixHolder.session?.getUserLive(matrixHolder.session?.myUserId ?: "")
    val presence = MutableLiveData(PresenceEnum.Unavailable)
    val statusMessage = MutableLiveData<String?>()
    /**
     * Time in milliseconds of the last successful fetch; starting at zero lets the first open
     * always pass the throttle.
     */
    private var _lastUpdate:Long = 0
    private var _job: Job? = null

    private val tag = this::class.java.simpleName
    private val  _service = UserCenterService.getInstance()

    fun onDrawerOpen(forceUpdate:Boolean) {
        // Without a service instance nothing is posted, not even the cached values.
        if (_service == null) {
            return
        }
        // Skip the refresh while a request is running or within a minute of the last one
        if (!forceUpdate && (_job?.isActive.orFalse() || System.currentTimeMillis() - _lastUpdate < 60_000)) {
            return
        }
        // Prefers the live user value and falls back to a direct lookup; if both are null, only
        // the cached values get posted.
        val user = user?.value?.takeIf { it.hasValue() }?.get() ?:
            matrixHolder.session?.getUser(matrixHolder.session?.myUserId ?: "")


        _job = viewModelScope.launch(Dispatchers.IO) {
            SPUtils.get<String>(SP_KEY_PRESENCE, PresenceEnum.Unavailable.value).run {
                presence.postValue(StatusResult.presenceEnum(this))
            }

            SPUtils.get<String>(SP_KEY_STATUS_MESSAGE, "").run {
                statusMessage.postValue(this)
            }

            user ?: return@launch

            try {
                val result = _service.getStatus(user.userId)
                result.presenceEnum.run {
                    presence.postValue(this)
                    SPUtils.put(SP_KEY_PRESENCE, value)
                }

                result.status_msg.run {
                    // A missing message is posted and cached as an empty string, so null from the
                    // server never reaches the cache.
                    val msg = this ?: ""
                    statusMessage.postValue(msg)
                    SPUtils.put(SP_KEY_STATUS_MESSAGE, msg)
                }
                // Set only on success, so after a failed fetch the next open retries at once.
                _lastUpdate = System.currentTimeMillis()
            } catch (e:Exception) {
                LogUtil.e(tag, e.stackTraceToString())
            }
        }
    }
}
