/*
 * Reserves space above every row that begins a header group and paints the adapter's header there.
 * The first visible row always gets a header painted, which pins the current group's header to the
 * top. startsGroup finds group boundaries from header ids, header builds and measures a view,
 * getItemOffsets reserves its height, and onDrawOver draws it. Headers aren't cached, so each
 * offset and each draw creates and binds a new holder.
 */
package ai.ralnerel.eachchat.android.chat.room.member

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.room.member.StickyHeaderAdapter

/**
 * Draws the adapter's header (getHeaderId, -1 for none) above the first row of each header id, and keeps the header
 * of the top row pinned to the top of the list.
 */
@Suppress("UNCHECKED_CAST")
class StickyHeaderDecoration(adapter: StickyHeaderAdapter<*>) : RecyclerView.ItemDecoration() {

    /**
     * Unchecked cast, so the decoration can pass the holders it creates back to
     * onBindHeaderViewHolder.
     */
    private val adapter = adapter as StickyHeaderAdapter<RecyclerView.ViewHolder>

    /**
     * With ids [5, 5, 7], positions 0 and 2 start groups and 1 does not; an id of -1 never starts
     * one.
     */
    private fun startsGroup(position: Int): Boolean {
        val id = adapter.getHeaderId(position)
        return id != -1L && (position == 0 || adapter.getHeaderId(position - 1) != id)
    }

    private fun header(parent: RecyclerView, position: Int): View {
        val holder = adapter.onCreateHeaderViewHolder(parent)
        adapter.onBindHeaderViewHolder(holder, position)
        val view = holder.itemView
        // The width is exactly the list's width, minus its horizontal padding as applied by
        // getChildMeasureSpec. The height is unconstrained, so a wrap_content (-2) header takes
        // its natural height, and missing layout params count as match_parent wide.
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(ViewGroup.getChildMeasureSpec(width, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: -1),
                ViewGroup.getChildMeasureSpec(height, 0, view.layoutParams?.height ?: -2))
        // Laid out at the origin; onDrawOver positions it by translating the canvas.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that report NO_POSITION, such as removed ones, get no offset.
        outRect.set(0, if (position != RecyclerView.NO_POSITION && startsGroup(position)) header(parent, position).measuredHeight else 0, 0, 0)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips rows without a header and, after the first visible row, any row inside a
            // group.
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == -1L || (i > 0 && !startsGroup(position))) continue
            val view = header(parent, position)
            // With a header 40 high, a first row at top -100 draws it at max(0, -140) = 0, so it
            // stays pinned. At top 60 it draws at 20, just above the row in its reserved space.
            val top = if (i == 0) maxOf(0, child.top - view.measuredHeight) else child.top - view.measuredHeight
            // save and restore keep this translation from carrying over to the next header or
            // other drawing.
            c.save()
            c.translate(child.left.toFloat(), top.toFloat())
            view.draw(c)
            c.restore()
        }
    }
}
