/*
 * Applies emoticon grid clicks to the chat field reached through the owning helper.
 */
package app.chat.group.input;

import android.text.Editable;
import android.view.KeyEvent;

import com.sj.emoji.EmojiBean;

import sj.keyboard.interfaces.EmoticonClickListener;

public class EmoticonInsertListener implements EmoticonClickListener {

    public final ChatInputHelper owner;

    public EmoticonInsertListener(ChatInputHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
        if (isDelBtn) {
            // Action 0 is KeyEvent.ACTION_DOWN, matching the onKeyDown call.
            KeyEvent event = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
            ChatInputHelper.getKeyboard(owner).getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
        } else {
            if (o == null) {
                return;
            }
            String text = null;
            // Only an EmojiBean supplies text to insert.
            if (o instanceof EmojiBean) {
                text = ((EmojiBean) o).emoji;
            }

            int index = ChatInputHelper.getKeyboard(owner).getEtChat().getSelectionStart();
            Editable editable = ChatInputHelper.getKeyboard(owner).getEtChat().getText();

            editable.insert(index, text);
        }
    }
}
