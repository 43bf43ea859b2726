/*
 * Watches the chat field's text: it records where the latest change began, and after each change
 * it shows the send button when the field has text, or the multimedia button when it is empty.
 */
package app.chat.group.input;

import ai.ralnerel.eachchat.android.chat.home.bottom.YQLKeyBoard;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class ChatTextWatcher implements TextWatcher {

    public int cursorStart;
    public final YQLKeyBoard keyboard;

    public ChatTextWatcher(YQLKeyBoard keyboard) {
        this.keyboard = keyboard;
        cursorStart = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Holds the start offset of the most recent change, overwritten on every edit.
        cursorStart = start;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The two buttons are kept mutually exclusive, so exactly one of them is visible after any
        // change.
        if (!TextUtils.isEmpty(editable)) {
            keyboard.btnSend.setVisibility(View.VISIBLE);
            keyboard.btnMultimedia.setVisibility(View.GONE);
        } else {
            keyboard.btnMultimedia.setVisibility(View.VISIBLE);
            keyboard.btnSend.setVisibility(View.GONE);
        }
    }
}
