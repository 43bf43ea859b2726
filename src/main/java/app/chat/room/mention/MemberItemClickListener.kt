/*
 * Ends the mention picker when a child view in a member row is clicked, handing that member back
 * to the caller.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.SearchMentionMemberActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import app.chat.room.member.RoomMemberBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MemberItemClickListener(private val activity: SearchMentionMemberActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Every adapter item must be a RoomMemberBean, or this cast throws.
        val member = adapter.getItem(position) as RoomMemberBean
        val intent = Intent()
        intent.putExtra("key_matrix_id", member.roomMemberSummary.userId)
        intent.putExtra("key_display_name", member.displayName)
        // The result carries the user ID and display name under these two keys, and the display
        // name may be null.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
