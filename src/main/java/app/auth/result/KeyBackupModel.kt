/*
 * Tracks key backup state for a screen. On creation it looks up the current backup version,
 * fetches that version, notes whether it exists and carries a salt, and moves uiState to
 * FirstForm. exportKeys writes keysText to a fresh file on a background thread and reports the
 * outcome through loading and exportResult.
 */
package app.auth.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult

class KeyBackupModel : BaseViewModel() {

    var backupVersion: String? = null
        private set

    var backupInfo: org.matrix.android.sdk.api.session.securestorage.SsssKeyCreationInfo? = null

    private var hasKeyVersion = false
    private var trusted: Boolean = false

    var pendingKey: String? = null
        private set

    private var recoveryKey: String? = null
    var keysText = MutableLiveData<String>()
    var exporting = MutableLiveData<Boolean>()
    val exportResult = MutableLiveData<ExportState>()
    val uiEvents: MutableLiveData<RecoveryState> = MutableLiveData()

    var uiState: RecoveryState = RecoveryState.Initial
    /**
     * Resolved once when the model is built; the !! makes construction throw if there is no
     * current session.
     */
    val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()!!
    init {
        viewModelScope.launch(Dispatchers.Default) {
            val res: KeysVersionResult? = suspendCoroutine<KeysVersionResult?> {
                session.cryptoService().keysBackupService().getCurrentVersion(SuspendResultCallback(it))
            }
            if (res != null){
                // The second lookup starts only after the first one returns a version.
                val newRes = suspendCoroutine<KeysVersionResult?> {
                    session.cryptoService()
                        .keysBackupService()
                        .getVersion(res.version!!, SuspendResultCallbackAlt(it))
                }
                // If the second lookup yields null, hasKeyVersion, trusted and uiState keep their
                // earlier values.
                if (newRes != null){
                    hasKeyVersion = true
                    // True only when the version's authData holds a non-null private_key_salt
                    // entry.
                    trusted = newRes.authData?.get("private_key_salt") != null
                    uiState = RecoveryState.FirstForm(hasKeyVersion)
                }
            }else{
                hasKeyVersion = false
                uiState = RecoveryState.FirstForm(hasKeyVersion)
            }
        }
    }

    /** Back to the first state (the key backup screen calls it). */
    fun resetState() {
        uiState = RecoveryState.Initial
    }

    fun handle() {

    }

    fun clearHandlers() {
    }

    // 密钥
    fun exportKeys(folder: String, dateFormat: String) {
        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()
        session?.let {
            // A null keysText returns before loading is set, so no exportResult is posted; an
            // empty string still writes an empty file.
            val data: ByteArray = keysText.value?.toByteArray() ?: return
            // This uses setValue, so exportKeys must be called on the main thread; the background
            // branch below uses postValue.
            loading.value = true
            viewModelScope.launch(Dispatchers.Default) {
                val file = kotlin.runCatching {
                    var temp =
                        File(folder, "demoapp-recovery-${it.sessionId}-${dateFormat}.txt")
                    // Pick a free name by appending "(n)", giving up after 100 tries
                    var rename = 1
                    while (temp.exists()) {
                        temp = File(folder, "demoapp-recovery-${it.sessionId}-${dateFormat}(${rename++}).txt")
                        if (rename > 100) {
                            break
                        }
                    }
                    // The result of createNewFile is not checked: if the loop stopped at the (100)
                    // name, writeBytes overwrites that existing file.
                    temp.createNewFile()
                    temp.writeBytes(data)
                    temp
                }.getOrElse { null }
                if (file != null) {
                    loading.postValue(false)
                    exportResult.postValue(ExportState.ExportKeys(file.exists(), kotlin.runCatching { file.absolutePath }.getOrNull()))
                } else {
                    loading.postValue(false)
                    exportResult.postValue(ExportState.ExportKeys(false, null))
                }

            }
        }
    }

}
