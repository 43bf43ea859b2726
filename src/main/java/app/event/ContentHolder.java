/*
 * Accessor for a content string; it returns null, so callers get no content.
 */
package app.event;

public class ContentHolder {
    public String getContent() {
        return null;
    }
}
