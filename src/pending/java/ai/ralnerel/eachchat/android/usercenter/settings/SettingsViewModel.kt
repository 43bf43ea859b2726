/*
 * Backs the settings screen, where update() refreshes every displayed value into LiveData the view
 * observes. Language and text size are stored as integer codes in preferences and mapped to string
 * resources. Cache size is summed from both cache directories on an IO coroutine. Update checks
 * reuse a result cached in VersionUpdateHelper for a day before calling the settings service
 * again.
 */
package ai.ralnerel.eachchat.android.usercenter.settings

import ai.ralnerel.eachchat.android.base.store.SPUtils
import app.share.FileUtils
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.kt.constant.App
import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs
import ai.ralnerel.eachchat.android.usercenter.R
import ai.ralnerel.eachchat.android.usercenter.api.EachChatSettingsService
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateHelper
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SettingsViewModel : BaseViewModel() {
    val cacheSize = MutableLiveData<String>()
    /**
     * Holds a string resource id, not text, and shows follow-system until updateTextSize runs.
     */
    val textSize = MutableLiveData(R.string.lang_follow_system)
    val languages = MutableLiveData(R.string.lang_follow_system)
    val newMessageNotify = MutableLiveData(true)
    private val _service = EachChatSettingsService.getInstance()
    val newVersion = MutableLiveData<VersionUpdateResult?>()

    /**
     * Only cache sizing needs the context; the other steps read preferences or the network and do
     * not depend on each other's order.
     */
    fun update(context: Context) {
        updateCacheSize(context)
        updateLanguages()
        updateTextSize()
        checkNewVersion()
        initNewMessageNotify()
    }

    private fun updateCacheSize(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val fileSize = FileUtils.getFileSize(context.externalCacheDir)
            val fileSize2 = FileUtils.getFileSize(context.cacheDir)
            // For example, 1 MB of external and 2 MB of internal cache are posted as one formatted
            // total; postValue is used because this runs off the main thread.
            cacheSize.postValue(Formatter.formatFileSize(context, fileSize + fileSize2))
        }
    }

    private fun updateLanguages() {
        // Code 0, and any code other than 1 or 2, maps to follow-system.
        val sp = SPUtils.get("sp_languages", 0)
        val rid = when (sp) {
            1 -> R.string.lang_zh_CN
            2 -> R.string.lang_en_US
            else -> R.string.lang_follow_system
        }
        languages.postValue(rid)
    }

    private fun updateTextSize() {
        val sp = SPUtils.get("sp_text_size", 0)
        val rid = when (sp) {
            1 -> R.string.text_size_standard
            2 -> R.string.text_size_small
            3 -> R.string.text_size_large
            4 -> R.string.text_size_max
            else -> R.string.lang_follow_system
        }
        textSize.postValue(rid)
    }

    private fun initNewMessageNotify() {
        // Defaults to enabled when nothing has been stored yet.
        val enable = SPUtils.get(SP_ENABLE_NEW_MESSAGE_NOTIFY, true)
        newMessageNotify.postValue(enable)
    }

    private fun checkNewVersion() {
        // Within 24 hours of the last recorded check, the cached result is reused instead of
        // calling the service.
        if (System.currentTimeMillis() - VersionUpdateHelper.appCheckUpdateTime < TimeUnit.DAYS.toMillis(
                1
            )
        ) {
            // Posted only if it carries a positive version code and nothing is shown yet, so
            // repeated update() calls do not post it again.
            VersionUpdateHelper.lastVersion.takeIf {
                (it.verCode ?: 0) > 0 && newVersion.value == null
            }?.let {
                newVersion.postValue(it)
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Any exception is swallowed, and a null result leaves both newVersion and the
                // cached version unchanged.
                runCatching { _service.checkUpdate() }.getOrNull()?.obj?.let {
                    VersionUpdateHelper.lastVersion = it
                    newVersion.postValue(it)
                }
            }
        }
    }

    fun signOut() {
        App.splashActivity(SplashActivityArgs(false, true, false, false, false))
    }

    fun cacheClear(context: Context){
        // loading is inherited from BaseViewModel and is cleared once deletion finishes.
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            FileUtils.cacheClear(context)
            loading.postValue(false)
            // Posts a fixed zero label rather than measuring the directories again.
            cacheSize.postValue("0B")
        }
    }
}
