/*
 * Snaps the wheel by a given pixel offset over repeated timer ticks. Each tick moves a tenth of
 * the remaining offset and posts a redraw. When at most 1 pixel is left, or the wheel hits an edge
 * in non-loop mode, it cancels the scroll and posts WHAT_ITEM_SELECTED.
 */
package app.wheel.scroll;

import ai.ralnerel.eachchat.android.base.ui.view.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Timer task that smoothly scrolls the wheel by the given offset
 */
public final class SmoothScrollTask extends TimerTask {

    private final WheelView wheel;

    /**
     * Integer.MAX_VALUE marks that the first run has not yet loaded the requested offset.
     */
    private int realTotalOffset = Integer.MAX_VALUE;
    private int realOffset = 0;
    private int offset;

    public SmoothScrollTask(WheelView wheel, int offset) {
        this.wheel = wheel;
        this.offset = offset;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }

        // Move a tenth of the remaining offset per step, at least one pixel
        realOffset = (int) (realTotalOffset * 0.1F);
        // Example: offset 50 moves 5 pixels, then 4 (45 * 0.1 truncated), then 4 again from 41,
        // and so on, down to 1-pixel steps.
        realOffset = realOffset != 0 ? realOffset : (realTotalOffset < 0 ? -1 : 1);

        if (Math.abs(realTotalOffset) <= 1) {
            wheel.cancelScroll();
            wheel.getHandler().sendEmptyMessage(WheelMessageHandler.WHAT_ITEM_SELECTED);
        } else {
            wheel.setTotalScrollY(wheel.getTotalScrollY() + realOffset);

            if (!wheel.isLoop()) {
                float itemHeight = wheel.getItemHeight();
                float top = -wheel.getInitPosition() * itemHeight;
                float bottom = (wheel.getItemsCount() - 1 - wheel.getInitPosition()) * itemHeight;
                // When a step reaches the first or last item's position, it is undone and the
                // wheel stops on the current item.
                if (wheel.getTotalScrollY() <= top || wheel.getTotalScrollY() >= bottom) {
                    wheel.setTotalScrollY(wheel.getTotalScrollY() - realOffset);
                    wheel.cancelScroll();
                    wheel.getHandler().sendEmptyMessage(WheelMessageHandler.WHAT_ITEM_SELECTED);
                    return;
                }
            }

            wheel.getHandler().sendEmptyMessage(WheelMessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
            // Remaining offset shrinks only after a step is kept, so an undone step ends the task
            // without changing it.
            realTotalOffset -= realOffset;
        }
    }

}
