/*
 * Connects an alphabet index bar to the member list. Picking a letter scrolls to the row the
 * adapter reports for it. While touching, a bubble beside the touched letter shows it; a null
 * index hides the bubble.
 */
package app.chat.room.member

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.attachment.ViewIds

class IndexViewListener(val activity: RoomMemberActivity) : IndexView.OnCharIndexChangedListener {
    override fun onIndexChanged(currentIndex: Char) {
        val pos = activity.adapter.findPositionForChar(currentIndex)
        // A negative position means no row matches, so the list stays put.
        if (pos >= 0) {
            activity.layoutManager.scrollToPositionWithOffset(pos, 0)
        }
    }

    override fun onIndexTouched(currentIndex: String?, curPos: Int) {
        currentIndex?.let {
            val indexTV = activity.binding.indexTV
            val lp = indexTV.layoutParams as RelativeLayout.LayoutParams
            // For example, top 100, item height 40 and curPos 2 give 100 + 80 + 20 = 200 as the
            // bubble's top margin.
            val center = activity.binding.indexView.top.toFloat() + curPos * activity.binding.indexView.itemHeight + activity.binding.indexView.itemHeight / 2
            lp.setMargins(0, center.toInt(), lp.marginEnd, 0)
            activity.binding.indexTV.layoutParams = lp
            activity.binding.indexTV.text = it
            activity.binding.indexTV.visibility = View.VISIBLE

        } ?: let {
            activity.binding.indexTV.visibility = View.GONE
        }


    }
}
