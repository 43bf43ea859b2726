/*
 * Backs one chat screen: it resolves the conversation's group from a group id or a peer user id,
 * loads messages from the local store or the IM server, sends plain and media messages, and
 * reports the read position, pushing every result to the presenter. Construction and reload run
 * initData, which loads the group and peer user first and only then subscribes the message load,
 * so mGroupId is resolved before messages are read. mGroupId stays empty for a one-to-one chat
 * with no group yet and is filled in when a send response carries a new group. While targetSeqId
 * is nonzero, paging goes to the server search instead of the store.
 */
package ai.ralnerel.eachchat.android.chat.home.model;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.event.NoHistoryMsgEvent;
import ai.ralnerel.eachchat.android.base.event.RefreshUnReadEvent;
import ai.ralnerel.eachchat.android.base.event.UpdateGroupInfoEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.bean.UploadResultObj;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.base.server.task.MyUploadListener;
import ai.ralnerel.eachchat.android.base.server.task.UploadTask;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.chat.home.ChatContract;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.IMCallback;
import ai.ralnerel.eachchat.android.im.IMManager;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.GroupHasReadInput;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatModel implements IChatModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Receives every load and send result; the model never updates views itself.
     */
    private ChatContract.Presenter mPresenter;
    /**
     * mGroupId may start empty and can be set later by the store lookup in initData, by
     * updateGroupMessageFlag on its own thread, or by a send response that creates the group.
     */
    private String mGroupId, mUserId;
    private User user;
    private boolean isEncryption;
    /**
     * Nonzero means the screen opened on a specific message. It is cleared once that window is
     * found locally or on reload, and while it is set, history and more-message paging use
     * searchFromServer.
     */
    private long targetSeqId;
    /**
     * Kept only so finish can unregister each upload's listener.
     */
    private List<UploadTask> uploadTasks = new ArrayList<>();

    public ChatModel(ChatContract.Presenter presenter, String groupId, String userId, long targetSeqId, boolean isEncryption) {
        this.mPresenter = presenter;
        this.mGroupId = groupId;
        mUserId = userId;
        this.targetSeqId = targetSeqId;
        this.isEncryption = isEncryption;

        initData();
    }

    @Override
    public void reload() {
        // Clearing the target makes the reload read the newest messages instead of the window
        // around the earlier target.
        targetSeqId = 0;
        initData();
    }

    private void initData() {
        // Only defined here; it is subscribed inside the group observer below, so the group lookup
        // always finishes before messages are read.
        Observable<List<ChatBean>> getMsgOb = Observable.create((ObservableOnSubscribe<List<ChatBean>>) emitter -> {
            List<ChatBean> msgList = null;
            // A chat opened by peer user alone gets its group id from the store here, if such a
            // group exists.
            if (TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(mUserId)) {
                Group group = GroupStore.findGroupByUser(mUserId, isEncryption);
                if (group != null) mGroupId = group.getGroupId();
            }
            if (!TextUtils.isEmpty(mGroupId)) {
                // This runs before any read, so the list loaded below reflects the status update
                // it makes.
                MessageStoreHelper.updateSendingMessageStatusFail(mGroupId);
                if (targetSeqId == 0) {
                    msgList = MessageStoreHelper.getMessages(mGroupId, 20);
                } else {
                    // A target in the store gives 20 messages around it. When the store returns
                    // null, a synchronous server search for 10 before and 10 after is wrapped as
                    // ChatBeans, and targetSeqId stays set so later paging also goes to the
                    // server.
                    msgList = MessageStoreHelper.getMessagesBySeqId(mGroupId, 20, targetSeqId);
                    if (msgList == null) {
                        List<Message> list = IMManager.getClient().searchMessagesSync(mGroupId, targetSeqId, 10, 10);
                        if (list != null) {
                            msgList = new ArrayList<>();
                            for (Message msg : list) {
                                msgList.add(new ChatBean(msg));
                            }
                        }
                    } else {
                        // The window came from the store, so ordinary store paging can continue
                        // from here.
                        targetSeqId = 0;
                    }
                }
            }
            // An empty list stands in for null, since RxJava 2 rejects null emissions, so the
            // observer can always read the size.
            emitter.onNext(msgList == null ? new ArrayList<>() : msgList);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        Observer msgLoadObserver = new SimpleObserver<List<ChatBean>>() {
            @Override
            public void onNext(List<ChatBean> value) {
                if (value != null && value.size() > 0) {
                    // Reports the sequence id of the last item in the loaded list as read. An
                    // empty list reports nothing.
                    setReadMessage(value.get(value.size() - 1).getMsg().getSequenceId(), isEncryption);
                }
                mPresenter.setMessageList(value);
            }
        };

        // An empty Group is emitted when no group is found, because RxJava 2 cannot emit null; the
        // subscriber turns an id-less group back into null.
        Observable.<Group>create(emitter -> {
            Group group = null;
            if (!TextUtils.isEmpty(mGroupId)) {
                group = GroupStore.findGroup(mGroupId);
            } else if (!TextUtils.isEmpty(mUserId)) {
                group = GroupStore.findGroupByUser(mUserId, isEncryption);
            }
            updateGroupMessageFlag(group);
            emitter.onNext(group == null ? new Group() : group);
        }).subscribeOn(Schedulers.computation()).map(group -> {
            // For group type 102, the first member id that is not the current user is taken as the
            // peer. That peer's user record is loaded and its avatar URL is copied onto the group
            // when present.
            if (group.getGroupType() == 102) {//单聊
                String userId = null;
                for (String id : group.getUserIds()) {
                    if (!TextUtils.equals(id, UserCache.getUserId())) {
                        userId = id;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(userId)) {
                    user = UserStoreHelper.getSimpleUserById(userId);
                    if (user != null && !TextUtils.isEmpty(user.getAvatarOUrl())) {
                        GroupStore.updateAvatar(group.getGroupId(), user.getAvatarOUrl());
                    }
                }
            } else {
                // With no stored group (empty id), the peer user comes straight from mUserId, so
                // the screen can still show who is being messaged.
                if (TextUtils.isEmpty(group.getGroupId())) user = UserStoreHelper.getSimpleUserById(mUserId);
            }
            return group;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Group>() {
                    @Override
                    public void onNext(Group value) {
                        mPresenter.loadGroup(TextUtils.isEmpty(value.getGroupId()) ? null : value, user);
                        // The message load starts only here, after loadGroup, which keeps the
                        // group-then-messages order on every init and reload.
                        getMsgOb.subscribe(msgLoadObserver);
                    }
                });
    }

    /**
     * Runs on a plain new Thread, so callers do not wait. When the group has an id, it also
     * becomes mGroupId, and the unread count and mention flag are cleared in the store.
     */
    public void updateGroupMessageFlag(Group group) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (group != null && !TextUtils.isEmpty(group.getGroupId())) {
                    mGroupId = group.getGroupId();
                    GroupStore.clearUnreadCount(mGroupId);
                    GroupStore.updateMentionFlag(mGroupId, false);
                }
            }
        }.start();
    }

    @Override
    public void setReadMessage(long lastSeqId, boolean isEncryption) {
        // Without a group there is nothing on the server to mark, so the call is dropped.
        if (TextUtils.isEmpty(mGroupId)) return;
        GroupHasReadInput groupHasReadInput = new GroupHasReadInput();
        groupHasReadInput.setGroupId(mGroupId);
        groupHasReadInput.setSequenceId(lastSeqId);
        Observable<Response> observable;
        if (isEncryption) {
            observable = ApiService.getMessageService().setEncryptionHasRead(groupHasReadInput);
        } else {
            observable = ApiService.getMessageService().setHasRead(groupHasReadInput);
        }
        // Both the request and its result run on new threads, so onNext touches the store off the
        // main thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response value) {
                        // Unread count and RefreshUnReadEvent depend on server success, but the
                        // mention flag is cleared either way.
                        if (value.isSuccess()) {
                            GroupStore.clearUnreadCount(mGroupId);
                            EventBus.getDefault().post(new RefreshUnReadEvent());
                        }
                        GroupStore.updateMentionFlag(mGroupId, false);
                    }
                });
    }

    @Override
    public void sendMediaMessage(final String filePath, Message message) {
        // A chat without a group sends with the peer user id and an empty group id, the same rule
        // sendMessage applies.
        if (TextUtils.isEmpty(mGroupId)) {
            message.setUserId(mUserId);
            message.setGroupId("");
        } else {
            message.setGroupId(mGroupId);
        }
        // The upload is keyed by the message id. Its listener drives the local state: status 1 on
        // start, status 2 on error, and on finish a real send with the uploaded file's details.
        UploadTask task = Uploader.request(message.getMsgId(), filePath).save().start().register(new MyUploadListener(message.getMsgId()) {
            @Override
            public void onStart(Progress progress) {
                LogUtil.e("----->","onStart");
                // The message is stored as status 1 and the group's last-message preview is
                // refreshed before the presenter is told, so the list and the conversation preview
                // match.
                message.setStatus(1);
                MessageStoreHelper.insertOrUpdate(message);
                Message lastMsg = MessageStoreHelper.getLastMessage(mGroupId);
                if (lastMsg != null) {
                    GroupStore.updateLastMessage(lastMsg, mGroupId, UserCache.getUserId());
                }
                mPresenter.sendMessageCallback(message, 0);
            }

            @Override
            public void onError(Progress progress, Throwable e) {
                LogUtil.e("----->","onError");
                e.printStackTrace();
                // Failure is written both to the store and to the in-memory message, so the
                // presenter's copy shows status 2 too.
                MessageStoreHelper.updateMessageStatus(mGroupId, message.getMsgId(), 2);
                message.setStatus(2);
                mPresenter.sendMessageCallback(message, 0);
            }

            @Override
            public void onProgress(Progress progress) {
                super.onProgress(progress);
                LogUtil.e("----->","onProgress : " + progress.fraction);
            }

            @Override
            public void onFinish(Progress progress, UploadResultObj t) {
                LogUtil.e("----->","onFinish");
                // Content types 103, 102 and 105 use buildFileMessage, buildImageMessage and
                // buildVoiceMessage. Any other type is sent as it was, without the upload's
                // details.
                if (message.getMsgContentType() == 103) {
                    message.buildFileMessage(t.getUrl(), message.getFileLocalPath(), t.getExt(), t.getFileSize(), t.getFileName(), UserCache.getUserId(), t.getVer());
                } else if (message.getMsgContentType() == 102) {
                    message.buildImageMessage(t.getUrl(), t.getMiddleImage(), t.getThumbnailImage(), message.getFileLocalPath(), t.getExt(), t.getFileSize(), t.getFileName(), t.getImgWidth(), t.getImgHeight(), UserCache.getUserId(), t.getVer());
                } else if (message.getMsgContentType() == 105) {
                    // Assumes a type-105 message carries VoiceMsgContent, and keeps its recorded
                    // length because the upload result does not supply one.
                    VoiceMsgContent voiceMsgContent = (VoiceMsgContent) message.getMsgContent();
                    message.buildVoiceMessage(t.getUrl(), message.getFileLocalPath(), t.getExt(), t.getFileSize(), t.getFileName(), voiceMsgContent.getLength(), UserCache.getUserId(), t.getVer());
                }
                sendMessage(message);
            }
        });
        // Only the task handle is kept here; finish uses it to unregister the listener.
        uploadTasks.add(task);
    }

    @Override
    public void sendMessage(Message message) {
        if (message == null) return;
        if (TextUtils.isEmpty(mGroupId)) {
            message.setUserId(mUserId);
            message.setGroupId("");
        } else {
            message.setGroupId(mGroupId);
        }
        if (isEncryption) {
            // Encrypted messages get an empty, non-null secret id, which VoiceMessageOperation
            // reads as encrypted and uses to hide collection and multi-choice.
            message.setSecretId("");
        } else {
            message.setSecretId(null);
        }

        IMManager.getClient().sendMessage(message, isEncryption, new IMCallback.SendMessageCallback() {
            @Override
            public void onStore(Message message) {
                // Persists the pending message and refreshes the group's last-message preview on a
                // new thread. The empty observer only exists to trigger the subscription.
                Observable.create((ObservableEmitter<Object> emitter) -> {
                    MessageStoreHelper.insertOrUpdate(message);
                    Message lastMsg = MessageStoreHelper.getLastMessage(mGroupId);
                    if (lastMsg != null) {
                        GroupStore.updateLastMessage(lastMsg, mGroupId, UserCache.getUserId());
                    }
                    emitter.onNext(new Object());
                }).subscribeOn(Schedulers.newThread())
                        .subscribe(new SimpleObserver<Object>() {
                            @Override
                            public void onNext(Object value) {
                            }
                        });
            }

            @Override
            public void onSuccess(SendResponseBean bean) {
                // A null response ends handling, with no presenter callback.
                if (bean == null) return;
                Message message = bean.getMessage();
                // The server's message replaces the local one, and its content is set from
                // getMsgContent before it is stored.
                message.setContent(message.getMsgContent());
                boolean newGroup = false;
                // A group in the response means this send created the conversation. Its id is
                // adopted, handed to the presenter, saved with the encryption flag and peer user,
                // and announced with UpdateGroupInfoEvent.
                if (bean.getGroup() != null) {
                    newGroup = true;
                    Group group = bean.getGroup();
                    group.setEncryption(isEncryption);
                    group.setTargetUserId(mUserId);
                    mGroupId = group.getGroupId();
                    mPresenter.updateGroupId(mGroupId);
                    GroupStore.saveGroup(group);
                    message.setGroupId(mGroupId);
                    if (!TextUtils.isEmpty(mGroupId)) {
                        EventBus.getDefault().post(new UpdateGroupInfoEvent(group));
                    }
                }

                // The read position moves to the sent message, then the presenter receives it with
                // code 0 before it is stored.
                mPresenter.setReadMessage(message.getSequenceId());
                mPresenter.sendMessageCallback(message, 0);
                MessageStoreHelper.insertOrUpdate(message);
                if (newGroup) {
                    // After a new group is created, MessageStoreHelper.updateGroupId gets the new
                    // id together with the peer user id and encryption flag.
                    MessageStoreHelper.updateGroupId(mGroupId, mUserId, isEncryption);
                }
                if (!TextUtils.isEmpty(mGroupId)) {
                    Message lastMsg = MessageStoreHelper.getLastMessage(mGroupId);
                    if (lastMsg != null) {
                        GroupStore.updateLastMessage(lastMsg, mGroupId, UserCache.getUserId());
                    }
                }
            }

            @Override
            public void onError(Message message, int code) {
                // On code 503 the message goes back to status 0 in memory and in the store. Any
                // other code marks status 2 in the store only, leaving the object's status
                // unchanged. The presenter gets the code either way.
                if (code == 503) {
                    message.setStatus(0);
                    MessageStoreHelper.updateMessageStatus(mGroupId, message.getMsgId(), 0);
                } else {
                    MessageStoreHelper.updateMessageStatus(mGroupId, message.getMsgId(), 2);
                }
                mPresenter.sendMessageCallback(message, code);
            }
        });
    }

    @Override
    public void finish() {
        // The dispose is skipped when already disposed, so repeated finish calls are harmless
        // here.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (uploadTasks != null && uploadTasks.size() > 0) {
            for (UploadTask task : uploadTasks) {
                if (task == null) continue;
                // Each task's listener is unregistered by its progress tag; null entries are
                // skipped.
                task.unRegister(task.progress.tag);
            }
        }
    }

    @Override
    public void loadHistoryMessage(long lastSeqId) {
        // While a server-found target is active, older messages come from searchFromServer: 20
        // before and none after.
        if (targetSeqId != 0) {
            searchFromServer(lastSeqId, 20, 0);
            return;
        }
        Observable.create((ObservableOnSubscribe<List<Message>>) emitter -> {
            emitter.onNext(MessageStoreHelper.loadHistoryMessage(mGroupId, lastSeqId, 20, isEncryption));
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<Message>>() {
                    @Override
                    public void onNext(List<Message> list) {
                        // Anything short of a full page of 20 is thrown away and refetched from
                        // the server. For example, 12 local messages lead to
                        // loadFromServer(lastSeqId), and those 12 are not inserted.
                        if (list.size() < 20) {
                            loadFromServer(lastSeqId);
                        } else {
                            mPresenter.insertHistoryMessage(list);
                        }
                    }
                });
    }

    private void loadFromServer(long lastSeqId) {
        IMManager.getClient().getConversationMessage(mGroupId, lastSeqId, 20, isEncryption, new IMCallback.GetHistoryMessagesCallback() {
            @Override
            public void onSuccess(Response<Object, List<Message>> response) {
                Observable.create((ObservableOnSubscribe<List<Message>>) emitter -> {
                    // A missing response or result list still yields an empty list, so the
                    // presenter always gets a callback.
                    if (response == null || response.getResults() == null) {
                        emitter.onNext(new ArrayList<>());
                        return;
                    }
                    List<Message> list = response.getResults();
                    // Server history is saved before the presenter gets it, so the next local read
                    // can find these messages.
                    MessageStoreHelper.bulkInsert(list, false);
                    // An empty page together with code 502 posts NoHistoryMsgEvent for this group.
                    if ((list == null || list.size() == 0) && response.getCode() == 502) {
                        EventBus.getDefault().post(new NoHistoryMsgEvent(mGroupId));
                    }
                    emitter.onNext(list);
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<List<Message>>() {
                            @Override
                            public void onNext(List<Message> list) {
                                mPresenter.insertHistoryMessage(list);
                            }
                        });
            }

            @Override
            public void onError(int status) {
                // On failure the presenter only ends its refresh state; nothing is inserted.
                mPresenter.setRefreshDone();
            }
        });
    }

    @Override
    public void searchFromServer(long lastSeqId, int preNum, int greatNum) {
        IMManager.getClient().searchMessages(mGroupId, lastSeqId, preNum, greatNum, new IMCallback.GetHistoryMessagesCallback() {
            @Override
            public void onSuccess(Response<Object, List<Message>> response) {
                Observable.create((ObservableOnSubscribe<List<Message>>) emitter -> {
                    List<Message> list = response.getResults();
                    if (list == null || list.isEmpty()) {
                        list = new ArrayList<>();
                    } else {
                        Message message;
                        // preNum above 0 means a backward (older) search, with the list's last
                        // item as the boundary message; otherwise the first item is the boundary.
                        if (preNum > 0) {
                            message = list.get(list.size() - 1);
                        } else {
                            message = list.get(0);
                        }
                        // The chunk is stored only when its boundary message already exists
                        // locally, so saved server messages connect to the stored ones. For
                        // example, a backward search whose last message is unknown is shown but
                        // not saved.
                        if (message != null && MessageStoreHelper.isExist(message.getSequenceId())) {
                            MessageStoreHelper.bulkInsert(list, false);
                        }
                    }
                    emitter.onNext(list);
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<List<Message>>() {
                            @Override
                            public void onNext(List<Message> list) {
                                // Backward results are inserted as history and forward results are
                                // appended, matching which side the search requested.
                                if (preNum > 0) {
                                    mPresenter.insertHistoryMessage(list);
                                } else {
                                    mPresenter.appendMoreMessages(list);
                                }
                            }
                        });
            }

            @Override
            public void onError(int status) {
                mPresenter.setRefreshDone();
            }
        });
    }

    @Override
    public void loadMoreMessage(long lastSeqId) {
        // While a server-found target is active, newer messages come from searchFromServer: none
        // before and 20 after.
        if (targetSeqId != 0) {
            searchFromServer(lastSeqId, 0, 20);
            return;
        }
        Observable.create((ObservableOnSubscribe<List<Message>>) emitter -> {
            List<Message> list = MessageStoreHelper.loadMoreMessage(mGroupId, lastSeqId, 20);
            // A null store result becomes an empty list, so appendMoreMessages is called even when
            // nothing is newer.
            emitter.onNext(list == null ? new ArrayList<>() : list);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<Message>>() {
                    @Override
                    public void onNext(List<Message> list) {
                        mPresenter.appendMoreMessages(list);
                    }
                });
    }

    @Override
    public boolean isEncryption() {
        // Fixed at construction; it chooses the read-receipt endpoint, the secret id and the
        // server queries.
        return isEncryption;
    }
}
