/*
 * Declares getValue, which never returns: throw null raises a NullPointerException on every call.
 */
package app.chat.message.state;

public class PendingValue {
    public String getValue() {
        throw null;
    }
}
