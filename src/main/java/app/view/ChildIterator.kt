/*
 * Walks a ViewGroup's children by index. remove steps the index back one and removes the view last
 * returned, so the next call yields the following child.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ChildIterator(val parent: ViewGroup) : MutableIterator<View> {
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < parent.childCount
    }

    override fun next(): View {
        return parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        --index
        parent.removeViewAt(index)
    }
}
