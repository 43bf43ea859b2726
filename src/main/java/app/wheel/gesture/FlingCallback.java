package app.wheel.gesture;

/**
 * Wheel callback receiving a single int value.
 */
public interface FlingCallback {

    /**
     * Gets one int distance per call, with no direction or velocity alongside it.
     */
    void onScrolled(int distance);

}
