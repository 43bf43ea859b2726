/*
 * Links the alphabet index strip to the contacts list: a changed letter scrolls the RecyclerView
 * to that letter's section, and a touch places a floating letter bubble beside the touched row, or
 * hides it when the index passed is null.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.ui.view.IndexView
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import android.view.View
import android.widget.RelativeLayout

/**
 * 由 [MyContactsActivity] 使用
 * */
class ContactsIndexListener(private val activity: MyContactsActivity) : IndexView.OnCharIndexChangedListener {

    override fun onIndexChanged(currentIndex: Char) {
        // Negative positions from getPositionForSection are skipped, so the list stays where it
        // is.
        val pos = activity.adapter.getPositionForSection(currentIndex)
        if (pos >= 0) {
            // Throws if the RecyclerView has no layout manager yet.
            activity.binding.myContactsRv.layoutManager!!.scrollToPosition(pos)
        }
    }

    override fun onIndexTouched(currentIndex: String?, curPos: Int) {
        if (currentIndex == null) {
            activity.binding.indexTv.visibility = View.GONE
        } else {
            val layoutParams = activity.binding.indexTv.layoutParams as RelativeLayout.LayoutParams
            // Centers the bubble on the touched row: top 100, curPos 3 and itemHeight 40 give 100
            // + 120 + 20 = 240 as the top margin.
            layoutParams.setMargins(0, (activity.binding.indexView.top + curPos * activity.binding.indexView.itemHeight + activity.binding.indexView.itemHeight / 2).toInt(),
                    layoutParams.marginEnd, 0)
            // Reassigning layoutParams makes the view apply the new margins.
            activity.binding.indexTv.layoutParams = layoutParams
            activity.binding.indexTv.text = currentIndex
            activity.binding.indexTv.visibility = View.VISIBLE
        }
    }
}
