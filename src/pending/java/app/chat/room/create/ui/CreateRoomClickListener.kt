package app.chat.room.create.ui

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.create.CreateGroupActivity
import android.view.View

class CreateRoomClickListener(
    private val activity: CreateGroupActivity,
    newState: String
) : TitleBar.TextAction(newState) {

    /**
     * Hides the keyboard before sending the form state; an empty member list is turned into an
     * error by the view model, not here.
     */
    override fun onAction(view: View?) {
        CreateGroupActivity.hideKeyboardOf(activity)

        (activity.viewModel as CreateGroupViewModel).createRoom(
            activity.nameEditText.text.toString(),
            activity.publicDirectorySwitch.isChecked,
            activity.e2eSwitch.isChecked,
            activity.roomPreset,
            activity.memberAdapter.data
        )
    }
}
