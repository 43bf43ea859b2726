/*
 * Drives one chat screen: it works out which group is shown, loads that group's messages from the
 * local store or the message service, and sends, uploads and pages messages for a ChatView. Work
 * runs on RxJava schedulers or plain threads, and results come back through small observer and
 * callback classes that read and write this presenter's public fields through its static
 * accessors. groupId may start empty for a chat opened by user id. initLoad, GroupRefreshThread or
 * MessageSendCallback fill it in later, once a stored group is found or the server returns a new
 * one.
 */
package app.chat.message.presenter;

import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;
import ai.ralnerel.eachchat.android.base.server.task.UploadTask;
import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.chat.home.ChatView;
import app.chat.group.item.MessageItem;
import app.chat.message.MessageServiceHolder;
import app.mqtt.params.GroupSequence;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Chat content presenter
 */
public class ChatMessagePresenter implements MessageDataSource {
    public ChatView view;
    public String groupId;
    /**
     * Sequence id the chat was opened around, where 0 means the newest messages. While it is
     * non-zero, both paging methods ask the message service through loadMessagesAround instead of
     * reading the local store. initLoad resets it to 0 when the store already holds messages
     * around it.
     */
    public long targetSeqId;
    /**
     * Encryption mode of this chat. It selects the group lookup by user, the secret id in
     * sendMessage, the remote history fetch and the stored-message query in loadOlderMessages.
     */
    public boolean encryption;

    public CompositeDisposable disposables;
    public String userId;
    public User targetUser;
    /**
     * Upload tasks started by uploadFile, kept so that destroy can unregister their listeners.
     */
    public List<UploadTask> uploadTasks;

    /**
     * These static accessors let the helper observers, callbacks and GroupRefreshThread read and
     * write this presenter's state. setGroupId returns the id it stored.
     */
    public static String setGroupId(ChatMessagePresenter presenter, String groupId) {
        presenter.groupId = groupId;
        return groupId;
    }

    /**
     * Falls back to fetching history from the server; NewerMessagesObserver calls it when the
     * store returns less than a full page.
     */
    public static void syncMessages(ChatMessagePresenter presenter, long sequenceId) {
        presenter.fetchRemoteMessages(sequenceId);
    }

    public static boolean isEncryption(ChatMessagePresenter presenter) {
        return presenter.encryption;
    }

    public static ChatView getView(ChatMessagePresenter presenter) {
        return presenter.view;
    }

    public static User getTargetUser(ChatMessagePresenter presenter) {
        return presenter.targetUser;
    }

    public static String getGroupId(ChatMessagePresenter presenter) {
        return presenter.groupId;
    }

    public static String getUserId(ChatMessagePresenter presenter) {
        return presenter.userId;
    }

    /**
     * sid is the target sequence id (0 for newest) and enc is the encryption mode. Loading starts
     * inside the constructor, so view must be non-null, because the callbacks started here call
     * it.
     */
    public ChatMessagePresenter(ChatView view, String gid, String uid, long sid, boolean enc) {
        disposables = new CompositeDisposable();
        uploadTasks = new ArrayList<>();
        this.view = view;
        groupId = gid;
        userId = uid;
        targetSeqId = sid;
        encryption = enc;

        // Initialize data
        initLoad();
    }

    /**
     * Builds two chains. The message load is cold and is not subscribed here. The group lookup is
     * subscribed at once, and GroupInfoObserver subscribes the message load only after
     * showChatInfo, so the chat header reaches the view before the message items.
     */
    public final void initLoad() {
        // initialize basic info of this group chat
        // Read messages in another service thread
        Observable<List<MessageItem>> messageObservable = Observable.<List<MessageItem>>create(emitter -> {
            // First fetch messages in db
            List<MessageItem> models = null;
            // A chat opened by user id has no groupId yet. The group stored for that user and
            // encryption mode is looked up so its messages can be read. This assigns groupId on
            // the computation thread.
            if (TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(userId)) {
                Group group = GroupStore.findGroupByUser(userId, encryption);
                if (group != null) {
                    groupId = group.getGroupId();
                }
            }
            if (!TextUtils.isEmpty(groupId)) {
                // Any messages of this group still marked as sending are marked failed before the
                // list is read.
                MessageStoreHelper.markSendingAsFailed(groupId);
                // A targetSeqId of 0 reads the 20 most recent stored messages. Otherwise it reads
                // 20 stored messages around the target.
                if (targetSeqId == 0) {
                    models = MessageStoreHelper.getRecentMessageModels(groupId, 20);
                } else {
                    models = MessageStoreHelper.getMessageModelsAroundSeq(groupId, 20, targetSeqId);
                    // Nothing is stored around the target, so a page around it is fetched from the
                    // message service synchronously, passing 10 and 10 as counts. This is
                    // acceptable here because the code already runs on the computation thread.
                    // Each Message is wrapped in a MessageItem.
                    if (models == null) {
                        // get from server
                        List<Message> messages = MessageServiceHolder.getInstance().getHistoryPageSync(
                                groupId, targetSeqId, 10, 10);
                        if (messages != null) {
                            models = new ArrayList<>();
                            for (Message message : messages) {
                                MessageItem model = new MessageItem(message);
                                models.add(model);
                            }
                        }
                    } else {
                        // The target was found locally, so later paging reads the local store
                        // rather than calling loadMessagesAround.
                        targetSeqId = 0;
                    }
                }
            }
            // The view always receives a list, empty when no group is known or nothing was found.
            // RxJava does not accept null in onNext.
            if (models == null) {
                models = new ArrayList<>();
            }
            emitter.onNext(models);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        // Not subscribed here; GroupInfoObserver subscribes the message load with this observer.
        Observer<List<MessageItem>> messageObserver = new LatestMessagesObserver(this);

        // Looks the group up by id, or else by user. refreshGroup runs before the empty-group
        // fallback, so it receives null when nothing is found and does nothing in that case.
        Observable<Group> groupObservable = Observable.create(emitter -> {
            Group group = null;
            if (!TextUtils.isEmpty(groupId)) {
                group = GroupStore.findGroup(groupId);
            } else if (!TextUtils.isEmpty(userId)) {
                group = GroupStore.findGroupByUser(userId, encryption);
            }

            refreshGroup(group);

            // RxJava rejects null values, so an empty Group is emitted instead. GroupInfoObserver
            // then passes null to the view because its group id is empty.
            if (group == null) {
                group = new Group();
            }

            emitter.onNext(group);
        });

        groupObservable.subscribeOn(Schedulers.computation())
                .map(group -> {
                    // For group type 102, the first member who is not the logged-in user becomes
                    // targetUser, and that user's avatar, if non-empty, is written as the group's
                    // stored avatar. For example, userIds [me, u2] gives targetId u2. If no other
                    // member exists, targetUser is left unchanged.
                    if (group.getGroupType() == 102) {
                        String targetId = null;
                        for (String uid : group.getUserIds()) {
                            if (!TextUtils.equals(uid, UserCache.getUserId())) {
                                targetId = uid;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(targetId)) {
                            targetUser = UserStoreHelper.getSimpleUserById(targetId);
                            if (targetUser != null && !TextUtils.isEmpty(targetUser.getAvatar())) {
                                GroupStore.updateAvatar(group.getGroupId(), targetUser.getAvatar());
                                return group;
                            }
                        }
                    } else {
                        // For other types, a group without an id means no stored group was found,
                        // so targetUser is loaded from userId for showChatInfo.
                        if (TextUtils.isEmpty(group.getGroupId())) {
                            targetUser = UserStoreHelper.getSimpleUserById(userId);
                        }
                    }
                    return group;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupInfoObserver(this, messageObservable, messageObserver));
    }

    /**
     * Applies the group's id and resets its unread state on a background thread
     * @param group database group
     */
    public void refreshGroup(Group group) {
        // Runs on a separate plain thread, so groupId is set asynchronously, after this method has
        // returned.
        Thread thread = new GroupRefreshThread(this, group);
        thread.start();
    }

    /**
     * Sends a read marker for sequenceId in this group to the server, using the encrypted endpoint
     * when isEncryption is true. ActionResponseObserver then clears the local unread count and
     * mention flag. LatestMessagesObserver calls this with the last item of the first loaded page.
     */
    @Override
    public void deleteMessage(long sequenceId, boolean isEncryption) {
        // Without a group id no request is made.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        GroupSequence groupSequence = new GroupSequence();
        groupSequence.setGroupId(groupId);
        groupSequence.setSequenceId(sequenceId);
        Observable<Response> responseObservable;
        if (isEncryption) {
             responseObservable = ApiService.getMessageService()
                    .markEncryptedRead(groupSequence);
        } else {
             responseObservable = ApiService.getMessageService()
                    .markRead(groupSequence);
        }
        // Both the request and the handling of its result run on new threads, not the main thread.
        // The observer only touches stores and the EventBus.
        responseObservable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new ActionResponseObserver(this));
    }

    /**
     * Uses the same addressing rule as sendMessage: a chat without a group carries the user id and
     * an empty group id. The task is keyed by the message id, then saved and started. It then gets
     * a MessageUploadListener that sends the message once the file is uploaded. The task returned
     * by register is the one kept for destroy.
     */
    @Override
    public void uploadFile(String localFile, ai.ralnerel.eachchat.android.im.model.Message msg) {
        if (TextUtils.isEmpty(groupId)) {
            msg.setUserId(userId);
            msg.setGroupId("");
        } else {
            msg.setGroupId(groupId);
        }
        UploadTask uploadTask = Uploader
                .request(msg.getMsgId(), localFile);
        uploadTask.save();
        uploadTask.start();
        uploadTask = uploadTask
                .register(new MessageUploadListener(this, msg.getMsgId(), msg));
        uploadTasks.add(uploadTask);
    }

    @Override
    public void sendMessage(ai.ralnerel.eachchat.android.im.model.Message msg) {
        // Null messages are ignored.
        if (msg == null) {
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            msg.setUserId(userId);
            msg.setGroupId("");
        } else {
            msg.setGroupId(groupId);
        }
        // Encrypted chats send an empty secret id; plain chats send a null one.
        if (encryption) {
            msg.setSecretId("");
        } else {
            msg.setSecretId(null);
        }
        // MessageSendCallback writes each send outcome to the store and updates the view.
        MessageServiceHolder.getInstance().sendMessage(msg, encryption,
                new MessageSendCallback(this));
    }

    /**
     * Disposes the subscriptions, then detaches the listener of every stored non-null upload task,
     * using the tag held on its progress.
     */
    @Override
    public void destroy() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        if (uploadTasks != null && uploadTasks.size() > 0) {
            for (UploadTask task : uploadTasks) {
                if (task == null) continue;
                task.unRegister(task.progress.tag);
            }
        }
    }

    /**
     * With a target sequence active, asks the service for 20 messages before sequenceId. Otherwise
     * it reads up to 20 stored messages before sequenceId. NewerMessagesObserver shows a full
     * page, or falls back to a remote fetch from sequenceId when fewer come back.
     */
    @Override
    public void loadOlderMessages(long sequenceId) {
        final int pageCount = 20;
        if (targetSeqId != 0L) {
            loadMessagesAround(sequenceId, pageCount, 0);
            return;
        }
        Observable.<List<Message>>create(emitter -> {
            List<Message> messages = MessageStoreHelper.getMessagesBeforeSeq(groupId, sequenceId, pageCount, encryption);

            emitter.onNext(messages);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewerMessagesObserver(this, pageCount, sequenceId));
    }

    /**
     * Requests messages for the sequence id from the message service
     * @param sequenceId sequence id
     */
    public final void fetchRemoteMessages(long sequenceId) {
        // Requests 20 messages from sequenceId in this chat's encryption mode.
        // SyncMessagesCallback saves the result and hands it to the view.
        MessageServiceHolder.getInstance().fetchHistory(
                groupId,
                sequenceId,
                20,
                encryption,
                new SyncMessagesCallback(this));
    }

    /**
     * Load related messages in the group
     * @param sequenceId sequence id
     * @param pre previous number
     * @param post post number
     */
    public void loadMessagesAround(long sequenceId, int pre, int post) {
        // PagedLoadCallback keeps pre, so it can tell a backward page (pre > 0, which replaces the
        // list) from a forward page (pre 0, which is appended).
        MessageServiceHolder.getInstance().loadHistoryPage(
                groupId,
                sequenceId,
                pre, post,
                new PagedLoadCallback(this, pre));
    }

    /**
     * Mirrors loadOlderMessages. With a target active, it asks the service for 20 messages after
     * sequenceId. Otherwise it reads up to 20 stored messages after sequenceId, turns null into an
     * empty list, and appends them through OlderMessagesObserver.
     */
    @Override
    public void loadNewerMessages(long sequenceId) {
        if (targetSeqId != 0L) {
            loadMessagesAround(sequenceId, 0, 20);
            return;
        }
        Observable.<List<Message>>create(emitter -> {
            List<Message> messages = MessageStoreHelper.getMessagesAfterSeq(groupId, sequenceId,
                    20);

            if (messages == null) {
                messages = new ArrayList<>();
            }
            emitter.onNext(messages);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OlderMessagesObserver(this));
    }

    @Override
    public boolean isEncryption() {
        return encryption;
    }
}
