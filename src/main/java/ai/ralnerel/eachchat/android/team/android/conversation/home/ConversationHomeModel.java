/*
 * Reads a conversation from the local store on the calling thread. The presenter runs it on a
 * background thread.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.home;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;

public class ConversationHomeModel {
    private ConversationHomeContract.Presenter presenter;

    public ConversationHomeModel(ConversationHomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns whatever the store helper gives for this team and conversation pair, and the
     * presenter treats null as not found.
     */
    public ConversationBean getConversationSync(int teamId, int conversationId) {
        return ConversationStoreHelper.getConversation(teamId, conversationId);
    }
}
