/*
 * Extensions that let a ViewGroup be looped over with for or viewed as a Sequence of its children.
 */
package app.view

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.iterator(): MutableIterator<View> {
    return ChildIterator(this)
}

fun ViewGroup.children(): Sequence<View> {
    return ChildSequence(this)
}
