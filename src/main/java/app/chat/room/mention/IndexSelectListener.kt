/*
 * Connects the side letter index to the mention member list. Choosing a letter scrolls the list to
 * the row the adapter finds for it. Touching the index shows a floating letter beside the touched
 * row, or hides it when no letter is given.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberActivity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.attachment.ViewIds

class IndexSelectListener(val activity: MentionMemberActivity) : IndexView.OnCharIndexChangedListener {
    override fun onIndexChanged(currentIndex: Char) {
        val pos = activity.adapter.findPositionForChar(currentIndex)
        // A negative position means no row matches the letter, so the list stays put.
        if (pos >= 0) {
            activity.manager.scrollToPositionWithOffset(pos, 0)
        }
    }

    override fun onIndexTouched(currentIndex: String?, curPos: Int) {
        if (currentIndex != null) {
            val params = (activity.findCachedViewById(ViewIds.indexTV) as TextView).layoutParams as RelativeLayout.LayoutParams
            val top = (activity.findCachedViewById(ViewIds.indexView) as IndexView).top.toFloat()
            // Centres the bubble on the touched row: for example, top 100, row 3 and item height
            // 20 give 100 + 60 + 10 = 170 px.
            params.setMargins(0, (top + curPos * (activity.findCachedViewById(ViewIds.indexView) as IndexView).itemHeight + (activity.findCachedViewById(ViewIds.indexView) as IndexView).itemHeight / 2).toInt(), params.marginEnd, 0)
            (activity.findCachedViewById(ViewIds.indexTV) as TextView).layoutParams = params
            (activity.findCachedViewById(ViewIds.indexTV) as TextView).text = currentIndex
            (activity.findCachedViewById(ViewIds.indexTV) as TextView).visibility = View.VISIBLE
        } else {
            (activity.findCachedViewById(ViewIds.indexTV) as TextView).visibility = View.GONE
        }
    }


}
