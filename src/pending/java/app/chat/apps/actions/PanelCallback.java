/*
 * Forwards the layout's int callback to the AppsCallback's onPanelPop, ignoring the int, while the
 * no-argument callback does nothing.
 */
package app.chat.apps.actions;

import sj.keyboard.widget.FuncLayout;

public class PanelCallback implements FuncLayout.b_2 {

    public final ChatPanel.AppsCallback item;
    public final ChatPanel owner;

    public PanelCallback(ChatPanel owner, ChatPanel.AppsCallback item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void a(int i) {
        item.onPanelPop();
    }

    @Override
    public void a() {

    }
}
