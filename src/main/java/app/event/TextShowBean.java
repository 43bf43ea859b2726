/*
 * Carries a visibility flag set at construction and a text set later through setText; the text
 * stays null until then.
 */
package app.event;

public class TextShowBean {
    public boolean show;
    public String text;

    public TextShowBean(boolean show) {
        this.show = show;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isShow() {
        return show;
    }

    public String getText() {
        return text;
    }
}
