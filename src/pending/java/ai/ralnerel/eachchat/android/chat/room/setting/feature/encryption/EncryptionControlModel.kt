/*
 * Tracks who may enable encryption in one room. initRoomPermission reads the room's power-levels
 * state on a background coroutine, parses it into powerLevelsContent and posts the current user's
 * role level. observerPowerLevels follows the live power-levels event and posts the level required
 * for m.room.encryption. updatePowerLevelsAccess edits the parsed powerLevelsContent and sends it
 * back, reporting progress through loading and failures through error. For that reason
 * initRoomPermission must have finished parsing before updatePowerLevelsAccess is called.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption

import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.setting.RoomPermissionModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.powerlevels.PowerLevelsHelper
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class EncryptionControlModel (roomId: String) : RoomPermissionModel() {
    /**
     * Looked up once, and null when the session lacks the room.
     */
    val room: Room? = Service.session.getRoom(roomId)

    /**
     * Power level of the current user's role, posted by initRoomPermission.
     */
    val currentValue = MutableLiveData<Int>()

    /**
     * Level required to send m.room.encryption events, posted by observerPowerLevels.
     */
    val currentEncryptionValue = MutableLiveData<Int>()

    fun initRoomPermission() {
        if (room == null) return
        // The read runs on Dispatchers.IO, so results are posted with postValue rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            val powerLevelsEvent =
                room?.getStateEvent("m.room.power_levels", QueryStringValue.NoCondition)
            val content = powerLevelsEvent?.clearContent
            if (content != null) {
                val adapter = MoshiProvider.providesMoshi().adapter(PowerLevelsContent::class.java)
                try {
                    powerLevelsContent =
                        adapter.fromJsonValue(
                            content
                        )
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    // On a parse failure the content is cleared, while powerLevelsHelper and
                    // currentUserRole keep whatever they held before.
                    powerLevelsContent = null
                }
                powerLevelsContent?.let {
                    powerLevelsHelper = PowerLevelsHelper(it)
                    currentUserRole = powerLevelsHelper?.getUserRole(Service.userId)
                }
            }
            // Runs even when no content was found or parsing failed, in which case it posts again
            // any role kept from an earlier call.
            currentUserRole?.let {
                currentValue.postValue(it.value)
            }
        }
    }

    fun observerPowerLevels(owner: LifecycleOwner) {
        // Requires a non-null room, and the observer stays active only while owner's lifecycle
        // allows.
        room!!.getStateEventLive("m.room.power_levels", QueryStringValue.NoCondition)
            .observe(
                owner,
                Observer {
                    val event = it.get()
                    // An event without an events map is skipped, leaving currentEncryptionValue as
                    // it was.
                    val events = event?.clearContent?.get("events") ?: return@Observer
                    try {
                        // For example, events {"m.room.encryption": 100} posts 100. A missing key
                        // throws and is swallowed below, so nothing is posted.
                        val power = (events as Map<String, Int>)["m.room.encryption"]
                            ?: throw IllegalArgumentException()
                        currentEncryptionValue.postValue(power)
                    } catch (t: Throwable) {
                        // Malformed power levels content is ignored
                    }
                }
            )
    }

    fun updatePowerLevelsAccess(newValue: Int) {
        if (room == null) {
            return
        }
        loading.postValue(true)
        // Changes the shared powerLevelsContent in place before sending. For example, newValue 50
        // sets the encryption entry to 50 and all other levels are sent again unchanged, and the
        // local copy keeps 50 even if the send fails.
        powerLevelsContent!!.events.put("m.room.encryption", newValue)
        room?.sendStateEvent(
            "m.room.power_levels",
            stateKey = null,
            body = MoshiProvider.providesMoshi().adapter(PowerLevelsContent::class.java)
                .toJsonValue(powerLevelsContent)!! as Content,
            callback = object : MatrixCallback<Unit> {
                override fun onSuccess(data: Unit) {
                    loading.postValue(false)
                }

                // Both outcomes clear loading, and only a failure also posts to error.
                override fun onFailure(failure: Throwable) {
                    loading.postValue(false)
                    error.postValue(failure)
                }
            }
        )
    }
}
