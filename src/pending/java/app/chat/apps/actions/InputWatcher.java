/*
 * Reacts to chat input for a ChatPanel. Each text change reschedules the panel's shared search
 * task, and each before-change notice posts a StartBean on the default EventBus unless the panel
 * reports that input is suppressed.
 */
package app.chat.apps.actions;

import ai.ralnerel.eachchat.android.base.ui.chat.YQLKeyBoard;

import app.event.StartBean;

import org.greenrobot.eventbus.EventBus;

public class InputWatcher implements ChatPanel.InputListener {
    public final ChatPanel owner;
    public final YQLKeyBoard board;

    public InputWatcher(ChatPanel owner, YQLKeyBoard keyboard) {
        this.owner = owner;
        this.board = keyboard;
    }

    @Override
    public void onTextChanged(final CharSequence s) {
        // restart the delayed search with the latest text
        board.removeCallbacks(owner.getSearchTask());
        owner.getSearchTask().setKeyword(s.toString());
        // Removing the pending task before posting makes this a debounce: a change within 300 ms
        // cancels the earlier run, so only the newest keyword is searched.
        board.postDelayed(owner.getSearchTask(), 300);
    }

    @Override
    public void onBeforeTextChanged(int beforeLen, String s) {
        if (owner.isInputSuppressed())
            return;
        StartBean bean = new StartBean(beforeLen);
        EventBus.getDefault().post(bean);
    }

}
