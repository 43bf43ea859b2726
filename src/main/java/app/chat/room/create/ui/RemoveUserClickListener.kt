/*
 * Removes one member from the pending group. It posts the member's Matrix ID as an event, drops
 * the adapter row at the position captured when the listener was built, and dismisses the member
 * menu.
 */
package app.chat.room.create.ui

import app.event.MatrixId
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.chat.room.create.CreateGroupActivity
import android.view.View
import org.greenrobot.eventbus.EventBus

class RemoveUserClickListener(
    private val activity: CreateGroupActivity,
    private val user: User,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while the activity is finishing.
        if (activity.isFinishing) return
        EventBus.getDefault().post(MatrixId(user.matrixId))
        activity.memberAdapter.remove(position)
        activity.actionPopup!!.dismiss()
    }
}
