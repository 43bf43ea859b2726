/*
 * Backs the settings screens for one room. It looks the room up once from the session. It exposes
 * live views of the room's join-rule, history-visibility, guest-access and power-level state
 * events, plus its summary. It also sends changes to those settings, turns on encryption and kicks
 * members. Each write reports back only through the caller's MatrixCallback, and each observe
 * method returns LiveData that the caller subscribes to.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature

import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.setting.RoomPermissionModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.GuestAccess
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.model.RoomHistoryVisibility
import org.matrix.android.sdk.api.session.room.model.RoomJoinRules
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider

class CommonSelectModel(roomId: String) : RoomPermissionModel() {
    /**
     * Resolved once at construction. If the session has no room with this id it stays null, so
     * every write below fails its callback and every observer returns null.
     */
    var room: Room? = Service.session.getRoom(roomId)

    fun isEncryptionEnable(): Boolean {
        // A missing room counts as not encrypted.
        return room?.isEncrypted() ?: false
    }

    fun updateJoinRules(roomJoinRules: RoomJoinRules, callback: MatrixCallback<Unit>) {
        // Guard used by each write method: with no room the callback still gets one onFailure
        // call, carrying a bare Throwable, so a caller waiting on the callback is not left without
        // an answer.
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        room?.sendStateEvent(
            "m.room.join_rules",
            stateKey = null,
            body = mapOf("join_rule" to roomJoinRules),
            callback = callback
        )
    }

    fun updateHistoryAccess(readability: RoomHistoryVisibility, callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        room?.updateHistoryReadability(
            readability,
            callback = callback
        )
    }

    fun updateGuestAccess(guestAccess: GuestAccess, callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        room?.sendStateEvent(
            "m.room.guest_access",
            stateKey = null,
            body = mapOf("guest_access" to guestAccess),
            callback = callback
        )
    }

    fun updatePowerLevelsAccess(
        powerLevelsContent: PowerLevelsContent,
        callback: MatrixCallback<Unit>
    ) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        // The whole power-levels content is sent as one event body. PowerLevelsContent is
        // converted to a JSON map with the session's Moshi adapter, so the new state holds exactly
        // the levels in the object passed in.
        room?.sendStateEvent(
            "m.room.power_levels",
            stateKey = null,
            body = MoshiProvider.providesMoshi().adapter(PowerLevelsContent::class.java)
                .toJsonValue(powerLevelsContent)!! as Content,
            callback = callback
        )
    }

    fun observerJoinRules(): LiveData<Optional<Event>>? {
        // Null when the room is missing. Otherwise it is LiveData that emits the join-rules state
        // event again whenever it changes.
        return room?.getStateEventLive("m.room.join_rules", QueryStringValue.NoCondition)
    }

    fun observerHistoryAccess(): LiveData<Optional<Event>>? {
        return room?.getStateEventLive("m.room.history_visibility", QueryStringValue.NoCondition)
    }

    fun observerGuestAccess(): LiveData<Optional<Event>>? {
        return room?.getStateEventLive("m.room.guest_access", QueryStringValue.NoCondition)
    }

    fun observerRoomPower(): LiveData<Optional<Event>>? {
        return room?.getStateEventLive("m.room.power_levels", QueryStringValue.NoCondition)
    }

    /**
     * Unlike the state-event observers, this one follows the room summary as a whole.
     */
    fun observerRoom(): LiveData<Optional<RoomSummary>>? {
        return room?.getRoomSummaryLive()
    }

    fun enableEncryption(callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        // Enables encryption with the Megolm algorithm identifier that Matrix rooms use.
        room?.enableEncryption("m.megolm.v1.aes-sha2", callback = callback)
    }

    fun kickOutMember(userId: String, callback: MatrixCallback<Unit>) {
        if (room == null) {
            callback.onFailure(Throwable())
            return
        }
        // Kicks with no reason attached, and the outcome is reported only through the callback.
        room?.kick(userId, reason = null, callback = callback)
    }

    class ViewModelFactory(private val roomId: String) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a CommonSelectModel for the stored roomId. It must
         * only be asked for that type, because any other requested type would still receive a
         * CommonSelectModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CommonSelectModel(roomId) as T
        }
    }
}
