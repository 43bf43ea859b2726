package app.event

import q.g.a.a.a.k.p.m.a_2

class ReplyDraft(
        var replyEvent: a_2
) {
    /**
     * Stays null unless the secondary constructor supplies the text.
     */
    var text: String? = null

    constructor(replyEvent: a_2, text: String) : this(replyEvent) {
        this.text = text
    }
}
