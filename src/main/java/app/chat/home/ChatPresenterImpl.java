/*
 * Links a chat screen, held as a ChatPresenter, to a MessageDataSource. As a ChatView it receives
 * calls from both sides. Load and send requests go to the model, and results such as message
 * lists, chat info and send failures go back to the view. The constructor chooses the model:
 * ChatMessagePresenter for a group or user chat, TeamChatModel for a team id. Each model is built
 * with this object so it can call back.
 */
package app.chat.home;

import app.chat.message.presenter.ChatMessagePresenter;
import app.chat.message.presenter.MessageDataSource;
import ai.ralnerel.eachchat.android.chat.home.model.TeamChatModel;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.chat.group.item.MessageItem;
import app.util.AppUtil;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenterImpl implements ChatView {
    /**
     * View side. The screen calls isFinishing, showMessage and the setters below on it.
     */
    public ChatPresenter view;
    /**
     * Data side. Each constructor sets it once.
     */
    public MessageDataSource model;

    public ChatPresenterImpl(ChatPresenter chatPresenter, String groupId, String userId, long localSequenceId, boolean isEncrypt) {
        this.view = chatPresenter;
        model = new ChatMessagePresenter(this, groupId, userId, localSequenceId, isEncrypt);
    }

    /**
     * A team chat (TeamChatActivity): the team's messages come from TeamChatModel.
     */
    public ChatPresenterImpl(ChatPresenter chatPresenter, int teamId, long localSequenceId) {
        this.view = chatPresenter;
        model = new TeamChatModel(this, teamId, localSequenceId);
    }

    @Override
    public void setChatItems(List<MessageItem> items) {
        view.setChatItems(items);
    }

    @Override
    public void showChatInfo(Group group, User user) {
        // If neither a group nor a user was found, only an error message is shown.
        if (group == null && user == null) {
            view.showMessage(YQLApplication.getApplication().getString(R.string.load_group_error), true);
        } else {
            if (group != null) {
                view.setMembers(group.getUserIds());
                view.setInputEnabled(group.isEnable());
                String groupName;
                // A type-101 group with a member list gets its size appended to the title. For
                // example, "Team" with 5 ids becomes "Team(5)".
                if (group.getUserIds() != null && group.getGroupType() == 101) {
                    groupName = group.getGroupName() + "(" + group.getUserIds().size() + ")";
                } else {
                    groupName = group.getGroupName();
                }
                // The subtitle comes from the user even in the group branch. Without a user it is
                // null.
                String subtitle = user == null ? null : user.getSubtitle();
                AppUtil.setChatSubtitle(subtitle);
                view.setTitle(groupName, subtitle);
                view.setChatType(group.getGroupType());
                view.setDisturb(group.isDisturb());
                view.setDraft(group.getDraft());
            } else {
                // A one-to-one chat has exactly two members: the other user first, then the
                // current user from UserCache.
                List<String> userIds = new ArrayList<>();
                userIds.add(user.getId());
                userIds.add(UserCache.getUserId());
                view.setMembers(userIds);
                String userName = user.getName();
                String subtitle = user.getSubtitle();
                AppUtil.setChatSubtitle(subtitle);
                view.setTitle(userName, subtitle);
                // The user branch always reports chat type 102, whatever the source.
                view.setChatType(102);
            }

        }
    }

    @Override
    public void addMessage(Message message) {
        // A null message is dropped before it reaches the model.
        if (message == null) return;
        model.sendMessage(message);
    }

    @Override
    public void updateFilePath(String filePath, Message message) {
        model.uploadFile(filePath, message);
    }

    @Override
    public void showSendFailed(Message message, int request) {
        view.showSendFailed(message, request);
    }

    @Override
    public void stopPlaying() {
        model.destroy();
    }

    @Override
    public void setGroupId(String groupId) {
        // Once the screen is finishing, the app-wide current group id in UserCache is left
        // unchanged.
        if (view.isFinishing()) return;
        UserCache.setCurrentGroupId(groupId);
    }

    @Override
    public void loadAround(long sequenceId) {
        model.deleteMessage(sequenceId, model.isEncryption());
    }

    @Override
    public void loadHistory(long seqId) {
        // Older pages are anchored on seqId, as used by ChatHistoryObserver.
        model.loadOlderMessages(seqId);
    }

    @Override
    public void clearMessages() {
        view.clearMessages();
    }

    @Override
    public void setMessages(List<Message> messages) {
        // The view is cleared first, so the list replaces the old messages instead of being added
        // to them. appendMessages adds to them.
        view.clearMessages();
        view.setMessages(messages);
    }

    @Override
    public void loadLatest(long sequenceId) {
        model.loadNewerMessages(sequenceId);
    }

    @Override
    public void appendMessages(List<Message> items) {
        view.appendMessages(items);
    }
}
