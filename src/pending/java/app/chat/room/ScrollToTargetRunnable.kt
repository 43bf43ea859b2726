/*
 * Scrolls the layout manager reached via parent.owner.owner so that targetIndex.element sits at
 * offset 0.
 */
package app.chat.room

class ScrollToTargetRunnable(private val parent:UpdateTimelineScope):Runnable {
    override fun run() {
        parent.owner.owner.layoutManager.scrollToPositionWithOffset(parent.targetIndex.element,0)
    }
}
