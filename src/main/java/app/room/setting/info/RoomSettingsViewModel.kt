/*
 * Wraps one room of the current session for the room settings screens. It looks the room up once
 * at construction and exposes the encryption flag, live state events, a live summary, and actions
 * that send state, ban a user or enable encryption. When no room is found, isEncrypted is false
 * and the other getters return null. Every action then calls onFailure with an empty Throwable
 * instead of sending anything. RoomSettingsFactory builds instances from a room id.
 */
package app.room.setting.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import app.chat.room.base.RoomSettingViewModel
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.GuestAccess
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.model.RoomHistoryVisibility
import org.matrix.android.sdk.api.session.room.model.RoomJoinRules
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider

class RoomSettingsViewModel(roomId: String) : RoomSettingViewModel() {

    private var room: Room? = null

    init {
        val appContext = AppGlobals.getAppContext()
        val session = SessionManager.getOrCreate(appContext).getCurrentSession()
        // room stays null if there is no current session or the session has no room with roomId.
        // Nothing reassigns it afterwards.
        room = session?.getRoom(roomId)
    }

    val isEncrypted: Boolean
        get() {
            return if (room == null) false else room!!.isEncrypted()
        }

    fun setJoinRules(roomJoinRules: RoomJoinRules, callBack: MatrixCallback<in Unit?>) {
        if (room == null) {
            callBack.onFailure(Throwable())
            return
        }
        // Sends a new m.room.join_rules state event whose content has a single join_rule entry
        // holding the enum. The outcome goes to callBack.
        room!!.sendStateEvent("m.room.join_rules", null, mapOf("join_rule" to roomJoinRules), callBack)
    }

    fun setHistoryVisibility(readability: RoomHistoryVisibility, callback: MatrixCallback<in Unit?>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        room!!.updateHistoryReadability(readability, callback)
    }

    fun setGuestAccess(guestAccess: GuestAccess, callBack: MatrixCallback<in Unit?>) {
        if (room == null) {
            callBack.onFailure(Throwable())
            return
        }
        room!!.sendStateEvent("m.room.guest_access", null, mapOf("guest_access" to guestAccess), callBack)
    }

    fun setPowerLevels(powerLevelsContent: PowerLevelsContent, callBack: MatrixCallback<in Unit?>) {
        if (room == null) {
            callBack.onFailure(Throwable())
            return
        }
        // Moshi turns the model into a plain JSON map, the reverse of the parsing in
        // PowerLevelsObserver. The whole map is then sent as the new power-levels event content.
        val content = MoshiProvider.providesMoshi().adapter(PowerLevelsContent::class.java).toJsonValue(powerLevelsContent) as Map<String, Any>
        room!!.sendStateEvent("m.room.power_levels", null, content, callBack)
    }

    /**
     * Each read of these getters calls the room again. A null result means the room was not found
     * at construction.
     */
    val joinRules: LiveData<Optional<Event>>?
        get() = if (room == null) {
            null
        } else room!!.getStateEventLive("m.room.join_rules", QueryStringValue.NoCondition)
    val historyVisibility: LiveData<Optional<Event>>?
        get() = if (room == null) {
            null
        } else room!!.getStateEventLive("m.room.history_visibility", QueryStringValue.NoCondition)
    val guestAccess: LiveData<Optional<Event>>?
        get() = if (room == null) {
            null
        } else room!!.getStateEventLive("m.room.guest_access", QueryStringValue.NoCondition)
    val powerLevels: LiveData<Optional<Event>>?
        get() = if (room == null) {
            null
        } else room!!.getStateEventLive("m.room.power_levels", QueryStringValue.NoCondition)
    val summary: LiveData<Optional<RoomSummary>>?
        get() = if (room == null) {
            null
        } else room!!.getRoomSummaryLive()

    fun banUser(userId: String, matrixCallBack: MatrixCallback<in Unit?>) {
        if (room == null) {
            matrixCallBack.onFailure(Throwable())
            return
        }
        room!!.ban(userId, null, matrixCallBack)
    }

    fun setUserRole(matrixCallBack: MatrixCallback<in Unit?>) {
        if (room == null) {
            matrixCallBack.onFailure(Throwable())
            return
        }
        // setUserRole enables room encryption with the m.megolm.v1.aes-sha2 algorithm and reports
        // the outcome to matrixCallBack.
        room!!.enableEncryption("m.megolm.v1.aes-sha2", matrixCallBack)
    }

    internal class RoomSettingsFactory(private val roomId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a RoomSettingsViewModel for the stored roomId.
            return RoomSettingsViewModel(roomId) as T
        }
    }

}
