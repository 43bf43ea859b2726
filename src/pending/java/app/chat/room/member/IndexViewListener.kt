package app.chat.room.member

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.attachment.ViewIds

class IndexViewListener(val activity: RoomMemberActivity) : IndexView.OnCharIndexChangedListener {
    override fun onIndexChanged(currentIndex: Char) {
        val pos = activity.adapter.getPositionForChar(currentIndex)
        // A negative position means no row matches this character, so the list stays put.
        if (pos >= 0) {
            activity.layoutManager.scrollToPositionWithOffset(pos, 0)
        }
    }

    override fun onIndexTouched(currentIndex: String?, curPos: Int) {
        currentIndex?.let {
            val indexTV = activity.findViewById<TextView>(ViewIds.indexTV)
            val lp = indexTV.layoutParams as RelativeLayout.LayoutParams
            // Centre of the touched index row: view top, plus rows above, plus half a row. E.g.
            // top 100, curPos 3, itemHeight 40 gives 100 + 120 + 20 = 240.
            val center = activity.findViewById<IndexView>(ViewIds.indexView).top.toFloat() + curPos * activity.findViewById<IndexView>(ViewIds.indexView).itemHeight + activity.findViewById<IndexView>(ViewIds.indexView).itemHeight / 2
            // The bubble's top margin becomes that centre, and its end margin is kept.
            lp.setMargins(0, center.toInt(), lp.marginEnd, 0)
            activity.findViewById<TextView>(ViewIds.indexTV).layoutParams = lp
            activity.findViewById<TextView>(ViewIds.indexTV).text = it
            activity.findViewById<TextView>(ViewIds.indexTV).visibility = View.VISIBLE

        } ?: let {
            activity.findViewById<TextView>(ViewIds.indexTV).visibility = View.GONE
        }


    }
}
