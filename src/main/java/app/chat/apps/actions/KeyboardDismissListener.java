/*
 * When the keyboard reports that its reply was cleared, has the owning ChatPanel clear its quote
 * and then its reply.
 */
package app.chat.apps.actions;

import ai.ralnerel.eachchat.android.base.ui.chat.YQLKeyBoard;

public class KeyboardDismissListener implements YQLKeyBoard.ReplyCallback {
    public final ChatPanel owner;

    public KeyboardDismissListener(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onReplyCleared() {
        owner.clearQuote();
        owner.clearReply();
    }

}
