/*
 * Wraps a single integer start value passed to the constructor.
 */
package app.event;

public class StartBean {
    public int start;
    public StartBean(int start) {
        this.start = start;
    }
}
