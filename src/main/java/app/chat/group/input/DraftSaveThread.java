/*
 * Writes one group's draft text through GroupStore.updateDraft on its own thread, keeping the
 * store write off the caller's thread.
 */
package app.chat.group.input;

import app.chat.store.GroupStore;

public class DraftSaveThread extends Thread {

    public final ChatInputHelper owner;
    public final String groupId;
    public final String draft;

    public DraftSaveThread(ChatInputHelper owner, String groupId, String draft) {
        this.owner = owner;
        this.groupId = groupId;
        this.draft = draft;
    }

    @Override
    public void run() {
        // Created without a Runnable, so Thread.run does nothing here.
        super.run();
        GroupStore.updateDraft(groupId, draft);
    }
}
