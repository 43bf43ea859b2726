/*
 * Handles the remove item of the member sheet by asking for confirmation first; the removal
 * reaches the callback only through the positive button's listener.
 */
package app.chat.room.member

import app.backup.prefs.AlertDialogBuilder
import app.attachment.StringRes

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog

class RemoveMemberItemClickListener(
        private val owner: MemberManagementActivityBase<*, *>,
        val callback: MemberManagementActivityBase.MemberActionCallback,
        val member: RoomMemberBean
) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val builder = AlertDialogBuilder(owner)
                .build()
                .setTitle(StringRes.confirm_remove_room_member)
        builder.setPositiveButton(StringRes.sure,
                RemoveConfirmClickListener(this))
        // The cancel button gets no listener, so choosing it removes nobody.
        builder.setNegativeButton(StringRes.cancel, null)
                .show()
    }
}
