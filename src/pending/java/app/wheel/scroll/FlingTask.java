/*
 * Runs one tick of a fling on a timer thread. Each tick moves the wheel's scroll position by
 * velocity/100 pixels and reduces the velocity by 20. Once the velocity is 20 or less, it stops
 * and asks the handler to smooth-scroll to an item.
 */
package app.wheel.scroll;

import ai.ralnerel.eachchat.android.base.ui.view.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Wheel fling timer task.
 */
public final class FlingTask extends TimerTask {

    private final WheelView wheel;

    // Integer.MAX_VALUE marks the first run, on which the initial velocity still has to be
    // assigned. Otherwise the velocity has already been set and there is no need to do it again.
    private float velocity = Integer.MAX_VALUE;
    private final float initialVelocity;

    public FlingTask(WheelView wheel, float velocityY) {
        this.wheel = wheel;
        initialVelocity = velocityY;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // The starting velocity is clamped to ±2000. From 2000 the first step is 20 pixels,
            // and the fling stops after about 99 ticks.
            velocity = Math.abs(initialVelocity) > 2000 ? (initialVelocity > 0 ? 2000 : -2000) : initialVelocity;
        }

        if (Math.abs(velocity) >= 0 && Math.abs(velocity) <= 20) {
            wheel.cancelScroll();
            wheel.getHandler().sendEmptyMessage(WheelMessageHandler.WHAT_SMOOTH_SCROLL);
            return;
        }

        int offset = (int) (velocity / 100f);
        // Scroll moves against the velocity sign, so a positive velocityY reduces totalScrollY.
        wheel.setTotalScrollY(wheel.getTotalScrollY() - offset);
        if (!wheel.isLoop()) {
            float itemHeight = wheel.getItemHeight();
            float top = -wheel.getInitPosition() * itemHeight;
            float bottom = (wheel.getItemsCount() - 1 - wheel.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, the limit becomes the position before this step,
            // so the step is undone below.
            if (wheel.getTotalScrollY() - itemHeight * .25 < top) {
                top = wheel.getTotalScrollY() + offset;
            } else if (wheel.getTotalScrollY() + itemHeight * .25 > bottom) {
                bottom = wheel.getTotalScrollY() + offset;
            }

            if (wheel.getTotalScrollY() <= top) {
                // ±40 falls to ±20 after the decrement below, so the next run ends the fling and
                // starts the smooth scroll.
                velocity = 40;
                wheel.setTotalScrollY((int) top);
            } else if (wheel.getTotalScrollY() >= bottom) {
                wheel.setTotalScrollY((int) bottom);
                velocity = -40;
            }
        }
        if (velocity < 0) {
            velocity += 20;
        } else {
            velocity -= 20;
        }
        wheel.getHandler().sendEmptyMessage(WheelMessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }

}
