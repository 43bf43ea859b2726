/*
 * Immutable event carrying one text string, fixed at construction.
 */
package ai.ralnerel.eachchat.android.base.event;

public class QuoteEvent {

    private String text;

    public QuoteEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
