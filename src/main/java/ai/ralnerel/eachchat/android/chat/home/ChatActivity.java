/*
 * Runs one chat conversation: a message list with two-way paging, an input area, a voice recorder
 * and reactions to bus events. init reads the group, user, title and target message id from the
 * intent, builds the views, then creates a ChatPresenterImpl from those values. The activity
 * implements ChatPresenter, and its setChatItems, setMessages and appendMessages methods put
 * loaded pages into the adapter. Pull-to-refresh asks for older history from the first sequence
 * id, and load-more asks for newer messages from the last one. Outgoing messages take their
 * timestamp and their sequence id (last plus one) from the adapter before they go to the
 * presenter. Store work runs on new RxJava threads, and its results come back to the main thread
 * through observer classes.
 */
package ai.ralnerel.eachchat.android.chat.home;

import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.event.ChooseBean;
import app.event.DeleteBean;
import app.event.GroupHolder;
import app.event.GroupIdBean;
import app.event.MessageBean;
import app.event.MessagesBean;
import app.event.QuoteBean;
import app.event.ReadBean;
import app.event.StartBean;
import app.contacts.store.UserStoreHelper;
import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.backup.prefs.EmptyLoadMoreView;
import app.util.DensityUtils;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.NotificationUtils;
import app.util.ToastUtils2;
import app.preview.PreviewLauncher;
import app.log.Logger;
import app.chat.home.ChatHistoryObserver;
import app.chat.home.ChatInfoClickListener;
import app.chat.home.ChatItemListener;
import app.chat.home.ChatKeyboardListener;
import app.chat.home.ChatMenuCallback;
import app.chat.home.ChatMessagesObserver;
import app.chat.home.ChatPresenter;
import app.chat.home.ChatPresenterImpl;
import app.chat.home.ChatUserNameObserver;
import app.chat.home.ChatView;
import app.chat.home.ChatVoicePlayCallback;
import app.chat.home.VoiceRecordController;
import app.chat.group.input.ChatInputHelper;
import app.chat.group.item.MessageItem;
import app.chat.message.state.MessageList;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.ImageMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.chat.home.adapter.ChatAdapter;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.chat.mention.MentionActivity;
import ai.ralnerel.eachchat.android.encrypt.SecretChatActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(R.layout.new_chat_activity)
public class ChatActivity extends BaseCompatActivity implements ChatPresenter {
    /**
     * Owns the keyboard layout and handles draft save and restore, mention and quote insertion and
     * panel hiding.
     */
    public ChatInputHelper draftManager;
    /**
     * Member ids of the conversation, set by setMembers and by onUpdate when a group carries ids;
     * getOtherUserId reads it and needs it set first.
     */
    public List<String> userIds;
    /**
     * Typed ChatView even though it is named presenter; every load, send and playback request goes
     * through it.
     */
    public ChatView messagePresenter;
    public TitleBar titleBar;
    public RecyclerView messageList;
    public View voiceRecordView;
    public ChatAdapter adapter;
    public LinearLayoutManager layoutManager;
    public VoiceRecordController voiceRecordHelper;
    /**
     * Set through setInputEnabled; while false, onSendMessage shows a dialog instead of sending.
     */
    public boolean inGroup = true;
    public boolean disturbEnabled;
    /**
     * Compared with incoming messages in onNewMessage only when groupId is empty.
     */
    public int teamId;
    public String groupId;
    public String userId;
    /**
     * Sequence id to open at; 0 means open at the newest message.
     */
    public long targetMsgId;
    public String groupName;
    public SwipeRefreshLayout swipeLayout;
    public int chatType;
    /**
     * Raw screen coordinates of the latest ACTION_DOWN, refreshed in dispatchTouchEvent.
     */
    public Point rawTouchPoint = new Point();
    /**
     * True means live messages from onNewMessage are appended at once. setChatItems clears it when
     * it opens at a target and gets a page of 20 or more. appendMessages sets it again once a
     * newer page has fewer than 20 items.
     */
    public boolean appendNewMessages = true;
    /**
     * The first load-more callback is only acknowledged, and no load is started.
     */
    public boolean firstLoadMore = true;
    public ChatInputHelper.InputCallback draftListener = new ChatMenuCallback(this);
    /**
     * Cursor position saved by onMentionEvent and used when the mention picker returns with
     * request code 3.
     */
    public int mentionCursor = 0;
    public boolean isSecretChat;

    @Override
    public void init() {
        initView();
        voiceRecordHelper = new VoiceRecordController(this, voiceRecordView);
        voiceRecordHelper.setPlayCallBack(new ChatVoicePlayCallback(this));
        draftManager = new ChatInputHelper();
        draftManager.keyboard = findViewById(R.id.keyboard_layout);
        draftManager.setBottomFuncCallback(new ChatKeyboardListener(this));
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("key_group_id");
            userId = getIntent().getStringExtra("key_user_id");
            groupName = getIntent().getStringExtra("key_group_name");
            targetMsgId = getIntent().getLongExtra("key_target_msg_id", 0L);
            // Records the open group in UserCache; finish sets it back to null.
            UserCache.setCurrentGroupId(groupId);
        }
        initTitleBar();
        // Worked out before the presenter is built, because it is passed to the presenter's
        // constructor.
        isSecretChat = this instanceof SecretChatActivity;
        initMessagePresenter();
        if (!TextUtils.isEmpty(groupId)) {
            // The notification id is groupId.hashCode(), so equal group id strings map to the same
            // notification.
            NotificationUtils.getInstance().clearNotificationById(groupId.hashCode());
        }
    }

    /**
     * All or nothing: if any selected message reports that it cannot be forwarded, nothing is sent
     * and a toast is shown. Otherwise ForwardMessageActivity gets the whole selection and the
     * combine flag. The ChooseBean(false) post makes onMultiChooseEvent clear the selection and
     * restore the title bar. An empty selection passes the check and is forwarded as an empty
     * list.
     */
    public final void forwardMessages(boolean needCombine) {
        boolean canForward = true;
        for (Message message : adapter.getSelectedMessages()) {
            if (!message.isCanForward()) {
                canForward = false;
                break;
            }
        }
        if (!canForward) {
            ToastUtils2.showToast(this, R.string.can_not_forward_tips);
            return;
        }
        ForwardMessageActivity.startWithMessages(this, adapter.getSelectedMessages(), needCombine);
        EventBus.getDefault().post(new ChooseBean(false));
    }

    /**
     * Unlike the other init helpers it is not final. It passes the ids read from the intent and
     * the secret flag, so it must run after both are set.
     */
    public void initMessagePresenter() {
        messagePresenter = new ChatPresenterImpl(this, groupId, userId, targetMsgId, isSecretChat);
    }

    public final void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        // Captured before the default title is filled in, because afterwards groupName is never
        // empty. This flag alone decides whether to look up the peer's name.
        boolean noGroupName = TextUtils.isEmpty(groupName);
        if (TextUtils.isEmpty(groupName)) {
            groupName = getString(R.string.chat_group);
        }
        updateTitleIcon();
        // Strips line breaks so a name stored over several lines shows as one title line.
        groupName = groupName.replace("\n", "");
        titleBar.setCenterTitle(groupName)
                .setLeftClickListener(v -> {
                    if (adapter.isChooseMode()) {
                        EventBus.getDefault().post(new ChooseBean(false));
                    } else {
                        finish();
                    }
                });
        if (noGroupName && !TextUtils.isEmpty(userId)) {
            // The user lookup runs on a new thread. A missing user is replaced by an empty User
            // because RxJava 2 rejects null in onNext. ChatUserNameObserver gets the result on the
            // main thread.
            Observable.<User>create(emitter -> {
                User user = UserStoreHelper.getSimpleUserById(userId);
                if (user == null) {
                    user = new User();
                }
                emitter.onNext(user);

            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChatUserNameObserver(this));
        }
    }

    /**
     * Builds the list with an empty adapter and wires both paging directions: swipe for older
     * messages, load-more for newer ones.
     */
    public final void initView() {
        swipeLayout = findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this::refreshMessages);
        messageList = findViewById(R.id.message_list);
        layoutManager = new LinearLayoutManager(this);
        messageList.setLayoutManager(layoutManager);
        List<ChatBean> messages = new ArrayList<>();
        adapter = new ChatAdapter(this, (List) messages, 0L);
        messageList.setAdapter(adapter);
        messageList.addOnItemTouchListener(new ChatItemListener(this));
        adapter.setLoadMoreView(new EmptyLoadMoreView());
        // After the first ignored call, newer messages after the last sequence id are loaded only
        // when the list has items and no pull-to-refresh is running, so both directions never load
        // at once.
        adapter.setOnLoadMoreListener(() -> {
            if (firstLoadMore) {
                firstLoadMore = false;
                adapter.loadMoreComplete();
                return;
            }
            Logger.log("------->", "onLoadMoreRequested");
            if (adapter.getMessages() != null && adapter.getMessages().size() > 0) {
                if (swipeLayout.isRefreshing()) {
                    return;
                }
                messagePresenter.loadLatest(adapter.getLastSeqId());
            }
        }, messageList);
        // Stacking from the end keeps a short conversation at the bottom of the list, next to the
        // input area.
        setStackFromEnd(true);
    }

    public final void refreshMessages() {
        // With no usable first row there is no sequence id to page back from, so the latest stored
        // message is read instead (an empty Message if none) and given to ChatHistoryObserver.
        // Otherwise history before the first sequence id is requested.
        if (adapter.getMessages() == null || adapter.getMessages().size() == 0 || (adapter.getMessages().get(0) == null || adapter.getMessages().get(0).getMessage() == null)) {//全部删除时
            Observable.<Message>create(emitter -> {
                Message message = MessageStoreHelper.getLatestMessage(groupId);
                if (message == null) {
                    message = new Message();
                }
                emitter.onNext(message);
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChatHistoryObserver(this));
        } else {
            // Load-more stays off while history loads; clearMessages is the method here that turns
            // it back on and stops the spinner.
            adapter.setEnableLoadMore(false);
            swipeLayout.setRefreshing(true);
            messagePresenter.loadHistory(adapter.getFirstSeqId());
        }
    }

    /**
     * Builds a gallery of every message with content type 102, in list order, and opens it at the
     * tapped one. imageIndex counts the images before position: for rows [text, image, text,
     * image] with position 3, only i=1 counts, giving index 1, the tapped image.
     */
    public final void showImagePreview(int position) {
        List<MessageItem> chatBeans = adapter.getMessages();
        List<ImageVideoPreviewBean> list = new ArrayList<>();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int imageIndex = 0;
        for (int i = 0; i < chatBeans.size(); i++) {
            MessageItem chat = chatBeans.get(i);
            if (chat.getMessage().getMsgContentType() == 102) {
                ImageVideoPreviewBean imageVideoPreviewBean = new ImageVideoPreviewBean();
                String path = chat.getMessage().getFileLocalPath();
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    path = "file://" + path;
                } else {
                    String timelineId = chat.getMessage().getTimelineId();
                    ImageMsgContent imageMsgContent = (ImageMsgContent) chat.getMessage().getContent();
                    path = NetConstant.getImageUrl(timelineId, imageMsgContent == null ? "" : imageMsgContent.getUrl());
                    imageVideoPreviewBean.setThumbnailUrl(NetConstant.getImageUrl(timelineId, NetConstant.ImageType.THUMBNAIL, imageMsgContent == null ? "" : imageMsgContent.getThumbnailImage()));
                    imageVideoPreviewBean.setFileName(imageMsgContent == null ? "" : imageMsgContent.getFileName());
                    if (chat.getMessage().getSecretId() != null) { //判断是否为加密消息
                        // For messages with a secret id, the raw URLs and the file size are also
                        // passed to the preview.
                        imageVideoPreviewBean.setRawUrl(imageMsgContent == null ? "" : imageMsgContent.getUrl());
                        imageVideoPreviewBean.setRawThumbnailUrl(imageMsgContent == null ? "" : imageMsgContent.getThumbnailImage());
                        if (imageMsgContent != null)
                            imageVideoPreviewBean.setFileSize(imageMsgContent.getFileSize());
                    }

                }
                imageVideoPreviewBean.setUrl(path);
                list.add(imageVideoPreviewBean);
                if (position > i) {
                    imageIndex++;
                }
                // Screen bounds and the message id are only filled in for rows between the first
                // and last visible positions.
                if (i >= firstVisibleItemPosition && i <= lastVisibleItemPosition) {
                    View itemView = layoutManager.findViewByPosition(i);
                    // Skipping here is harmless for the count: the bean was already added and
                    // imageIndex already updated above.
                    if (itemView == null) {
                        continue;
                    }
                    Rect bounds = new Rect();
                    ImageView thumbView = itemView.findViewById(R.id.image);
                    thumbView.getGlobalVisibleRect(bounds);
                    imageVideoPreviewBean.setBounds(bounds);
                    imageVideoPreviewBean.setMsgId(chat.getMessage().msgId);
                }
            }
        }
        PreviewLauncher.launchPreviewAt(ChatActivity.this, list, imageIndex);
    }

    @Override
    public void setTitle(String name, String subTitle) {
        // A finishing screen or an empty name leaves the current title unchanged; a null subtitle
        // is passed on as null.
        if (isFinishing()) return;
        if (TextUtils.isEmpty(name)) {
            return;
        }
        titleBar.setCenterTitle(name.replace("\n", ""));
        titleBar.setSubTitle(subTitle == null ? null : subTitle.replace("\n", ""));
    }

    @Override
    public void setChatItems(List<MessageItem> messages) {
        if (isFinishing()) return;
        if (messages == null || messages.size() == 0) {
            sendForwardedMessages();
            return;
        }
        adapter.setMessages((List) messages);
        // With no target the list jumps to the bottom after 100 ms. A first page under 20 items
        // also starts refreshMessages to pull older history, and pending forwards are then sent.
        if (targetMsgId == 0) {
            messageList.postDelayed(() -> {
                messageList.scrollToPosition(adapter.getItemCount() - 1);
                adapter.notifyDataSetChanged();
            }, 100);
            if (messages.size() < 20) {
                refreshMessages();
            }
            sendForwardedMessages();
        } else {
            // Opening at a target with a full page means newer messages exist below, so live
            // messages stop being appended until paging reaches the end.
            if (messages.size() >= 20) {
                appendNewMessages = false;
            }
            // Falls back to row 0 when no message has the target sequence id.
            int targetPos = 0;
            for (int index = 0; index < messages.size(); index++) {
                if (targetMsgId == messages.get(index).getMessage().getSequenceId()) {
                    targetPos = index;
                    break;
                }
            }
            int finalTargetPos = targetPos;
            messageList.postDelayed(() -> {
                messageList.scrollToPosition(finalTargetPos);
                adapter.notifyDataSetChanged();
            }, 50);
        }
    }

    /**
     * The extra is removed right after it is read, so a later call from setChatItems sends nothing
     * twice. Each forwarded message is rebuilt as a new outgoing one: status 1, a fresh id, the
     * current user as sender, and the adapter's next timestamp and sequence id.
     */
    public final void sendForwardedMessages() {
        if (getIntent().hasExtra("key_forward_message")) {
            List<Message> forwards = (List<Message>) getIntent().getSerializableExtra("key_forward_message");
            getIntent().removeExtra("key_forward_message");
            for (Message message : forwards) {
                Message forwardMessage = new Message();
                forwardMessage.setStatus(1);
                forwardMessage.setContent(message.getContent());
                forwardMessage.setFileLocalPath(message.getFileLocalPath());
                forwardMessage.setMsgId(forwardMessage.generateId());
                forwardMessage.setMsgContentType(message.getMsgContentType());
                forwardMessage.setFromId(UserCache.getUserId());
                long sendTime = adapter.getNextTimestamp();
                forwardMessage.setTimestamp(sendTime);
                forwardMessage.setSequenceId(adapter.getLastSeqId() + 1);
                // A message without content is resent from its local file through sendFileMessage
                // with isShare set, so audio goes out as a file, not as voice. If the file is gone
                // it is skipped without notice.
                if (forwardMessage.getContent() == null) {
                    if (!TextUtils.isEmpty(message.getFileLocalPath())) {
                        File file = new File(message.getFileLocalPath());
                        if (file.exists())
                            sendFileMessage(message.getFileLocalPath(), 0, true);
                    }
                } else {
                    adapter.addMessage(new MessageItem(forwardMessage, UserCache.getUser()));
                    messagePresenter.addMessage(forwardMessage);
                }
                messageList.scrollToPosition(adapter.getMessages().size() - 1);
            }
        }
    }

    /**
     * Skipped while finishing.
     */
    public void setStackFromEnd(boolean fromEnd) {
        if (isFinishing()) return;
        layoutManager.setStackFromEnd(fromEnd);
    }

    @Override
    public void finish() {
        if (messagePresenter != null)
            messagePresenter.stopPlaying();
        voiceRecordHelper.release();
        UserCache.setCurrentGroupId(null);
        draftManager.saveDraft(groupId);
        super.finish();
    }

    @Override
    public void setDraft(String draft) {
        if (isFinishing()) return;
        draftManager.restoreDraft(draft);
    }

    @Override
    public void showSendFailed(Message message, int errorCode) {
        if (isFinishing()) return;
        runOnUiThread(() -> {
            adapter.updateMessage(message);
            if (errorCode == 508)
                showMessage(getString(R.string.group_forbidden_to_chat), true);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSpeakerMode(ReadBean event) {
        if (isFinishing()) return;
        updateTitleIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(MessageList event) {
        if (isFinishing()) return;
        try {
            if (event.messages == null) {
                return;
            }
            if (TextUtils.isEmpty(groupId) && event.messages.get(0).getTeamId() != teamId) {
                return;
            }
            if (!TextUtils.isEmpty(groupId) && !TextUtils.equals(event.messages.get(0).getGroupId(), groupId))
                return;
            // When appends are paused, the new messages are not added; load-more is marked ended
            // instead.
            if (appendNewMessages)
                adapter.appendMessages(event.messages);
            else {
                adapter.loadMoreEnd(false);
            }
            // Asks the presenter for messages around the newest sequence id in the batch.
            messagePresenter.loadAround(event.messages.get(event.messages.size() - 1).getSequenceId());
            // Auto-scrolls only when the reader is near the bottom: with 50 messages and the last
            // visible row at 45, the gap of 5 is within 6.
            if (adapter.getMessages().size() - layoutManager.findLastVisibleItemPosition() <= 6)
                messageList.scrollToPosition(adapter.getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setChatType(int type) {
        chatType = type;
        if (type == 102 && !isSecretChat) {
            String userId = getOtherUserId();
            draftManager.setAppUser(userId);
        }
        adapter.setShowName(type != 102);
        titleBar.addAction((new ChatInfoClickListener(this, R.mipmap.title_more_icon, type)));
    }

    /**
     * Returns the first member id that is not the current user's, or null if there is none, for
     * example when the list holds only the current user.
     */
    public String getOtherUserId() {
        String userId = null;
        for (int i = 0; i < userIds.size(); i++) {
            String currentUserId = userIds.get(i);
            if (!UserCache.getUserId().equals(currentUserId)) {
                userId = currentUserId;
                break;
            }
        }
        return userId;
    }

    @Override
    public void setMembers(List<String> userIds) {
        this.userIds = userIds;
        if (userIds != null && !userIds.contains(UserCache.getUserId())) {
            setInputEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(GroupHolder event) {

        Group group = event.group;
        if (group == null) {
            finish();
            return;
        }
        if (group.getUserIds() != null)
            userIds = event.group.getUserIds();
        setInputEnabled(event.group.isEnable());
        // Groups of type 101 with a member list show the count: name "Design" with 5 ids becomes
        // "Design(5)".
        if (event.group.getUserIds() != null && event.group.getGroupType() == 101) {
            groupName = event.group.getGroupName() + "(" + event.group.getUserIds().size() + ")";
        } else {
            groupName = event.group.getGroupName();
        }
        // groupId is overwritten from the event, which later changes where finish saves the draft
        // and what onDestroy updates.
        groupId = event.group.getGroupId();
        if (TextUtils.isEmpty(groupName)) {
            groupName = getString(R.string.chat_group);
        }
        groupName = groupName.replace("\n", "");
        titleBar.setCenterTitle(groupName);
        setDisturb(event.group.isDisturb());
    }

    @Override
    public void setDisturb(boolean isDisturb) {
        disturbEnabled = isDisturb;
        updateTitleIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearMessage(DeleteBean event) {
        if (isFinishing()) return;
        adapter.clearMessages();
    }

    /**
     * @param event 删除单条或多条消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMessage(MessagesBean event) {
        if (isFinishing()) return;
        // Only sheet item 0, the single delete entry, acts. A single bean takes priority over the
        // message list. Each message's stored status is set to 1000 on a new thread, and then the
        // group's last message is worked out again.
        ActionSheetDialog.OnItemClickListener listener = (which) -> {
            if (which == 0) {
                Observable.<List<Message>>create(emitter -> {
                    List<Message> messages = new ArrayList<>();
                    String groupId = null;
                    if (event.bean != null) {
                        groupId = event.bean.getMessage().getGroupId();
                        MessageStoreHelper.updateMessageStatus(event.bean.getMessage().getGroupId(), event.bean.getMessage().getMsgId(), 1000);
                        messages.add(event.bean.getMessage());
                    } else {
                        for (Message message : event.messages) {
                            groupId = message.getGroupId();
                            MessageStoreHelper.updateMessageStatus(message.getGroupId(), message.getMsgId(), 1000);
                            messages.add(message);
                        }
                    }
                    // groupId is that of the last message processed. If the group has no message
                    // left, its last message content is cleared.
                    Message message = MessageStoreHelper.getLastMessageInGroup(groupId);
                    if (message != null) {
                        GroupStore.updateLastMessage(message, message.getGroupId(), message.getFromId());
                    } else {
                        GroupStore.clearLastMessageContent(groupId);
                    }
                    emitter.onNext(messages);
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChatMessagesObserver(this));
            }
        };
        // The delete happens only after the user confirms in this action sheet.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.build();
        ActionSheetDialog titledDialog = dialog.setTitle(getString(R.string.delete_message_tips));
        titledDialog.addSheetItem(getString(R.string.message_menu_delete), ActionSheetDialog.SheetItemColor.Red, listener);
        titledDialog.show();
    }

    /**
     * @param event 发送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessage(MessageBean event) {
        if (isFinishing()) return;
        if (!inGroup) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this).build().setTitle(R.string.not_exist_in_group);
            builder.setPositiveButton(R.string.confirm, null);
            builder.show();
            return;
        }
        Message message = event.getMessage();
        long sendTime = adapter.getNextTimestamp();
        message.setTimestamp(sendTime);
        message.setSequenceId(adapter.getLastSeqId() + 1);
        message.setStatus(1);
        if (message.isMediaMessage()) {
            Log.e("------->", "time:" + message.getTimestamp() + " " + message.getDisplayContent());
            messagePresenter.updateFilePath(message.getFileLocalPath(), message);
        } else {
            messagePresenter.addMessage(event.getMessage());
            Log.e("------->", "time:" + message.getTimestamp() + " " + message.getDisplayContent());
        }
    }

    @Override
    public void setInputEnabled(boolean isExist) {
        this.inGroup = isExist;
    }

    @Override
    public void clearMessages() {
        if (isFinishing()) return;
        swipeLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void setMessages(List<Message> messages) {
        if (isFinishing()) return;
        if (messages == null || messages.size() == 0) {
            return;
        }
        adapter.prependMessages(messages);
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(messages.size(), 10);
    }

    /**
     * Compares the event position with the view's on-screen rectangle, edges included. Any touch
     * with x under 100 dp counts as outside, whatever the bounds.
     */
    public final boolean isTouchInView(View v, MotionEvent event) {
        final int[] leftTop = {0, 0};
        v.getLocationOnScreen(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        if (event.getX() < DensityUtils.dpToPx(this, 100f))
            return false;
        return !(event.getX() < left || event.getX() > (left + v.getWidth()) || event.getY() < top || event.getY() > (top + v.getHeight()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            rawTouchPoint.x = (int) ev.getRawX();
            rawTouchPoint.y = (int) ev.getRawY();
        }
        if (isTouchInView(messageList, ev)) {
            if (draftManager != null)
                draftManager.hideKeyboard();
        }
        voiceRecordHelper.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case 1:
                String path = data.getStringExtra("file_path");
                // Files over 100 * 1024 * 1024 = 104,857,600 bytes are refused with a toast.
                File file = new File(path);
                if (!file.exists()) {
                    ToastUtils2.showTextToast(this, getString(R.string.file_not_exist));
                } else if (file.length() > 100 * 1024 * 1024) {
                    ToastUtils2.showTextToast(this, getString(R.string.file_is_over_limit));
                } else
                    sendFile(path);
                break;
            case 2:
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia image : images) {
                    String imagePath;
                    // Path priority for each picked image: the Android Q copy path, then the
                    // compressed path, then the original path.
                    if (!TextUtils.isEmpty(image.getAndroidQToPath())) {
                        imagePath = image.getAndroidQToPath();
                    } else if (!TextUtils.isEmpty(image.getCompressPath())) {
                        imagePath = image.getCompressPath();
                    } else {
                        imagePath = image.getPath();
                    }
                    sendFile(imagePath);
                }
                break;
            case 3:
                // Request code 3 is the code onMentionEvent passes to MentionActivity.launch; the
                // mention is inserted at the saved cursor.
                String userName = data.getStringExtra("key_user_name");
                String userId = data.getStringExtra("key_user_id");
                boolean isAtAll = data.getBooleanExtra("key_at_all_flag", false);
                Logger.log("mention", userName + " " + userId);
                draftManager.insertAtMention(this, userName, userId, mentionCursor, isAtAll, true);
                break;

        }

    }

    /**
     * Builds, sends and shows one outgoing file message. A missing file only shows a toast. The
     * message gets status 1, a fresh id and the adapter's next timestamp and sequence id, and the
     * row is added to the adapter before scrolling to the end.
     */
    public final void sendFileMessage(String path, long length, boolean isShare) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils2.showToast(this, R.string.file_not_exist);
            return;
        }
        String ext = FileUtils.extensionFromName(path);
        Message message = new Message();
        message.setStatus(1);
        long sendTime = adapter.getNextTimestamp();
        message.setTimestamp(sendTime);
        message.setMsgId(message.generateId());
        message.setSequenceId(adapter.getLastSeqId() + 1);
        // Secret chats give the message a non-null secret id, which is what showImagePreview
        // checks.
        if (this instanceof SecretChatActivity)
            message.setSecretId("");
        if (FileUtils.isImage(path)) {
            // inJustDecodeBounds reads only the image header, so width, height and mime type are
            // filled in without loading the pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            Logger.log("文件mimeType", options.outMimeType + "");
            Logger.log("文件后缀", ext + "");
            message.buildImageMessage(null, null, null, path, ext, file.length(),
                    file.getName(), options.outWidth, options.outHeight, UserCache.getUserId());
            messagePresenter.updateFilePath(path, message);
        } else if (!isShare && FileUtils.isAudio(path)) {
            message.buildVoiceMessage(null, path, ext, file.length(), file.getName(),
                    length, UserCache.getUserId());
            messagePresenter.updateFilePath(path, message);
        } else {
            message.buildFileMessage(null, path, ext, file.length(), file.getName(), UserCache.getUserId());
            messagePresenter.updateFilePath(path, message);
        }
        adapter.addMessage(new MessageItem(message, UserCache.getUser()));
        messageList.scrollToPosition(adapter.getMessages().size() - 1);
    }

    public final void sendFile(String path) {
        // Calls with length 0 and isShare false, so a picked audio file becomes a voice message of
        // length 0.
        sendFileMessage(path, 0, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null-checked, then reset and finish(true) are called on the recorder each time the
        // screen pauses.
        if (voiceRecordHelper != null) {
            voiceRecordHelper.reset();
            voiceRecordHelper.finish(true);
        }
    }

    @Override
    public void appendMessages(List<Message> messages) {
        if (isFinishing()) return;
        adapter.appendMessages(messages);
        if (messages.size() < 20) {
            appendNewMessages = true;
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在后台更新会话的最后一条消息
        try {
            // Runs after super.onDestroy on a new thread with nothing subscribing to the result.
            // An empty groupId skips the update, and errors while building the chain are printed.
            Observable.create(emitter -> {
                if (!TextUtils.isEmpty(groupId)) {
                    Message message = MessageStoreHelper.getLastMessageInGroup(groupId);
                    if (message != null) {
                        GroupStore.updateLastMessage(message, groupId, message.getFromId());
                    }
                }
                emitter.onNext(new Object());
            }).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMentionEvent(StartBean event) {
        if (isFinishing()) return;
        if (chatType == 102) {
            return;
        }
        mentionCursor = event.start;
        MentionActivity.launch(this, groupId, 3);
    }

    public ChatAdapter getChatAdapter() {
        return adapter;
    }

    public String getGroupId2() {
        // Returns the current groupId, which onUpdate may have replaced since launch.
        return groupId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiChooseEvent(ChooseBean event) {
        if (isFinishing()) return;
        if (event.isChooseMode()) {
            if (adapter.isChooseMode())
                return;
            adapter.setChooseMode(true);
            adapter.toggleSelection(event.bean);
            titleBar.setLeftIcon(R.mipmap.title_bar_close);
            titleBar.getRightView().setVisibility(View.GONE);
            draftManager.hidePanels();
        } else {
            adapter.clearSelection();
            updateTitleIcon();
            titleBar.setLeftIcon(R.mipmap.arrow_left_icon);
            titleBar.getRightView().setVisibility(View.VISIBLE);
            draftManager.hidePanels();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuoteEvent(QuoteBean event) {
        if (isFinishing()) return;
        draftManager.insertQuote(event.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoMoreHistoryEvent(GroupIdBean event) {
        // Disables pull-to-refresh for good on this screen; nothing here turns it back on.
        if (isFinishing()) return;
        swipeLayout.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        if (adapter.isChooseMode()) {
            EventBus.getDefault().post(new ChooseBean(false));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Picks one of four icons from two flags: disturb with speaker off, disturb only, speaker off
     * only, and 0 for neither.
     */
    public final void updateTitleIcon() {
        if (disturbEnabled && !UserCache.getSpeakerMode()) {
            titleBar.setCenterRightIcon(R.mipmap.disturb_speakeroff);
        } else if (disturbEnabled) {
            titleBar.setCenterRightIcon(R.mipmap.disturb_icon);
        } else if (!UserCache.getSpeakerMode()) {
            titleBar.setCenterRightIcon(R.mipmap.turn_off_speaker_icon);
        } else {
            titleBar.setCenterRightIcon(0);
        }
    }
}
