/*
 * Backs the settings screen with observable values: stored preference indices become string
 * resource ids for language and text size, and the notify flag and cached update result are read
 * in. Cache size is measured on the IO dispatcher. initSettings fills everything in one pass, then
 * posts an EventFactory on the default EventBus. The preference loaders use setValue and so must
 * run on the main thread, while the IO work publishes with postValue.
 */
package app.usercenter.settings

import ai.ralnerel.eachchat.android.kt.models.SplashActivityArgs
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.router.AppNavigator
import app.event.EventFactory
import app.common.util.PreferenceHelper
import app.share.FileUtils
import app.usercenter.StringResources
import app.usercenter.api.VersionUpdateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingsViewModel : BaseViewModel() {

    /**
     * Human-readable total of both cache directories; empty until updateCacheSize finishes.
     */
    val cacheSize = MutableLiveData<String>()
    /**
     * Both hold string resource ids and show the follow-system label until the loaders run.
     */
    val textSize = MutableLiveData(StringResources.lang_follow_system)
    val language = MutableLiveData(StringResources.lang_follow_system)
    val newMessageNotify = MutableLiveData(true)

    val aboutClick = MutableLiveData<SettingsEvent>()
    val versionUpdate = MutableLiveData<VersionUpdateResult>()

    fun initSettings(context: Context) {
        updateCacheSize(context)
        loadLanguage()
        loadTextSize()
        loadVersionUpdate()
        loadNotifySetting()
        EventBus.getDefault().post(EventFactory())
    }

    fun updateCacheSize(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The two byte counts are summed before formatting, so 3 MB external plus 1 MB
            // internal shows as a single 4 MB figure.
            val sd = FileUtils.calcSize(context.externalCacheDir)
            val f = FileUtils.calcSize(context.cacheDir)
            cacheSize.postValue(Formatter.formatFileSize(context, sd + f))
        }
    }

    private fun loadLanguage() {
        // Index 0 and any unknown index fall back to the follow-system label, so an out-of-range
        // stored value never throws.
        val languageIndex = PreferenceHelper.get("sp_languages", 0)
        val resId = when (languageIndex) {
            0 -> StringResources.lang_follow_system
            1 -> StringResources.lang_zh_CN
            2 -> StringResources.lang_en_US
            else -> StringResources.lang_follow_system
        }
        language.value = resId
    }

    private fun loadTextSize() {
        // Same scheme as language: 1 to 4 pick standard, small, large and max; 0 and anything else
        // show follow-system.
        val textSizeIndex =  PreferenceHelper.get("sp_text_size", 0)
        val resId = when (textSizeIndex) {
            0 -> StringResources.lang_follow_system
            1 -> StringResources.text_size_standard
            2 -> StringResources.text_size_small
            3 -> StringResources.text_size_large
            4 -> StringResources.text_size_max
            else -> StringResources.lang_follow_system
        }
        textSize.value = resId
    }

    private fun loadNotifySetting() {
        // Defaults to enabled when the preference has never been written.
        newMessageNotify.value = PreferenceHelper.get("sp_enable_new_message_notify", true)
    }

    private fun loadVersionUpdate() {
        // Only the cached result is read here; AboutViewModel.checkNewVersion is what queries the
        // network and refreshes this cache.
        versionUpdate.value = VersionUpdateDialog.getCachedUpdate()
    }

    fun restartApp() {
        AppNavigator.openSplash(
            SplashActivityArgs(false, true, false, false, false)
        )
    }

    fun clearCache(context: Context) {
        // Set synchronously so loading shows before the background work starts; it is cleared
        // later from the IO thread with postValue.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            FileUtils.clearCache(context)
            loading.postValue(false)
            // Reported as 0B directly rather than re-measured after clearing.
            cacheSize.postValue("0B")
        }
    }

}
