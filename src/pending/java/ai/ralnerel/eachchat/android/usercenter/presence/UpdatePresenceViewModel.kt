/*
 * Adds LiveData for the presence picker on top of PresenceSetViewModel. initPresence reads the
 * stored presence on the IO dispatcher, maps it to a PresenceEnum, and publishes it on the main
 * thread.
 */
package ai.ralnerel.eachchat.android.usercenter.presence

import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum
import ai.ralnerel.eachchat.android.usercenter.api.StatusResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdatePresenceViewModel(matrixHolder: MatrixHolder) : PresenceSetViewModel(matrixHolder) {
    val currentSelectPresence = MutableLiveData<PresenceEnum?>()
    val lastSelectPresence = MutableLiveData<PresenceEnum?>()

    fun initPresence() {
        viewModelScope.launch(Dispatchers.Main) {
            // If no presence has been stored yet, the Unavailable value is used, so the picker
            // starts from that option.
            currentSelectPresence.value = withContext(Dispatchers.IO) {
                StatusResult.presenceEnum(
                    SPUtils.get(
                        "sp_key_presence",
                        PresenceEnum.Unavailable.value
                    )
                )
            }
        }
    }
}
