/*
 * Observes the room member list for the mention screen. It builds the side index from the first
 * letters of members' names, shows the index only if any letters exist, then hands the full list
 * to the adapter. Every member stays in the list, but only those with the default role and a
 * display name add a letter.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberActivity
import android.view.View
import androidx.lifecycle.Observer
import app.attachment.ViewIds
import app.chat.room.member.RoomMemberBean
import com.github.promeg.pinyinhelper.Pinyin

class MemberListObserver<T>(val activity: MentionMemberActivity) : Observer<T> {
    override fun onChanged(t: T) {
        updateMemberList(t as List<RoomMemberBean>?)
    }

    fun updateMemberList(members: List<RoomMemberBean>?) {
        try {
            // A null or empty list returns early, leaving the adapter and the index as they were.
            if (members == null || members.isEmpty()) {
                return
            }
            val indexChars = ArrayList<Char>()
            for (roomMemberBean in members) {
                // only members with this role contribute to the index
                if (roomMemberBean.role != org.matrix.android.sdk.api.session.room.powerlevels.Role.Default) {
                    continue
                }
                if (roomMemberBean.displayName.isNullOrEmpty()) {
                    continue
                }
                // Pinyin converts the first character, so a Chinese name indexes by its pinyin
                // before the adapter maps it to an index char.
                val indexName = activity.adapter.toIndexChar(Pinyin.toPinyin(roomMemberBean.displayName!![0]))
                // Letters keep first-seen order, and each letter appears only once.
                if (!indexChars.contains(indexName)) {
                    indexChars.add(indexName)
                }
            }
            activity.binding.indexView.setCHARS(indexChars)
            if (indexChars.size > 0) {
                (activity.findCachedViewById(ViewIds.indexView) as IndexView).visibility = View.VISIBLE
            } else {
                (activity.findCachedViewById(ViewIds.indexView) as IndexView).visibility = View.GONE
            }
            activity.adapter.setNewData(members)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
