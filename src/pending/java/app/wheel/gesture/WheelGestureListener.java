/*
 * Passes the vertical fling velocity of a gesture to the wheel's fling and returns true to consume
 * the event; horizontal velocity is ignored.
 */
package app.wheel.gesture;

import ai.ralnerel.eachchat.android.base.ui.view.contrarywind.view.WheelView;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener passing the fling velocity to the wheel
 */
public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final WheelView wheel;

    public WheelGestureListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheel.fling(velocityY);
        return true;
    }

}
