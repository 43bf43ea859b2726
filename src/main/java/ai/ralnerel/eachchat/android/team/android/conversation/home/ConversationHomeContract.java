/*
 * Pairs a screen that shows a ConversationBean with a presenter that loads one by team id and
 * conversation id.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.home;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

public interface ConversationHomeContract {
    interface View extends BaseView<Presenter> {
        void refreshView(ConversationBean conversationBean);
    }

    interface Presenter extends BasePresenter {
        void getConversation(int teamId, int conversationId);
    }
}
