/*
 * Connects the side letter index to the contact list. Selecting a letter scrolls the list, and
 * touching the index shows a floating hint beside the touched row.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.chat.start.StartChatActivity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class IndexSelectListener(private val activity: StartChatActivity, private val recyclerView: RecyclerView, private val hintView: TextView, private val indexView: IndexView) : IndexView.OnCharIndexChangedListener {

    override fun onIndexChanged(currentIndex: Char) {
        val pos = activity.contactsAdapter.getPositionForLetter(currentIndex)
        // A negative position means no contact matches that letter, so the list does not move.
        if (pos >= 0) {
            recyclerView.layoutManager!!.scrollToPosition(pos)
        }
    }

    override fun onIndexTouched(currentIndex: String?, curPos: Int) {
        if (currentIndex != null) {
            val layoutParams = hintView.layoutParams as RelativeLayout.LayoutParams
            // The top margin centres the hint on the touched row. For example, with index top 100,
            // row height 40 and row 2, the margin is 100 + 80 + 20 = 200.
            layoutParams.setMargins(0, (indexView.top + curPos * indexView.itemHeight + indexView.itemHeight / 2).toInt(), layoutParams.marginEnd, 0)
            hintView.layoutParams = layoutParams
            hintView.text = currentIndex
            hintView.visibility = View.VISIBLE
        } else {
            hintView.visibility = View.GONE
        }
    }
}
