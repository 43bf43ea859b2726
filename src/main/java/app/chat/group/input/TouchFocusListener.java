/*
 * Touch listener for the chat field: on a touch while the field lacks focus, it makes the field
 * focusable, including in touch mode.
 */
package app.chat.group.input;

import ai.ralnerel.eachchat.android.chat.home.bottom.YQLKeyBoard;

import android.view.MotionEvent;
import android.view.View;

public class TouchFocusListener implements View.OnTouchListener {

    public final YQLKeyBoard keyboard;

    public TouchFocusListener(YQLKeyBoard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!keyboard.etChat.isFocused()) {
            keyboard.etChat.setFocusable(true);
            keyboard.etChat.setFocusableInTouchMode(true);
        }
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs
        // and can then give the field focus.
        return false;
    }
}
