/*
 * Provides a NestedScrollView that does not hand focus on to its children.
 */
package ai.ralnerel.eachchat.android.base.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class RequestFocusNestedScrollView : NestedScrollView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Returning true tells the framework focus was handled without asking any descendant, so no
     * child takes focus through this path.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return true
    }
}
