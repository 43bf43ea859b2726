/*
 * Connects the chat View to a model. View calls are forwarded to the IChatModel, and model results
 * come back through this presenter's contract methods to the view. The constructor used picks the
 * model, ChatModel for a user chat or TeamChatModel otherwise, and that choice is fixed for the
 * presenter's life. loadGroup is the one method with its own logic: it fills the title, member ids
 * and group type from either a group or a single user.
 */
package ai.ralnerel.eachchat.android.chat.home;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.utils.CommonUtils;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.chat.home.model.ChatModel;
import ai.ralnerel.eachchat.android.chat.home.model.IChatModel;
import ai.ralnerel.eachchat.android.chat.home.model.TeamChatModel;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter implements ChatContract.Presenter {
	private ChatContract.View mView;
	private IChatModel mModel;

	public ChatPresenter(ChatContract.View MessageView, String userId, String userName, long msgBeanId, boolean isPrivateSecret) {
		this.mView = MessageView;
		mModel = new ChatModel(this, userId, userName, msgBeanId, isPrivateSecret);
	}

	public ChatPresenter(ChatContract.View FaMessageView, int status, long itemId) {
		this.mView = FaMessageView;
		mModel = new TeamChatModel(this, status, itemId);
	}

	@Override
	public void reloadMessage() {
		mModel.reload();
	}

	@Override
	public void setMessageList(List<ChatBean> chatBeans) {
		mView.initMessageList(chatBeans);
	}

	@Override
	public void loadGroup(Group group, User user) {
		// With neither a group nor a user there is nothing to show, so only an error toast is
		// raised.
		if(group == null && user == null) {
			mView.showToast(YQLApplication.getContext().getString(R.string.load_group_error), true);
			return;
		}
		if(group != null) {
			mView.setUserIds(group.getUserIds());
			mView.setExist(group.isEnable());
			// group type 101 shows the member count in the title
			String title = group.getUserIds() != null && group.getGroupType() == 101
					? group.getGroupName() + "(" + group.getUserIds().size() + ")"
					: group.getGroupName();
			// For a 101 group named Team with three user ids, the title is Team(3). The status
			// text comes from the user when one is also given and is null otherwise.
			mView.setTitleName(title, CommonUtils.statusFormat(user == null ? null : user.getStatusDescription()));
			mView.setGroupType(group.getGroupType());
			mView.setTitleDisturb(group.isDisturb());
			mView.setDraft(group.getDraft());
		} else {
			// A one-to-one chat lists the peer first and the signed-in user from UserCache second,
			// and is given group type 102. No disturb flag or draft is set on this path.
			List<String> userIds = new ArrayList<>();
			userIds.add(user.getId());
			userIds.add(UserCache.getUserId());
			mView.setUserIds(userIds);
			mView.setTitleName(user.getName(), CommonUtils.statusFormat(user.getStatusDescription()));
			mView.setGroupType(102);
		}
	}

	@Override
	public void sendMessage(Message message) {
		// Null messages are dropped here; sendMediaMessage has no such check.
		if(message == null) return;
		mModel.sendMessage(message);
	}

	@Override
	public void sendMediaMessage(String imgPath, Message message) {
		mModel.sendMediaMessage(imgPath, message);
	}

	@Override
	public void sendMessageCallback(Message message, int code) {
		mView.sendMessageCallback(message, code);
	}

	@Override
	public void finish() {
		mModel.finish();
	}

	@Override
	public void updateGroupId(String groupId) {
		// A finishing screen leaves the cached current group id as it was.
		if(mView.isFinishing()) {
			return;
		}
		UserCache.setCurrentGroupId(groupId);
	}

	@Override
	public void setReadMessage(long messageBeanId) {
		// The model supplies its own encryption flag, so callers pass only the id.
		mModel.setReadMessage(messageBeanId, mModel.isEncryption());
	}

	@Override
	public void loadHistoryMessage(long messageBeanId) {
		mModel.loadHistoryMessage(messageBeanId);
	}

	@Override
	public void setRefreshDone() {
		mView.setRefreshDone();
	}

	@Override
	public void insertHistoryMessage(List<Message> messageList) {
		// The refresh state is ended before the older messages are inserted.
		mView.setRefreshDone();
		mView.insertHistoryMessage(messageList);
	}

	@Override
	public void loadMoreMessage(long messageBeanId) {
		mModel.loadMoreMessage(messageBeanId);
	}

	@Override
	public void appendMoreMessages(List<Message> messages) {
		mView.appendMoreMessages(messages);
	}


	@Override
	public void searchMessage(long messageId, int baseParent, int baseChildren) {
		mModel.searchFromServer(messageId, baseParent, baseChildren);
	}
}
