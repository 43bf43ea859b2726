/*
 * Backs a security and privacy screen: it lists and manages the user's own devices, exports and
 * imports room keys, measures and clears app caches, and exports or uploads contact vCards.
 * Outcomes leave through LiveData: deviceEvents for device actions, vCardEvents for key and vCard
 * results, cacheSizeText for the cache total, and loading and error from BaseViewModel. Device
 * removal takes two steps. removeDevice may request a password and store the device id and auth
 * session, which handleDeviceRemovePassword later reads. Removal and rename end by calling
 * refreshDevices, which refetches the device list and keys unless an earlier refresh is still
 * running.
 */
package app.security.privacy

import ai.ralnerel.eachchat.android.kt.models.toDisplayName
import ai.ralnerel.eachchat.android.matrix.SsoFlowNotSupportedYet
import android.content.Context
import android.text.format.Formatter
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import app.share.FileUtils
import app.contacts.api.ContactServiceV2
import app.usercenter.password.ChangePasswordUtils
import app.security.privacy.model.DeviceInfoItem
import app.security.privacy.model.CrossSigningStatus
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.SocketTimeoutException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.matrix.android.sdk.api.extensions.orFalse
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult
import org.matrix.android.sdk.internal.crypto.model.rest.DeviceInfo
import org.matrix.android.sdk.internal.crypto.model.rest.DevicesListResponse
import retrofit2.HttpException

class SecurityPrivacyViewModel(val session: Session) : BaseViewModel() {
    val deviceActionState = MutableLiveData<Stage>()
    val deviceEvents = MutableLiveData<SecurityEvent>()
    val vCardEvents = MutableLiveData<SecurityEvent>()

    /**
     * Computed once at construction from ChangePasswordUtils: View.VISIBLE when a password change
     * should be offered, View.GONE otherwise.
     */
    private val visibility = ObservableInt(if (ChangePasswordUtils.getInstance().shouldShowChangePassword()) View.VISIBLE else View.GONE)
    private val cryptoStatus  = session.cryptoService().crossSigningService().getLiveCrossSigningKeys(session.myUserId)
    /**
     * Derives a CrossSigningStatus from the live cross-signing keys of the signed-in user. The
     * observer is given this mediator to write into.
     */
    val devicesState = MediatorLiveData<CrossSigningStatus>().apply {
        addSource(cryptoStatus, CrossSigningStatusObserver(this))
    }
    val cryptoDevices = session.cryptoService().getLiveCryptoDeviceInfo(session.myUserId)
    private val deviceList = session.cryptoService().getMyDevicesInfoLive()
    /**
     * Merges two live sources, crypto device info and the server device list. Each source's
     * changes go to an observer that holds this view model.
     */
    val combinedDevices = MediatorLiveData<List<DeviceInfoItem>>().apply {
        addSource(cryptoDevices, DeviceChangeObserver(this@SecurityPrivacyViewModel))
        addSource(deviceList, DeviceListMergeObserver(this@SecurityPrivacyViewModel))
    }

    val cacheSizeText = MutableLiveData<String>()
    var exportProgress = MutableLiveData<Int>()
    /**
     * Despite its name, this holds the auth session string from the server's flow response, not a
     * password. It is passed to deleteDeviceWithUserPassword.
     */
    private var removePassword: String? = null
    var callback: ContactsRepository? = null
    /**
     * Job of the latest refresh, kept so refreshDevices can skip starting an overlapping one.
     */
    private var coroutines : Job? = null

    /**
     * Device waiting for password confirmation. It is set only in removeDevice's password branch.
     */
    private var currentDeviceId : String? = null

    /**
     * Result order and length follow infoList, and each entry gets the crypto device with the same
     * deviceId, or null. For example, info [A, B] with crypto [B] gives [(A, null), (B, B)].
     * postValue is used because this runs off the main thread.
     */
    fun combineFullDevices(cryptoList: List<org.matrix.android.sdk.internal.crypto.model.CryptoDeviceInfo>?, infoList: List<DeviceInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            val combined = infoList.map { deviceInfo ->
                DeviceInfoItem(
                    deviceInfo,
                    cryptoList?.firstOrNull { item -> item.deviceId == deviceInfo.deviceId }
                )
            }
            combinedDevices.postValue(combined)
        }

    }

    fun refreshDevices() {
        // orFalse treats a null job, meaning no refresh yet, as not active.
        if (coroutines?.isActive.orFalse()) {
            return
        }
        coroutines = viewModelScope.launch(Dispatchers.Main) {
            // Failures of either step are swallowed here, so a failed refresh posts no error.
            runCatching {
                withContext(Dispatchers.IO) {
                    // The steps run in sequence: the key download starts only after the
                    // device-list fetch resumes its continuation.
                    suspendCoroutine<Any> {
                        session.cryptoService().fetchDevicesList(ContinuationCallback(it))
                    }
                    suspendCoroutine<Any> {
                        session.cryptoService().downloadKeys(listOf(session.myUserId), true, DataContinuationCallback(it))
                    }
                }
            }
        }
    }

    fun removeDevice(deviceId : String?) {
        if (deviceId.isNullOrEmpty()) {
            return
        }
        awaitCall<Unit>({
            session.cryptoService().deleteDevice(deviceId, it)
        }, { throwable ->
            withContext(Dispatchers.IO) {
                // The server asks for a password only if it offers the password login flow
                var isPasswordRequestFound = false
                // Scans every offered auth flow, and one flow with an m.login.password stage is
                // enough. Flows [[sso], [m.login.password]] therefore lead to a password request.
                if (throwable is Failure.RegistrationFlowError) {
                    throwable.registrationFlowResponse.flows?.forEach { flow ->
                        isPasswordRequestFound = isPasswordRequestFound
                                || flow.stages?.any { stage -> stage == "m.login.password" } == true
                    }
                    if (isPasswordRequestFound) {
                        // Saves the device id and auth session so handleDeviceRemovePassword can
                        // retry the deletion with the user's password.
                        currentDeviceId = deviceId
                        removePassword = throwable.registrationFlowResponse.session
                        deviceEvents.postValue(SecurityEvent.RequestPassword())
                    } else {
                        // When the server offers no password stage, an SsoFlowNotSupportedYet
                        // error is posted instead.
                        error.postValue(SsoFlowNotSupportedYet())
                    }
                } else {
                    error.postValue(throwable)
                }
            }
            null
        }) {
            deviceEvents.postValue(SecurityEvent.DeviceRemoved(deviceId))
            refreshDevices()
        }
    }

    fun renameDevice(deviceId: String, newName: String) {
        awaitCall<Unit>({
            session.cryptoService().setDeviceName(deviceId, newName, it)
        }) {
            deviceEvents.postValue(SecurityEvent.DeviceRenamed(deviceId, newName))
            delay(1000)
            refreshDevices()
        }
    }

    fun handleDeviceRemovePassword(password : String) {
        // Returns quietly when no removal is waiting for a password.
        val deviceId = currentDeviceId ?: return
        if (deviceId.isNullOrBlank())
            return
        awaitCall<Unit>({
            session.cryptoService().deleteDeviceWithUserPassword(deviceId, removePassword, password, it)
        }, {
        }) {
            deviceEvents.postValue(SecurityEvent.DeviceRemoved(deviceId))
            delay(1000)
            refreshDevices()
        }
    }

    fun exportKeys(password : String, folder : String, dateFormat : String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val key = suspendCoroutine<ByteArray> {
                    session.cryptoService().exportRoomKeys(password, ByteArrayContinuationCallback(it))
                }
                //save it

                var fileName = "messenger-key-$dateFormat-${session.myUserId.toDisplayName()}"
                val suffix = ".txt"
                var keyFile = File(folder, fileName + suffix)
                // Pick a free name by appending (1)..(100)
                if (keyFile.exists()) {
                    var index = 1
                    do {
                        keyFile = File(folder, fileName + "($index)" + suffix)
                        index++
                    } while (keyFile.exists() && index <= 100)
                }
                // createNewFile returns false for an existing file, and the stream below writes to
                // the file in either case.
                keyFile.createNewFile()
                BufferedOutputStream(FileOutputStream(keyFile)).use {
                    it.write(key)
                    it.flush()
                }
                keyFile
            }.getOrNull()
            // result is null when any step threw. Both branches clear loading, and the success
            // event carries whether the file exists and its path.
            if (result != null) {
                loading.postValue(false)
                vCardEvents.postValue(SecurityEvent.ExportKeys(result.exists(), result.runCatching {
                    absolutePath
                }.getOrNull()))
            } else {
                loading.postValue(false)
                vCardEvents.postValue(SecurityEvent.ExportKeys(false, null))
            }
        }
    }

    fun importKeys(password : String, file: String) {
        awaitCall<ImportRoomKeysResult>({
            val keyFile = File(file)
            // Missing paths, non-regular files and files of 10 MiB (10,485,760 bytes) or more are
            // rejected by throwing before anything is read.
            if (!keyFile.exists() || !keyFile.isFile || keyFile.length() >= 10*1024*1024) {
                throw RuntimeException()
            }
            // The whole file is read into memory, which the size check above bounds.
            val fileContent = java.io.BufferedInputStream(java.io.FileInputStream(file)).use { it.readBytes() }
            session.cryptoService().importRoomKeys(fileContent, password, null, it)
        }, {
            // These handlers use setValue, which LiveData allows only on the main thread.
            vCardEvents.value = SecurityEvent.ImportKeys(false,null)
        }) {
            vCardEvents.value = SecurityEvent.ImportKeys(true, it)
        }
    }

    fun cacheClear(context: Context) {
        // Loading is switched on before clearing, and the size is recomputed only after clearing
        // finishes.
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            FileUtils.clearCache(context)
            loading.postValue(false)
            updateCacheSize(context)
        }
    }

    fun loadCacheSize(context: Context) {
        updateCacheSize(context)
    }

    private fun updateCacheSize(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sums the external and internal cache directories. Formatter turns the byte total
            // into a localized size string.
            val externalCacheSize = FileUtils.calcSize(context.externalCacheDir)
            val cacheSize = FileUtils.calcSize(context.cacheDir)
            cacheSizeText.postValue(Formatter.formatFileSize(context, externalCacheSize + cacheSize))
        }
    }

    fun exportVcard(saveVCardsPath: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            runCatching {
                val responseBody = ContactServiceV2.createService().exportContacts()
                // The export always targets contact.vcf and overwrites any earlier file. With a
                // null folder, File resolves the bare name.
                val vCardFile = File(saveVCardsPath, "contact.vcf")
                // The body is written whenever one exists, even for a non-200 response. Success
                // below depends only on the status code.
                val byteStream = responseBody.body()?.byteStream()
                byteStream?.use {
                    vCardFile.outputStream().use { out -> it.copyTo(out) }
                }
                if (responseBody.code() == 200) {
                    vCardEvents.postValue(SecurityEvent.ExportVcard(true))
                } else {
                    vCardEvents.postValue(SecurityEvent.ExportVcard(false))
                }
                loading.postValue(false)
            }.onFailure {
                loading.postValue(false)
                // On any exception, loading is cleared and a failed ExportVcard is posted.
                com.blankj.utilcode.util.LogUtils.e(*arrayOf<Any?>("contact", it.message))
                vCardEvents.postValue(SecurityEvent.ExportVcard(false))
            }
        }
    }

    fun loadVCards(vCardFile: File) {
        if (!vCardFile.exists())
            return
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            runCatching {
                // The file is sent as one multipart part under the form field "fileName".
                val fileRequest = vCardFile.asRequestBody("text/v-card".toMediaTypeOrNull())
                val contactFormFile = MultipartBody.Part.createFormData("fileName", vCardFile.name, fileRequest)
                val responseBody = ContactServiceV2.createServiceWithTimeout(100).uploadContacts(contactFormFile)
                // A non-200 response posts no event and only clears loading.
                if (responseBody.code == 200) {
                    vCardEvents.postValue(SecurityEvent.ImportVcard(true))
                }
                com.blankj.utilcode.util.LogUtils.i("contact", responseBody.toString())
                loading.postValue(false)
            }.onFailure {
                com.blankj.utilcode.util.LogUtils.e("contact", it.message)
                loading.postValue(false)
                // Timeouts and HTTP exceptions post no failure event. Any other exception posts
                // ImportVcard(false).
                if (it !is SocketTimeoutException && it !is HttpException)
                    vCardEvents.postValue(SecurityEvent.ImportVcard(false))
            }
        }
    }

    /**
     * Builds this view model with the given session for any requested class. The cast is unchecked
     * because modelClass is ignored.
     */
    class Factory(private val session: Session) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SecurityPrivacyViewModel(session) as T
        }
    }

    companion object
}
