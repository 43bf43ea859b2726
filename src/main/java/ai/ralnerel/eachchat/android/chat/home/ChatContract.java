/*
 * Pairs a chat screen's View with its Presenter in an MVP split: the view forwards user actions
 * such as sending or paging to the presenter, and the presenter pushes results back through the
 * View methods. Several names appear on both sides (sendMessageCallback, setRefreshDone,
 * insertHistoryMessage, appendMoreMessages) because the presenter receives them from its model and
 * relays them to the view.
 */
package ai.ralnerel.eachchat.android.chat.home;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

public interface ChatContract {

    interface View extends BaseView<Presenter> {
        void initMessageList(List<ChatBean> chatBeans);

        void setTitleName(String title, String status);

        void setTitleDisturb(boolean isDisturb);

        void sendMessageCallback(Message message, int status);

        void setDraft(String draft);

        void setUserIds(List<String> userIds);

        void setExist(boolean isExist);

        void setRefreshDone();

        /**
         * Receives older messages found by loadHistoryMessage; ChatPresenter ends the refresh
         * state just before calling it.
         */
        void insertHistoryMessage(List<Message> messageList);

        void appendMoreMessages(List<Message> messages);

        void setStackFromEnd(boolean stackFromEnd);

        void setGroupType(int groupType);
    }

    interface Presenter extends BasePresenter {
        void reloadMessage();

        void setMessageList(List<ChatBean> chatBeans);

        void loadGroup(Group group, User user);

        void sendMessage(Message message);

        public void sendMediaMessage(String imgPath, Message message);

        void sendMessageCallback(Message message, int status);

        void finish();

        void updateGroupId(String groupId);

        void setReadMessage(long messageId);

        void loadHistoryMessage(long messageBeanId);

        void setRefreshDone();

        void insertHistoryMessage(List<Message> messageList);

        void loadMoreMessage(long messageBeanId);

        void appendMoreMessages(List<Message> messages);


        /**
         * The message id and both base values go to the model's server search unchanged.
         */
        void searchMessage(long messageId, int baseParent, int baseChildren);
    }
}
