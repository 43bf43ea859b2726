package app.wheel.notify;

import ai.ralnerel.eachchat.android.base.ui.view.contrarywind.view.WheelView;

/**
 * Passes the wheel's current item to its item selected listener
 */
public class OnItemSelectedRunnable implements Runnable {

    private final WheelView wheel;

    public OnItemSelectedRunnable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        // The current item is read when the runnable runs, not when it was created.
        WheelView.getOnItemSelectedListener(wheel).onItemSelected(wheel.getCurrentItem());
    }

}
