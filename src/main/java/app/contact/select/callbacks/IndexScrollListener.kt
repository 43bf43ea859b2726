/*
 * Links the side index bar to the list. Picking a character scrolls the RecyclerView to that
 * character's first item. Touching the bar moves a hint label level with the touched row and shows
 * the touched text, and a null index hides the hint.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class IndexScrollListener(private val fragment: AbstractSelectFragment<*>, private val recyclerView: RecyclerView, private val hintView: TextView, private val indexView: IndexView): IndexView.OnCharIndexChangedListener {
    override fun onIndexChanged(currentIndex: Char) {
        // A negative position means the adapter has no item for that character, so no scroll
        // happens.
        val pos: Int = fragment.adapter.getPositionForChar(currentIndex)
        if (pos >= 0) {
            val layoutManager: RecyclerView.LayoutManager = recyclerView.getLayoutManager()!!
            layoutManager.scrollToPosition(pos)
        }
    }
    override fun onIndexTouched(currentIndex: String?, curPos: Int) {
        if (currentIndex != null) {
            // The cast throws unless the hint's layout params are RelativeLayout params.
            val params: RelativeLayout.LayoutParams = hintView.getLayoutParams() as RelativeLayout.LayoutParams
            // The top margin puts the hint at the centre of the touched row. With an indexView top
            // of 100, an item height of 40 and curPos 2, the margin is 100 + 80 + 20 = 200,
            // truncated to Int.
            params.setMargins(0, (indexView.getTop() + curPos * indexView.getItemHeight() + indexView.getItemHeight() / 2).toInt(), params.getMarginEnd(), 0)
            hintView.setLayoutParams(params)
            hintView.setText(currentIndex)
            hintView.setVisibility(View.VISIBLE)
        } else hintView.setVisibility(View.GONE)
    }
}
