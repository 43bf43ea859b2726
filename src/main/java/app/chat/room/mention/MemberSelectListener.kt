/*
 * Returns the tapped member to whatever opened the mention screen, as an OK result carrying the
 * member's matrix id and display name, then closes the screen.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import app.chat.room.member.RoomMemberBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MemberSelectListener(val activity: MentionMemberActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        val member = adapter.data[position] as RoomMemberBean
        // The result is set before finish so the caller receives it.
        Intent().apply {
            putExtra("key_matrix_id", member.roomMemberSummary.userId)
            putExtra("key_display_name", member.displayName)
            activity.setResult(Activity.RESULT_OK, this)
        }
        activity.finish()
    }

}
