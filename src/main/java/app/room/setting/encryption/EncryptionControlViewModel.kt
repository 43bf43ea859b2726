/*
 * Loads the room's power-levels state, publishes the current user's role level, and writes a new
 * required level for the m.room.encryption event type back to the room. The room is looked up
 * once, at construction, from the current session. If it is null, initRoomPermission and
 * setEncryptionLevel return at once. initRoomPermission must finish before setEncryptionLevel,
 * because setEncryptionLevel edits the parsed content that initRoomPermission stores. Live level
 * changes arrive through EncryptionLevelObserver and write results through
 * SetEncryptionLevelCallback; both update encryptionLevel.
 */
package app.room.setting.encryption

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.room.base.RoomSettingViewModel
import app.resources.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.internal.di.MoshiProvider
import app.crypto.keyshare.SessionManager

/**
 * View model of the encryption control setting screen
 */
class EncryptionControlViewModel(roomId: String) : RoomSettingViewModel() {

    /**
     * Null when there is no current session or when the session has no room with this id.
     */
    val room: org.matrix.android.sdk.api.session.room.Room?
    val powerLevel: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Level required for the m.room.encryption event type, as last read from live state or as last
     * written successfully.
     */
    val encryptionLevel: MutableLiveData<Int> = MutableLiveData<Int>()
    init {
        val session = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()
        room = session?.getRoom(roomId)
    }

    // 初始化 session room 的权限
    fun initRoomPermission() {
        if (room == null) {
            return
        }

        // The work runs on Dispatchers.Default, so results are published with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.Default) {

            // Reads the current m.room.power_levels state event with no condition on the state
            // key.
            val content = room.getStateEvent("m.room.power_levels", QueryStringValue.NoCondition)
            // Get the power level value if there are
            if (content?.content != null) {
                val levelsEventContent = content.content
                // Content that fails to parse is logged and treated as absent, so no role is
                // computed from it.
                val parsedContent = try {
                    MoshiProvider.providesMoshi()
                            .adapter(PowerLevelsContent::class.java).fromJsonValue(levelsEventContent)
                } catch (e: Exception) {
                    timber.log.Timber.e(e, "To model failed : $e")
                    null
                }

                powerLevelsContent = parsedContent

                if (powerLevelsContent != null) {
                    powerLevelsHelper = org.matrix.android.sdk.api.session.room.powerlevels.PowerLevelsHelper(powerLevelsContent!!)
                    if (powerLevelsHelper != null) {
                        val role = powerLevelsHelper!!.getUserRole(repository?.myUserId!!)
                        userRole = role
                    }
                }
            }

            // Publish the current user's power level if the role is known
            userRole?.value?.let {
                powerLevel.postValue(it)
            }
        }
    }

    // 观察者订阅 session room 的权限
    fun observePermissions(owner: LifecycleOwner) {
        // Requires a non-null room, since the !! throws otherwise; each change to the power-levels
        // state is delivered, for as long as owner's lifecycle allows, to EncryptionLevelObserver.
        room!!.getStateEventLive("m.room.power_levels", QueryStringValue.NoCondition).observe(owner, EncryptionLevelObserver(this))
    }

    fun setEncryptionLevel(newValue: Int) {
        if (room == null) {
            return
        }
        loading.postValue(true)
        // Depends on powerLevelsContent from an earlier initRoomPermission. Choosing 50, for
        // example, stores events["m.room.encryption"] = 50, and then the whole content is
        // serialized again and sent.
        powerLevelsContent!!.events["m.room.encryption"] = newValue

        val contentMap = MoshiProvider.providesMoshi()
                .adapter(PowerLevelsContent::class.java).toJsonValue(powerLevelsContent)

        // loading is cleared and encryptionLevel is updated only by this callback, once the server
        // answers.
        room.sendStateEvent("m.room.power_levels", null, contentMap as Map<String, Any>, SetEncryptionLevelCallback(this, newValue))
    }
}
