/*
 * Backs the About screen. It builds a label of the form "<app name> Version <version name>" and
 * checks for updates on the IO dispatcher. Each successful check is stored in
 * VersionUpdateHelper.lastVersion, so the result carries over to later instances.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.about

import ai.ralnerel.eachchat.android.base.utils.CommonUtils
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.usercenter.R
import ai.ralnerel.eachchat.android.usercenter.api.EachChatSettingsService
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateHelper
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutViewModel : BaseViewModel() {
    val versionName = MutableLiveData<String>()
    /**
     * Starts from the cached result, so the screen can show the last known update before a new
     * check runs.
     */
    val newVersion = MutableLiveData<VersionUpdateResult>(VersionUpdateHelper.lastVersion)
    private val _service = EachChatSettingsService.instance

    fun init(context: Context) {
        versionName.value = String.format(
            "%s Version %s",
            context.getString(R.string.app_name),
            CommonUtils.getVersionName(context)
        )
    }

    fun checkNewVersion() {
        // setValue here must run on the main thread; the values set inside the coroutine use
        // postValue because they run on IO.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                _service.checkUpdate()
            }.getOrNull()?.obj?.apply {
                VersionUpdateHelper.lastVersion = this
                newVersion.postValue(this)
            } ?: newVersion.postValue(VersionUpdateHelper.lastVersion)
            loading.postValue(false)
        }
    }
}
