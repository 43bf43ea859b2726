/*
 * Manages the current user's devices and room-key backup files for a security settings screen,
 * publishing results through LiveData fields that a view observes. The device list is first filled
 * from the local crypto store and later replaced by a server fetch, which every successful rename
 * or removal starts again. Removing a device can take two steps: when the server answers with a
 * flow that needs a password, the device id and auth session are kept in two private fields until
 * handleDeviceRemovePassword supplies the password. Key export writes the encrypted bytes to a new
 * file in a given folder, and import reads such a file back into the crypto service.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.security

import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.matrix.SsoFlowNotSupportedYet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult
import org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo
import org.matrix.android.sdk.internal.crypto.model.rest.DevicesListResponse

class SecurityPrivacyViewModel(var session: Session) : BaseViewModel() {
    /**
     * Starts as an empty list, so observers never receive null before the first load.
     */
    val devices = MutableLiveData(emptyList<DeviceInfo>())
    val stage = MutableLiveData<SecurityPrivacyStages>()
    val deviceEvents = MutableLiveData<SecurityPrivacyEvents>()
    val keysEvents = MutableLiveData<SecurityPrivacyEvents>()

    fun initDevices() {
        // Uses only devices already known locally for the own user id, with no network call;
        // postValue lets this run off the main thread.
        val myDevices = session.cryptoService().getUserDevices(session.myUserId).map {
            DeviceInfo(session.myUserId, it.deviceId, it.displayName())
        }
        devices.postValue(myDevices)
    }

    private var refreshJob: Job? = null
    fun refreshDevices() {
        // A call made while an earlier fetch is still active is dropped, so a rename followed
        // quickly by a removal does not start two parallel fetches.
        if (refreshJob?.isActive == true) {
            return
        }
        refreshJob = viewModelScope.launch(Dispatchers.Main) {
            // Failures are swallowed here, so the list simply keeps its last value.
            runCatching {
                val response = withContext(Dispatchers.IO) {
                    // Bridges the callback API into a suspension; each callback branch resumes the
                    // continuation once.
                    suspendCoroutine<DevicesListResponse> { cont ->
                        session.cryptoService().fetchDevicesList(object : MatrixCallback<DevicesListResponse> {
                            override fun onFailure(failure: Throwable) {
                                cont.resumeWithException(failure)
                            }

                            override fun onSuccess(data: DevicesListResponse) {
                                cont.resume(data)
                            }
                        })
                    }
                }
                // This runs back on Main, so the value is set directly; a null device list from
                // the server becomes an empty list.
                devices.value = response.devices ?: emptyList()
            }
        }
    }

    fun removeDevice(deviceId: String?) {
        // A null or empty id returns without posting any event.
        if (deviceId.isNullOrEmpty()) {
            return
        }
        awaitCall({
            session.cryptoService().deleteDevice(deviceId, it)
        }, {
            withContext(Dispatchers.IO) {
                var needPassword = false
                // needPassword ends true when any stage of any offered flow equals
                // "m.login.password".
                if (it is Failure.RegistrationFlowError) {
                    it.registrationFlowResponse.flows?.forEach {
                        it.stages?.forEach {
                            if (it == "m.login.password") {
                                needPassword = true
                                return@forEach
                            }
                        }
                        if (needPassword) {
                            return@forEach
                        }
                    }
                    // Keeps the device and the server auth session so the password step can finish
                    // this removal.
                    if (needPassword) {
                        _currentDeviceId = deviceId
                        _currentSession = it.registrationFlowResponse.session
                        deviceEvents.postValue(SecurityPrivacyEvents.RequestPassword())
                    }
                }
                // Failures that are not a flow response go to error unchanged; a flow without a
                // password stage is reported as SsoFlowNotSupportedYet; a flow with one only emits
                // RequestPassword.
                if (it !is Failure.RegistrationFlowError) {
                    error.postValue(it)
                } else if (!needPassword) {
                    //SsoFlowNotSupportedYet
                    error.postValue(SsoFlowNotSupportedYet())
                }
            }
        }) {
            deviceEvents.value = SecurityPrivacyEvents.DeviceRemoved(deviceId)
            refreshDevices()
        }
    }

    fun renameDevice(deviceId: String, newName: String) {
        awaitCall({
            session.cryptoService().setDeviceName(deviceId, newName, it)
        }) {
            deviceEvents.value = SecurityPrivacyEvents.DeviceRenamed(deviceId, newName)
            refreshDevices()
        }
    }

    /**
     * Set only by the password branch of removeDevice and cleared again after the password
     * attempt.
     */
    private var _currentDeviceId: String? = null
    private var _currentSession: String? = null
    fun handleDeviceRemovePassword(password: String) {
        // Does nothing without a pending device id; both outcomes clear the pending state, so a
        // wrong password needs a fresh removeDevice call to get a new session.
        _currentDeviceId.takeIf { !it.isNullOrBlank() }?.let { currentDeviceId ->
            awaitCall({
                session.cryptoService().deleteDeviceWithUserPassword(currentDeviceId, _currentSession, password, it)
            }, {
                _currentDeviceId = null
                _currentSession = null
            }) {
                _currentDeviceId = null
                _currentSession = null
                deviceEvents.value = SecurityPrivacyEvents.DeviceRemoved(currentDeviceId)
                refreshDevices()
            }
        }
    }

    fun exportKeys(password: String, folder: String, dateFormat: String) {
        // Uses value rather than postValue, so this must be called on the main thread.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val keys = suspendCoroutine<ByteArray> { cont ->
                    session.cryptoService().exportRoomKeys(password, object : MatrixCallback<ByteArray> {
                        override fun onFailure(failure: Throwable) {
                            cont.resumeWithException(failure)
                        }

                        override fun onSuccess(data: ByteArray) {
                            cont.resume(data)
                        }
                    })
                }
                val userId = session.myUserId
                // If the base name with .txt exists, the loop tries "(1)", "(2)" and so on; it
                // stops after trying "(100)".
                val keysFileName = "eachchat-megolm-$userId-${dateFormat}"
                var file: File = File(folder, "${keysFileName}.txt")
                var count = 1
                while (file.exists()) {
                    file = File(folder, "${keysFileName}(${count}).txt")
                    count++
                    if (count > 100) {
                        //Too many files with the same date
                        break
                    }
                }
                file.createNewFile()
                BufferedOutputStream(FileOutputStream(file)).use {
                    it.write(keys)
                    it.flush()
                }
                file
            }.getOrNull()?.let {
                loading.postValue(false)
                keysEvents.postValue(SecurityPrivacyEvents.ExportKeys(it.exists(), kotlin.runCatching { it.absolutePath }.getOrNull()))
            } ?: let {
                loading.postValue(false)
                keysEvents.postValue(SecurityPrivacyEvents.ExportKeys(false, null))
            }
        }
    }

    fun importKeys(password: String, file: String) {
        awaitCall({ callback: MatrixCallback<ImportRoomKeysResult> ->
            val f = File(file)
            // The file must exist, be a regular file and be smaller than 10 * 1024 * 1024 =
            // 10,485,760 bytes; otherwise this throws before any crypto call, and the whole file
            // is read into memory.
            if (!(f.exists() && f.isFile && f.length() < 10 * 1024 * 1024)) {
                throw RuntimeException()
            }
            val keysBytes = BufferedInputStream(FileInputStream(file)).use { it.readBytes() }
            session.cryptoService().importRoomKeys(keysBytes, password, null, callback)
        }, {
            // A failure emits ImportKeys(false, null); success passes the ImportRoomKeysResult
            // along.
            keysEvents.value = SecurityPrivacyEvents.ImportKeys(false, null)
        }) {
            keysEvents.value = SecurityPrivacyEvents.ImportKeys(true, it)
        }
    }

    class Factory(private val session: Session): ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a SecurityPrivacyViewModel, using an unchecked cast
         * to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SecurityPrivacyViewModel(session) as T
        }
    }
}
