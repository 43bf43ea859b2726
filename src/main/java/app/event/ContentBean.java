/*
 * Wraps a single content string passed to the constructor.
 */
package app.event;

public class ContentBean {
    public String content;

    public ContentBean(String content) {
        this.content = content;
    }
}
