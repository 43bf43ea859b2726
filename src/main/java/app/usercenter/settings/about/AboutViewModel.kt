/*
 * Supplies the About screen's version name and update result, which starts from the cached update.
 */
package app.usercenter.settings.about

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ai.ralnerel.eachchat.android.base.net.NetConstant
import app.base.BaseViewModel
import app.util.AppUtil
import app.usercenter.api.VersionUpdateApi
import app.usercenter.api.VersionUpdateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutViewModel : BaseViewModel() {
    val versionName = MutableLiveData<String>()
    val versionUpdate = MutableLiveData(VersionUpdateDialog.getCachedUpdate())

    private val api = VersionUpdateApi.createApi(NetConstant.baseUrl())

    fun loadAppVersion(context: Context) {
        versionName.postValue(AppUtil.getVersionName(context))
    }

    fun checkNewVersion() {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown error becomes null, so a failed call and a response without obj both take
            // the fallback branch.
            val result = try {
                api.checkUpdate()
            } catch (_: Throwable) {
                null
            }
            // A fresh result is cached before posting; otherwise the cached one is reposted, so
            // observers receive a value in every case. loading is then cleared.
            result?.obj?.let {
                VersionUpdateDialog.saveCachedUpdate(it)
                versionUpdate.postValue(it)
            } ?: versionUpdate.run {
                postValue(VersionUpdateDialog.getCachedUpdate())
            }
            loading.postValue(false)
        }
    }
}
