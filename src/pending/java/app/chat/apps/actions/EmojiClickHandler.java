/*
 * Applies emoji panel clicks to the chat input field of the owning ChatPanel's keyboard. A click
 * on the delete button sends a DEL key press to the field, and any other non-null click inserts
 * the clicked item's text into the field.
 */
package app.chat.apps.actions;

import android.text.Editable;
import android.view.KeyEvent;

import t.a.c.a_2;

public class EmojiClickHandler implements a_2 {
    public final ChatPanel owner;

    public EmojiClickHandler(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object o, int actionType, boolean isDelBtn) {
        if (isDelBtn) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            owner.getKeyboard().getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
        } else {
            if (o == null) {
                return;
            }
            String content = null;
            if (o instanceof g.t.a.a_2) {
                content = ((g.t.a.a_2) o).b;
            }
            // getSelectionStart gives the caret position, so the text goes in at the cursor rather
            // than at the end.
            int index = owner.getKeyboard().getEtChat().getSelectionStart();
            Editable editable = owner.getKeyboard().getEtChat().getText();
            editable.insert(index, content);
        }
    }
}
