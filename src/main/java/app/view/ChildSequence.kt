/*
 * Exposes a ViewGroup's children as a Sequence, with a fresh ChildIterator for each iteration.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ChildSequence(val parent: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return parent.iterator()
    }
}
