/*
 * Runs when removal of one user is chosen from the selected-member popup. Unless the activity is
 * finishing, the user is handled, then the popup is dismissed and the click is tracked.
 */
package app.select.member.delete

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.delete.SelectedMemberActivity
import android.view.View
import app.event.MatrixId
import com.analysys.allgro.plugin.ASMProbeHelp
import org.greenrobot.eventbus.EventBus

class SelectedRemoveClickListener(
        private val activity: SelectedMemberActivity,
        private val user: User,
        private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the activity is finishing, only the click is tracked and nothing is changed.
        if (activity.isFinishing) {
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(v, false)
            } catch (e: Throwable) { }
            return
        }
        // The contains check turns a repeat click for the same matrix id into a no-op, so the row
        // is not removed twice.
        if (!activity.selectedUserIds.contains(user.matrixId)) {
            activity.selectedUserIds.add(user.matrixId)
            // The row is removed by the position saved when the menu opened, and a full refresh
            // follows because later rows shift.
            activity.adapter.data.removeAt(position)
            activity.adapter.notifyDataSetChanged()
            // The removed user's matrix id is broadcast on the default EventBus.
            EventBus.getDefault().post(MatrixId(user.matrixId))
        }
        val menu = activity.popupMenu!!
        menu.dismiss()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) { }
    }
}
