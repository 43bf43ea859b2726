/*
 * When a child view in a member row is clicked, passes that member's matrix id to the shared
 * mention callback, if one is set, and closes the dialog.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberDialog
import android.view.View
import app.chat.room.member.RoomMemberBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DialogMemberSelectListener(val dialog: MentionMemberDialog) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        val member = adapter.data[position] as RoomMemberBean
        callback?.invoke(member.roomMemberSummary.userId)
        dialog.dismiss()
    }

}
