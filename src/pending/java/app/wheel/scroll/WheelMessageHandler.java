/*
 * Carries the wheel's scroll tasks, which run on a timer thread, over to the thread of the Looper
 * the handler was created on. It does this by message code: redraw, start a smooth scroll after a
 * fling, or report the selected item.
 */
package app.wheel.scroll;

import ai.ralnerel.eachchat.android.base.ui.view.contrarywind.view.WheelView;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that redraws the wheel, starts its smooth scroll and reports the selected item
 */
public final class WheelMessageHandler extends Handler {

    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;

    private final WheelView wheel;

    public WheelMessageHandler(WheelView wheel) {
        super();
        this.wheel = wheel;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                wheel.invalidate();
                break;

            case WHAT_SMOOTH_SCROLL:
                // Only FlingTask sends this code, so the smooth scroll is started with the FLING
                // action.
                wheel.smoothScroll(WheelView.ACTION.FLING);
                break;

            case WHAT_ITEM_SELECTED:
                wheel.onItemSelected();
                break;
        }
    }


}
