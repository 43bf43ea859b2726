/*
 * When the keyboard reports that its quote was cleared, clears both the quote and the reply on the
 * owning ChatPanel, quote first.
 */
package app.chat.apps.actions;

import ai.ralnerel.eachchat.android.base.ui.chat.YQLKeyBoard;

public class KeyboardCloseListener implements YQLKeyBoard.QuoteCallback {
    public final ChatPanel owner;

    public KeyboardCloseListener(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onQuoteCleared() {
        owner.clearQuote();
        owner.clearReply();
    }


}
