/*
 * Text watcher on the keyboard input that passes a typed @ and every text change to the keyboard's
 * callback. After each edit it switches the send, multimedia and emoji-send controls according to
 * whether the text is empty and whether enterSendMode is set. It reads the shared keyboard's
 * callback and mode and writes that keyboard's views directly.
 */
package app.chat.apps.actions;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.IconIds;

import ai.ralnerel.eachchat.android.base.ui.chat.YQLKeyBoard;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

public class KeyboardInputWatcher implements TextWatcher {
    public final YQLKeyBoard keyboard;
    /**
     * Start offset of the most recent change, overwritten on every onTextChanged.
     */
    public int cursorStart;

    public KeyboardInputWatcher(YQLKeyBoard keyboard) {
        this.keyboard = keyboard;
        cursorStart = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cursorStart = start;
        // Exactly one inserted character, so pastes and deletions never fire the @ callback.
        // Example: typing @ after "hi" gives start 2, and substring(2) is "@".
        if (count == 1) {

            if (keyboard.callback != null && s.toString().substring(start).startsWith("@")) { //@ 为特殊字符，触发回调
                keyboard.callback.onAtInput(start, s.toString());
            }
        }
        // Runs for every change, deletions included, after the @ check.
        if (keyboard.callback != null) {
            keyboard.callback.onTextChanged(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            if (!keyboard.enterSendMode) {
                keyboard.btnSend.setVisibility(View.VISIBLE);
                keyboard.btnMultimedia.setVisibility(View.GONE);
                keyboard.emojiSendBtn.setVisibility(View.GONE);
            } else {
                keyboard.btnSend.setVisibility(View.GONE);
                keyboard.btnMultimedia.setVisibility(View.VISIBLE);
                // In enterSendMode the emoji send button keeps its current visibility and only
                // turns green.
                keyboard.emojiSendBtn.setBackgroundResource(DrawableIds.emoji_btn_green_bg);
            }
            keyboard.emojiSendTv.setTextColor(ContextCompat.getColor(keyboard.getContext(), ColorIds.white));
            keyboard.emojiDelIv.setImageResource(IconIds.emoji_del_foucs);
        } else {
            // With empty text, the emoji send button stays visible only in enterSendMode, with its
            // plain background.
            if (keyboard.enterSendMode) {
                keyboard.emojiSendBtn.setBackgroundResource(DrawableIds.emoji_btn_bg);
                keyboard.emojiSendBtn.setVisibility(View.VISIBLE);
            } else {
                keyboard.emojiSendBtn.setVisibility(View.GONE);
            }
            keyboard.emojiSendTv.setTextColor(ContextCompat.getColor(keyboard.getContext(), ColorIds.d6d6d6));
            keyboard.emojiDelIv.setImageResource(IconIds.emoji_del);
            keyboard.btnMultimedia.setVisibility(View.VISIBLE);
            keyboard.btnSend.setVisibility(View.GONE);
        }
    }
}
