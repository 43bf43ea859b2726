package app.usercenter.api

import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import android.app.Activity
import app.backup.prefs.AlertDialogBuilder
import app.usercenter.StringResources
import com.google.gson.Gson

/**
 * The last answer of the update check (/version/new), kept in the preferences: the Me tab's badge, the drawer and the
 * settings read it.
 */
object VersionUpdateDialog {
    private const val SP_KEY_VERSION_UPDATE = "sp_key_version_update"

    fun saveCachedUpdate(result: VersionUpdateResult) {
        SPUtils.put(SP_KEY_VERSION_UPDATE, Gson().toJson(result))
    }

    fun getCachedUpdate(): VersionUpdateResult? {
        val json = SPUtils.get(SP_KEY_VERSION_UPDATE, "")
        return if (json.isNullOrEmpty()) null else Gson().fromJson(json, VersionUpdateResult::class.java)
    }

    fun hasUpdate(): Boolean = getCachedUpdate() != null

    fun getUpdateResult(): VersionUpdateResult = getCachedUpdate() ?: VersionUpdateResult()

    /** Offers the newer release: its name and notes; download opens its link, later closes the dialog. */
    fun show(activity: Activity, result: VersionUpdateResult) {
        val dialog = AlertDialogBuilder(activity).build()
        dialog.setTitle(activity.getString(StringResources.version_update_found, result.verName ?: result.verCode))
        dialog.setMessage(result.description ?: "")
        dialog.setCancelable(!result.isForceUpdate())
        dialog.setPositiveButton(activity.getString(StringResources.version_update_download), OpenDownloadClickListener(result, activity, dialog), false)
        if (!result.isForceUpdate()) {
            dialog.setNegativeButton(activity.getString(StringResources.version_update_later), DismissDialogClickListener(dialog))
        }
        dialog.show()
    }
}
