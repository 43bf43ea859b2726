package app.room.setting.encryption

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.room.base.RoomSettingViewModel
import app.resources.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.room.model.PowerLevelsContent
import org.gallarel.android.sdk.internal.di.MoshiProvider
import app.crypto.keyshare.SessionManager

/**
 * View model of the encryption control setting screen
 */
class EncryptionControlViewModel(roomId: String) : RoomSettingViewModel() {

    val room: org.gallarel.android.sdk.api.session.room.Room?
    val powerLevel: MutableLiveData<Int> = MutableLiveData<Int>()
    val encryptionLevel: MutableLiveData<Int> = MutableLiveData<Int>()
    init {
        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).currentSession
        // room stays null without a current session. Every method below returns early on null
        // except observePermissions, which requires a room.
        room = session?.b(roomId)
    }

    // 初始化 session room 的权限
    fun initRoomPermission() {
        if (room == null) {
            return
        }

        // This runs off the main thread, so results are published with postValue.
        viewModelScope.launch(Dispatchers.Default) {

            val content = room.b("m.room.power_levels", QueryStringValue.g_2.a)
            // Get the power level value if there are
            if (content?.b() != null) {
                val levelsEventContent = content.b()
                // Content that fails to parse is logged and passed on as null, so no role is
                // derived from it.
                val parsedContent = try {
                    MoshiProvider.b.a()
                            .adapter(PowerLevelsContent::class.java).fromJsonValue(levelsEventContent)
                } catch (e: Exception) {
                    timber.log.Timber.e(e, "To model failed : $e")
                    null
                }

                setPowerLevelsContent(parsedContent)

                if (powerLevelsContent != null) {
                    setPowerLevelsHelper(org.gallarel.android.sdk.api.session.room.powerlevels.PowerLevelsHelper(powerLevelsContent!!))
                    if (powerLevelsHelper != null) {
                        val role = powerLevelsHelper!!.b(repository?.g()!!)
                        setUserRole(role)
                    }
                }
            }

            // Publish the current user's power level if the role is known
            userRole?.a()?.let {
                powerLevel.postValue(it)
            }
        }
    }

    // 观察者订阅 session room 的权限
    fun observePermissions(owner: LifecycleOwner) {
        room!!.a("m.room.power_levels", QueryStringValue.g_2.a).observe(owner, EncryptionLevelObserver(this))
    }

    fun setEncryptionLevel(newValue: Int) {
        if (room == null) {
            return
        }
        // SetEncryptionLevelCallback clears loading on both success and failure.
        loading.postValue(true)
        // powerLevelsContent must already be set by initRoomPermission. The new level is written
        // into the map from b() before the whole content is serialized.
        powerLevelsContent!!.b()["m.room.encryption"] = newValue

        val contentMap = MoshiProvider.b.a()
                .adapter(PowerLevelsContent::class.java).toJsonValue(powerLevelsContent)

        // The complete power levels content is sent, so every other level is resent as it stands.
        room.a("m.room.power_levels", null, contentMap as Map<String, Any>, SetEncryptionLevelCallback(this, newValue))
    }
}
