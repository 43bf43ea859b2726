/*
 * Adds screen state to the presence-setting view model. initPresence reads the stored presence
 * string on the IO dispatcher, parses it into a PresenceEnum and publishes it to presenceState on
 * the main thread. Sending changes and receiving their results go through the inherited methods
 * and events.
 */
package app.usercenter.presence

import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.common.util.PreferenceHelper
import app.crypto.keyshare.SessionManager
import app.usercenter.api.StatusResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*描述: 更新在在线状态VM*/
class UpdatePresenceViewModel(matrixHolder: SessionManager) : PresenceSetViewModel(matrixHolder) {

    /*当前在线状态*/
    val presenceState = MutableLiveData<PresenceEnum>()

    /*当前状态描述*/
    val statusMessageState = MutableLiveData<PresenceEnum>()

    /*初始化当前用户在线状态*/
    fun initPresence() {
        viewModelScope.launch(Dispatchers.Main) {
            val presence = withContext(Dispatchers.IO) {
                val presenceValue =
                    PreferenceHelper.getString(
                        "sp_key_presence",
                        PresenceEnum.Unavailable.value
                    )
                // A missing preference falls back to Unavailable's value before parsing.
                StatusResult.parsePresence(presenceValue)
            }
            presenceState.value = presence
        }
    }
}
