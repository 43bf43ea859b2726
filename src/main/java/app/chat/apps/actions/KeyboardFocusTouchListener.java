/*
 * Touch listener that makes the keyboard's chat field focusable, including in touch mode, whenever
 * it is touched while not yet focused.
 */
package app.chat.apps.actions;

import ai.ralnerel.eachchat.android.base.ui.chat.YQLKeyBoard;

import android.view.MotionEvent;
import android.view.View;

public class KeyboardFocusTouchListener implements View.OnTouchListener {
    public final YQLKeyBoard keyboard;

    public KeyboardFocusTouchListener(YQLKeyBoard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!keyboard.etChat.isFocused()) {
            keyboard.etChat.setFocusable(true);
            keyboard.etChat.setFocusableInTouchMode(true);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
