/*
 * A text field that shows a drawable at its end only while it is enabled and has text, and calls a
 * listener when a touch lands on that drawable. Subclasses set icon and iconClickListener, then
 * call initIconWatcher, which adds an IconTextWatcher and sets the first visibility. setEnabled
 * runs the visibility check again. setText moves the cursor to the end of the new text.
 */
package ai.ralnerel.eachchat.android.kt.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.dialog.IconTextWatcher

open class EditTextWithEndIcon constructor(context: Context, attr: AttributeSet?) :
    AppCompatEditText(context, attr) {

    constructor(context: Context) : this(context, null)

    var icon: Drawable? = null
    var iconClickListener: View.OnClickListener? = null

    fun initIconWatcher() {
        addTextChangedListener(IconTextWatcher(this))
        updateIconVisibility()
    }

    /**
     * Final so that no subclass override can run while initIconWatcher calls this during
     * construction.
     */
    final override fun addTextChangedListener(watcher: TextWatcher?) {
        super.addTextChangedListener(watcher)
    }

    fun updateIconVisibility() {
        // Both branches replace all four compound drawables, so any start, top or bottom drawable
        // set elsewhere is cleared.
        if (isEnabled && length() >= 1) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val width = width.toFloat()
        val paddingRight = totalPaddingRight.toFloat()
        // The hit area is the strip from width minus totalPaddingRight to the right edge. With a
        // width of 400 and a totalPaddingRight of 60, an ACTION_DOWN at x 350 fires the listener.
        // The event still goes to super, so normal cursor and focus handling continues.
        if (isEnabled
            && icon != null
            && event.action == MotionEvent.ACTION_DOWN
            && (x > width - paddingRight && x < width && event.y < height)
        ) {
            iconClickListener?.onClick(this)
        }
        return super.onTouchEvent(event)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Null text counts as length 0, and setSelection runs only when the cursor is not already
        // at the end.
        val indexLength = this.text?.length ?: 0
        if (indexLength != this.selectionEnd) {
            setSelection(indexLength)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateIconVisibility()
    }
}
