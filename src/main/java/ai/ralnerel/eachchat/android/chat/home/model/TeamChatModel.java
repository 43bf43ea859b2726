/*
 * Supplies a team chat's message list to a ChatView and sends its outgoing messages. Each load
 * runs its store or server query on a background scheduler and delivers the result to the
 * presenter on the Android main thread: setChatItems for the first page, setMessages for older
 * pages and appendMessages for newer ones. While targetSeqId is set, paging goes to the server
 * instead of the local store. File messages pass through uploadFile first, which rebuilds the
 * message from the upload result and then hands it to sendMessage.
 */
package ai.ralnerel.eachchat.android.chat.home.model;

import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.bean.UploadResultObj;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.base.server.task.MyUploadListener;
import ai.ralnerel.eachchat.android.base.server.task.UploadTask;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;
import app.chat.group.item.MessageItem;
import app.chat.home.ChatView;
import app.chat.message.presenter.MessageDataSource;
import ai.ralnerel.eachchat.android.im.IMCallback;
import ai.ralnerel.eachchat.android.im.IMManager;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeamChatModel implements MessageDataSource {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Grows by one per uploadFile call and is not cleared here, so destroy walks every task
     * started over the model's life.
     */
    private List<UploadTask> uploadTasks = new ArrayList<>();

    /**
     * Stamped onto each outgoing message in sendMessage and uploadFile, and passed to the store
     * and server queries for this chat.
     */
    private int teamId;
    private ChatView mPresenter;
    /**
     * Non-zero means the chat was opened at a given message. While it is set, loadOlderMessages
     * and loadNewerMessages page from the server instead of the local store.
     */
    private long targetSeqId = 0;

    /**
     * The first load starts at once, so the presenter can receive setChatItems on the main thread
     * soon after construction, once the background query finishes.
     */
    public TeamChatModel(ChatView presenter, int teamId, long targetSeqId) {
        mPresenter = presenter;
        this.teamId = teamId;
        this.targetSeqId = targetSeqId;
        initData();
    }

    /**
     * With the target cleared, this reload and all later paging read the newest messages from the
     * local store.
     */
    public void reload() {
        targetSeqId = 0;
        initData();
    }

    private void initData() {
        Observable<List<MessageItem>> observable = Observable.create(e -> {
            // Runs before the page is read, so any status changes it writes are already in the
            // messages loaded below.
            MessageStoreHelper.markSendingAsFailed(teamId);
            // Either query may return null, which the two checks below handle: one for a missing
            // target, one so an empty list is still emitted.
            List<MessageItem> messages = targetSeqId == 0 ? MessageStoreHelper.getRecentMessageModels(teamId, 20) : MessageStoreHelper.getMessageModelsAroundSeq(teamId, 20, targetSeqId);
            // A target missing locally starts a server query. The empty list below is still
            // emitted first, and the server page arrives later through appendMessages.
            if (messages == null && targetSeqId != 0) {
                searchFromServer(targetSeqId, 0, 20);
            }
            if(messages == null) {
                messages = new ArrayList<>();
            }
            e.onNext(messages);
        });
        // The query itself runs on the computation scheduler; only the delivery to setChatItems is
        // moved to the main thread.
        observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<MessageItem>>() {
                    @Override
                    public void onNext(List<MessageItem> messages) {
                        mPresenter.setChatItems(messages);
                    }
                });
    }


    @Override
    public void sendMessage(Message message) {
        if (message == null)
            return;
        // The team id is set first so the message handed to the client, and the copy stored in
        // onStore, carry this chat's id.
        message.setTeamId(teamId);
        IMManager.getClient().sendMessage(message, isEncryption(), new IMCallback.SendMessageCallback() {
            @Override
            public void onStore(Message message) {
                // Persists the outgoing message on a new thread; the emitted Object only completes
                // the Rx chain and nothing reacts to it.
                Observable<Object> observable = Observable.create(e -> {
                    MessageStoreHelper.upsertMessage(message);
                    e.onNext(new Object());
                });
                observable.subscribeOn(Schedulers.newThread())
                        .subscribe(new SimpleObserver<Object>() {
                            @Override
                            public void onNext(Object o) {
                            }
                        });
            }

            @Override
            public void onSuccess(SendResponseBean sendResponseBean) {
                // A null response changes nothing, leaving the stored status as it was.
                if (sendResponseBean == null)
                    return;
                // The server's copy takes over: its content is reset from getMsgContent, the
                // presenter reloads around its sequence id and gets showSendFailed with code 0,
                // and the store row is upserted last.
                Message msg = sendResponseBean.getMessage();
                msg.setContent(msg.getMsgContent());
                mPresenter.loadAround(msg.getSequenceId());
                mPresenter.showSendFailed(msg, 0);
                MessageStoreHelper.upsertMessage(msg);
            }

            @Override
            public void onError(Message message, int code) {
                // Code 503 writes status 0 to both the message object and the store; any other
                // code writes 2 to the store only, so the object passed to showSendFailed keeps
                // its earlier status.
                if (code == 503) {
                    message.setStatus(0);
                    MessageStoreHelper.updateMessageStatus(teamId, message.getMsgId(), 0);
                } else {
                    MessageStoreHelper.updateMessageStatus(teamId, message.getMsgId(), 2);
                }
                mPresenter.showSendFailed(message, code);
            }
        });
    }

    @Override
    public void uploadFile(String filePath, Message message) {
        // The message id is the first argument to Uploader.request and to MyUploadListener;
        // FileDialogUtil.checkFile also looks up Uploader tasks by message id.
        message.setTeamId(teamId);
        UploadTask task = Uploader.request(message.getMsgId(), filePath).save().start().register(new MyUploadListener(message.getMsgId()) {

            @Override
            public void onStart(Progress progress) {
                // Status 1 is stored as soon as the upload starts, so the row is in the store
                // before any server send.
                message.setStatus(1);
                MessageStoreHelper.upsertMessage(message);
                mPresenter.showSendFailed(message, 0);
            }

            @Override
            public void onError(Progress progress, Throwable e) {
                e.printStackTrace();
                // On failure both the store and the in-memory message get status 2, and
                // sendMessage is not called.
                MessageStoreHelper.updateMessageStatus(teamId, message.getMsgId(), 2);
                message.setStatus(2);
                mPresenter.showSendFailed(message, 0);
            }

            @Override
            public void onProgress(Progress progress) {
                super.onProgress(progress);
            }

            @Override
            public void onFinish(Progress progress, UploadResultObj resultObj) {
                // The message is rebuilt from the upload result by content type: 103 through
                // buildFileMessage, 102 through buildImageMessage with the middle and thumbnail
                // images and dimensions, 105 through buildVoiceMessage keeping the recorded
                // length. A message of any other type is sent unchanged.
                if (message.getMsgContentType() == 103) {
                    message.buildFileMessage(resultObj.getUrl(), message.getFileLocalPath(),
                            resultObj.getExt(), resultObj.getFileSize(),
                            resultObj.getFileName(), UserCache.getUserId(), resultObj.getVer());
                } else if (message.getMsgContentType() == 102) {
                    message.buildImageMessage(resultObj.getUrl(), resultObj.getMiddleImage(), resultObj.getThumbnailImage(),
                            message.getFileLocalPath(), resultObj.getExt(), resultObj.getFileSize(),
                            resultObj.getFileName(), resultObj.getImgWidth(), resultObj.getImgHeight(), UserCache.getUserId(), resultObj.getVer());
                } else if (message.getMsgContentType() == 105) {
                    // A type 105 message must already hold a VoiceMsgContent, since this cast is
                    // unchecked.
                    VoiceMsgContent content = (VoiceMsgContent) message.getMsgContent();
                    message.buildVoiceMessage(resultObj.getUrl(), message.getFileLocalPath(),
                            resultObj.getExt(), resultObj.getFileSize(), resultObj.getFileName(),
                            content.getLength(), UserCache.getUserId(), resultObj.getVer());

                }
                // Sending waits until the upload has finished and reuses the normal send path with
                // its store and status handling.
                sendMessage(message);
            }
        });
        // Tasks are kept so destroy() can detach their listeners.
        uploadTasks.add(task);
    }

    @Override
    public void destroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (uploadTasks != null && uploadTasks.size() > 0) {
            for (UploadTask task : uploadTasks) {
                if (task == null)
                    continue;
                // Only listeners are detached, using each task's own progress tag; unlike
                // FileDialogUtil.destory, no task is paused here.
                task.unRegister(task.progress.tag);
            }
        }
    }


    @Override
    public void loadOlderMessages(final long seqId) {
        // In target mode, history comes from the server. preNum 20 selects order 0 and routes
        // results to setMessages.
        if (targetSeqId != 0) {
            searchFromServer(seqId, 20, 0);
            return;
        }
        // Reads up to 20 stored messages before seqId, passing isEncryption, which is false for
        // this model.
        Observable<List<Message>> observable = Observable.create(e -> {
            List<Message> messages = MessageStoreHelper.getMessagesBeforeSeq(teamId, seqId, 20, isEncryption());
            e.onNext(messages);
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<Message>>() {
                    @Override
                    public void onNext(List<Message> messageList) {
                        // Fewer local messages than a full page: fetch from the server instead
                        if (messageList.size() < 20) {
                            // For example, 13 stored messages before seq 300 are dropped and
                            // loadFromServer(300) is asked for a page instead; exactly 20 go
                            // straight to setMessages.
                            loadFromServer(seqId);
                        } else {
                            mPresenter.setMessages(messageList);
                        }
                    }
                });
    }

    /**
     * Asks the server for 20 messages around seqId and writes a successful page to the store
     * before handing it to setMessages, so later local reads find it. seqId 0 sends order 1 and
     * any other value order 0; a fallback from loadOlderMessages(300) sends order 0 with seq 300.
     * A failed response clears the presenter's messages.
     */
    private void loadFromServer(final long seqId) {
        Observable<Response<Object, List<Message>>> observable = Observable.create(e -> {
            Response<Object, List<Message>> response = IMManager.getClient().getTeamMessage(teamId, seqId == 0 ? 1 : 0, 20, seqId);

            if (response.isSuccess()) {
                MessageStoreHelper.saveMessages(response.getResults(), false);
            }
            e.onNext(response);
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<Message>>>() {
                    @Override
                    public void onNext(Response<Object, List<Message>> session) {
                        if (session.isSuccess()) {
                            mPresenter.setMessages(session.getResults());
                        } else {
                            mPresenter.clearMessages();
                        }
                    }
                });
    }

    @Override
    public void loadNewerMessages(long seqId) {
        // In target mode newer pages come from the server with preNum 0, so they are appended
        // instead of replacing the list.
        if (targetSeqId != 0) {
            searchFromServer(seqId, 0, 20);
            return;
        }
        Observable<List<Message>> observable = Observable.create(e -> {
            List<Message> messages = MessageStoreHelper.getMessagesAfterSeq(teamId, seqId, 20);
            // A null store result becomes an empty list, so appendMessages always receives a list.
            if(messages == null){
                messages = new ArrayList<>();
            }
            e.onNext(messages);
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<Message>>() {
                    @Override
                    public void onNext(List<Message> messageList) {
                        mPresenter.appendMessages(messageList);
                    }
                });
    }

    /**
     * Public and also called from initData's background thread. Unlike loadFromServer, the page is
     * passed to the presenter without being written to the store, and a failed response clears the
     * presenter's messages.
     */
    public void searchFromServer(long seqId, int preNum, int limit) {
        Observable<Response<Object, List<Message>>> observable = Observable.create(e -> {
            // preNum picks both the order and the receiver. A value above 0 gives order 0 and
            // setMessages; 0 gives order 1 and appendMessages. The page size sent is
            // always 20.
            int order = preNum == 0 ? 1 : 0;
            Response<Object, List<Message>> response = IMManager.getClient().getTeamMessage(teamId, order, 20, seqId);
            e.onNext(response);
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<Message>>>() {
                    @Override
                    public void onNext(Response<Object, List<Message>> response) {
                        if (response.isSuccess()) {
                            if (preNum > 0) {
                                mPresenter.setMessages(response.getResults());
                            } else {
                                mPresenter.appendMessages(response.getResults());
                            }
                        } else {
                            mPresenter.clearMessages();
                        }
                    }
                });
    }

    @Override
    public void deleteMessage(long seqId,boolean encrypt) {
    }

    /**
     * The false result is passed on to the client's sendMessage and to getMessagesBeforeSeq.
     */
    @Override
    public boolean isEncryption() {
        return false;
    }
}
