/*
 * Scrolls the layout manager reached via parent.owner.owner to position 0 with offset 0.
 */
package app.chat.room

class ScrollToTopRunnable(private val parent:UpdateTimelineScope): Runnable{
    override fun run() {
        parent.owner.owner.layoutManager.scrollToPositionWithOffset(0,0)
    }
}
