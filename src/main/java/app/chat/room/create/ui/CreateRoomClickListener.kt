/*
 * Title-bar text action that hides the keyboard and then asks the view model to create a room. It
 * passes the name field, both switch states, the activity's preset and the adapter's current
 * member list.
 */
package app.chat.room.create.ui

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.create.CreateGroupActivity
import android.view.View

class CreateRoomClickListener(
    private val activity: CreateGroupActivity,
    newState: String
) : TitleBar.TextAction(newState) {

    override fun onAction(view: View?) {
        activity.hideKeyboard()

        activity.viewModel.createRoom(
            activity.nameET.text.toString(),
            activity.publicDirectorySV.isChecked,
            activity.e2eSV.isChecked,
            activity.roomPreset,
            activity.memberAdapter.data
        )
    }
}
