package app.backup.prefs

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement that hands a tapped link's URL to the listener; a listener that returns false leaves the link
 * to the default handling.
 */
class TextLinkMovement(private val listener: OnLinkClickListener) : LinkMovementMethod() {

    interface OnLinkClickListener {
        fun onLinkClick(url: String?): Boolean
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
            val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null && listener.onLinkClick(link.url)) return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
