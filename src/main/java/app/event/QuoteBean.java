/*
 * Carries a quoted timeline event, a text, or both. Each constructor sets only the fields it
 * takes, so the other field stays null; readers must check both getters.
 */
package app.event;

import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent;

public class QuoteBean {
    public String text;
    public TimelineEvent quoteEvent;

    public QuoteBean(TimelineEvent quoteEvent) {
        this.quoteEvent = quoteEvent;
    }

    public QuoteBean(TimelineEvent quoteEvent, String text) {
        this.quoteEvent = quoteEvent;
        this.text = text;
    }

    public QuoteBean(String text) {
        this.text = text;
    }

    public TimelineEvent getQuoteEvent() {
        return quoteEvent;
    }

    public String getText() {
        return text;
    }
}
