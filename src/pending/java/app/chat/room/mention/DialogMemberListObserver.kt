/*
 * Observes room members for the mention dialog and collects the distinct index letters from their
 * display names. It shows the index only if letters exist, then gives the whole list to the
 * adapter. Unlike the screen observer, members of every role add letters.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberDialog
import android.view.View
import androidx.lifecycle.Observer
import app.attachment.ViewIds
import app.chat.room.member.RoomMemberBean
import com.github.promeg.pinyinhelper.Pinyin

class DialogMemberListObserver<T>(val dialog: MentionMemberDialog) : Observer<T> {
    override fun onChanged(t: T) {
        updateRoomMembers(t as List<RoomMemberBean>?)
    }

    fun updateRoomMembers(roomMemberList: List<RoomMemberBean>?) {
        try {
            // Null or empty input leaves the current list and index unchanged.
            if (roomMemberList == null || roomMemberList.isEmpty()) {
                return
            }
            val indexChars = ArrayList<Char>()
            for (roomMemberBean in roomMemberList) {
                if (roomMemberBean.displayName.isNullOrEmpty()) {
                    continue
                }
                // Pinyin converts the first character so Chinese names index by pinyin. Members
                // without a display name still appear but add no letter.
                val indexName = dialog.adapter.getInitial(Pinyin.toPinyin(roomMemberBean.displayName!![0]))
                if (!indexChars.contains(indexName)) {
                    indexChars.add(indexName)
                }
            }
            dialog.viewBinding.indexView.setCHARS(indexChars)
            if (indexChars.size > 0) {
                (dialog.findCachedViewById(ViewIds.indexView) as IndexView).visibility = View.VISIBLE
            } else {
                (dialog.findCachedViewById(ViewIds.indexView) as IndexView).visibility = View.GONE
            }
            dialog.adapter.setNewData(roomMemberList)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
