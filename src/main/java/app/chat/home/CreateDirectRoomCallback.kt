/*
 * Takes the id of a newly created direct room, calls dismiss on the activity, opens the room and
 * posts an EmptySelection event. On failure it calls dismiss and hands the throwable to the view
 * model's error.
 */
package app.chat.home

import app.router.RoomNavigator
import app.backup.prefs.BaseCompatActivity
import app.selection.EmptySelection
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.MatrixCallback

class CreateDirectRoomCallback(private val outer: HomeViewModel, private val callback: BaseCompatActivity): MatrixCallback<String> {
    override fun onSuccess(data: String) {
        super.onSuccess(data)
        callback.dismiss()
        // data is the created room's id, and it goes to the navigator unchanged.
        RoomNavigator.openRoom(data)
        EventBus.getDefault().post(EmptySelection())
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        callback.dismiss()
        outer.error.value = failure
    }
}
