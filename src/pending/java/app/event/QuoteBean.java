package app.event;

import q.g.a.a.a.k.p.m.a_2;

public class QuoteBean {
    public String text;
    public a_2 quoteEvent;

    public QuoteBean(a_2 quoteEvent) {
        this.quoteEvent = quoteEvent;
    }

    public QuoteBean(a_2 quoteEvent, String text) {
        this.quoteEvent = quoteEvent;
        this.text = text;
    }

    /**
     * With this constructor quoteEvent stays null, so callers of getQuoteEvent must check for it.
     */
    public QuoteBean(String text) {
        this.text = text;
    }

    public a_2 getQuoteEvent() {
        return quoteEvent;
    }

    public String getText() {
        return text;
    }
}
