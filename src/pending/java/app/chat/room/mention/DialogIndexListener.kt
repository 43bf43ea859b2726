/*
 * Links the side letter index to the member list in the mention dialog. Picking a letter scrolls
 * to the section position the adapter reports for it. Touching the index shows a floating letter
 * by the touched row, or hides it when no letter is given.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberDialog
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.attachment.ViewIds

class DialogIndexListener(val dialog: MentionMemberDialog) : IndexView.OnCharIndexChangedListener {
    override fun onIndexChanged(currentIndex: Char) {
        val pos = dialog.adapter.getPositionForSection(currentIndex)
        // A negative position means no section exists for the letter, so nothing scrolls.
        if (pos >= 0) {
            dialog.manager.scrollToPositionWithOffset(pos, 0)
        }
    }

    override fun onIndexTouched(currentIndex: String?, curPos: Int) {
        if (currentIndex != null) {
            val params = (dialog.findCachedViewById(ViewIds.indexTV) as TextView).layoutParams as RelativeLayout.LayoutParams
            val top = (dialog.findCachedViewById(ViewIds.indexView) as IndexView).top.toFloat()
            // The top margin is the index top plus half a row past the touched row: top 50, row 2
            // and height 30 give 50 + 60 + 15 = 125.
            params.setMargins(0, (top + curPos * (dialog.findCachedViewById(ViewIds.indexView) as IndexView).itemHeight + (dialog.findCachedViewById(ViewIds.indexView) as IndexView).itemHeight / 2).toInt(), params.marginEnd, 0)
            (dialog.findCachedViewById(ViewIds.indexTV) as TextView).layoutParams = params
            (dialog.findCachedViewById(ViewIds.indexTV) as TextView).text = currentIndex
            (dialog.findCachedViewById(ViewIds.indexTV) as TextView).visibility = View.VISIBLE
        } else {
            (dialog.findCachedViewById(ViewIds.indexTV) as TextView).visibility = View.GONE
        }
    }
}
