/*
 * Title-bar action that submits the selected complaint types for the activity's room under the
 * session's user id; the view model ignores an empty selection.
 */
package room.setting.complain

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportRoomActivity
import android.view.View
import app.attachment.SessionHolder

class ReportSubmitAction(val activity: ReportRoomActivity, text: String) : TitleBar.TextAction(text) {
    override fun onAction(view: View?) {
        activity.viewModel.submitComplain(SessionHolder.userId, activity.roomId)
    }
}
