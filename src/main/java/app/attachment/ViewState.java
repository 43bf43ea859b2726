/*
 * Declares three int state constants with the values 0, 4 and 6.
 */
package app.attachment;

public class ViewState {
    public static final int STATE_NONE = 0;

    public static final int STATE_HIDDEN = 4;

    public static final int STATE_PENDING = 6;
}
