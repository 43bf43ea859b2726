/*
 * Draws 1-pixel divider lines under list rows and reserves 1-pixel gaps, using the adapter's item
 * ids for grouping. getItemOffsets gives a 1px top offset to an item that has a header and the
 * same id as the item before it. onDraw paints a line under each visible child except the last,
 * for children whose id is not -1. Without an adapter, every item counts as having a header.
 */
package app.backup.prefs

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds

class SectionDividerDecoration(
    private val adapter: RecyclerDataSource<out RecyclerView.ViewHolder>? = null,
    private val marginStart: Int? = null
) : RecyclerView.ItemDecoration() {

    private var dividerPaint = Paint()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemAdapterPosition = parent.getChildAdapterPosition(view)
        outRect.set(0, if (itemAdapterPosition != RecyclerView.NO_POSITION
            && hasHeader(itemAdapterPosition)
            && isGroupStart(itemAdapterPosition)
        ) 1 else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        dividerPaint.color = ContextCompat.getColor(parent.context, ColorIds.dividerBg)
        // childCount - 1 leaves out the last visible child, so no line is drawn under it.
        for (i in 0 until parent.childCount - 1) {
            val view = parent.getChildAt(i)
            val parentAdapterPosition = parent.getChildAdapterPosition(view)
            if (parentAdapterPosition != RecyclerView.NO_POSITION && hasHeader(parentAdapterPosition)) {
                // The line starts at marginStart if given, else at the parent's start padding.
                c.drawRect(
                    marginStart?.toFloat() ?: parent.paddingStart.toFloat(),
                    view.bottom.toFloat(),
                    parent.width.toFloat(),
                    (view.bottom + 1).toFloat(),
                    dividerPaint
                )
            }
        }
    }

    fun isGroupStart(itemAdapterPosition: Int): Boolean {
        // Example: ids [5, 5, 7] make position 1 a group start and position 2 not.
        val adapter = adapter ?: return itemAdapterPosition != 0
        return itemAdapterPosition != 0
                && adapter.getItemId(itemAdapterPosition) == adapter.getItemId(itemAdapterPosition - 1)
    }

    fun hasHeader(adapterPosition: Int): Boolean {
        val dataSize = adapter ?: return true
        return dataSize.getItemId(adapterPosition) != -1L
    }
}
