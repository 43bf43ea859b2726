/*
 * Wraps a single success flag passed to the constructor.
 */
package app.event;

public class SuccessBean {
    public boolean success;

    public SuccessBean(boolean success) {
        this.success = success;
    }
}
