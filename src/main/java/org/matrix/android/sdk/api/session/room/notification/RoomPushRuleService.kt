package org.matrix.android.sdk.api.session.room.notification

import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.util.Cancelable

/**
 * How the account is notified of a room (its room push rule).
 */
interface RoomPushRuleService {

    fun getLiveRoomNotificationState(): LiveData<RoomNotificationState>

    /** True while the room is muted. */
    fun getLiveMuteState(): LiveData<Boolean>

    fun setRoomNotificationState(roomNotificationState: RoomNotificationState, matrixCallback: MatrixCallback<Unit>): Cancelable
}
