/*
 * Implements IMClient by combining an MQTT manager for the live connection, a SenderManager queue
 * for outgoing messages, and a Retrofit MessageService for fetching, searching and clearing
 * messages over HTTP. init must run before sending, because it creates and starts the queue. The
 * callback-style fetches run their request off the caller's thread and hand the result to the
 * callback. The team and sync-search methods execute the call on the caller's own thread.
 * Encrypted results are decrypted in place by MessageDecryptUtils before any callback sees them.
 */
package ai.ralnerel.eachchat.android.im;

import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.im.http.MessageService;
import ai.ralnerel.eachchat.android.im.model.InitTeamChatInput;
import ai.ralnerel.eachchat.android.im.model.MaxSeqIdBean;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.im.model.SyncMessageBean;
import ai.ralnerel.eachchat.android.im.model.TeamChatIncrementInput;
import ai.ralnerel.eachchat.android.im.model.TeamMessageInput;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTManager;
import ai.ralnerel.eachchat.android.im.send.SenderManager;

import app.chat.message.ConnectOptions;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;

public class IMClientImpl implements IMClient {

    /**
     * Set by init and returned by getContext; it stays null until init runs.
     */
    private Context mContext;
    /**
     * Created together with this object, but it only gets a context and options when init passes
     * them on.
     */
    private MQTTManager mMQTT = new MQTTManager();
    /**
     * Null until init runs; sendMessage dereferences it, so calling sendMessage first throws
     * NullPointerException.
     */
    private SenderManager senderManager;
    private ConnectOptions mParam;

    @Override
    public void init(Context context, ConnectOptions param) {
        mContext = context;
        mParam = param;
        mMQTT.init(context, param);
        // Every init builds and starts a fresh queue; sendMessage only enqueues onto it, and the
        // sending itself happens inside SenderManager.
        senderManager = new SenderManager();
        senderManager.start();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void connect(String token, IMCallback.ConnectCallback connectCallback) {
        mMQTT.connect(token, connectCallback);
    }

    @Override
    public void reConnect() {
        mMQTT.reconnect();
    }

    @Override
    public void disconnect() {
        mMQTT.disconnect();
    }

    @Override
    public void sendMessage(Message message, boolean isEncryption, IMCallback.SendMessageCallback callback) {
        // Returns at once; the callback is driven by SenderManager, not by this class.
        senderManager.addTask(message, isEncryption, callback);
    }

    @Override
    public void sendMediaMessage(Message message, boolean isEncryption, IMCallback.SendMediaMessageCallback callback) {
    }

    @Override
    public void getMessage(long seq, long notificationId, boolean isEncryption, IMCallback.GetMessagesCallback callback) {
        // Wraps the blocking Retrofit call in an Observable so that it runs on a new thread. The
        // callbacks called inside subscribe fire on that background thread. An exception thrown
        // there, for example an IOException from execute, is routed by RxJava to the observer's
        // onError on the main thread, which also reports -1.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Call<Response<MaxSeqIdBean, List<SyncMessageBean>>> messages;
                // The encrypted sync asks only by sequence number; the plain path also sends
                // notificationId.
                if (isEncryption) {
                    messages = IMClientImpl.getMessageService().getEncryptionSyncMessage(seq);
                } else {
                    messages = IMClientImpl.getMessageService().getSyncMessage(seq, notificationId);
                }
                retrofit2.Response<Response<MaxSeqIdBean, List<SyncMessageBean>>> response = messages.execute();
               // An HTTP error status is reported as -1 without reading the body; an item is
               // emitted on every path to end the work, and the observer ignores it.
               if (!response.isSuccessful()) {
                    callback.onError(-1);
                    emitter.onNext(new Object());
                    return;
                }
                Response<MaxSeqIdBean, List<SyncMessageBean>> resp = response.body();
                // A body that is null, or that the server marks as unsuccessful, is also reported
                // as -1.
                if (resp != null && resp.isSuccess()) {
                    // Decryption happens in place before onSuccess, so the callback sees decrypted
                    // content, or the error placeholder for messages that could not be decrypted.
                    if (isEncryption){
                        List<SyncMessageBean> results = resp.getResults();
                        // The result list may be absent; decryptMessages also returns early on a
                        // null inner list.
                        if (results != null) {
                            for (SyncMessageBean messages1 : results) {
                                MessageDecryptUtils.decryptMessages(messages1.getMessages());
                            }
                        }
                    }
                    callback.onSuccess(resp);
                } else {
                    callback.onError(-1);
                }
                emitter.onNext(new Object());
            }
        }).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {

            }

            // Reached only when subscribe throws, and it runs on the main thread, unlike the
            // onSuccess and onError calls made inside subscribe.
            @Override
            public void onError(Throwable e) {
                LogUtil.e("IMClientImpl", e.getMessage());
                callback.onError(-1);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getConversationMessage(String conversationId, long sequenceId, int perPage, boolean isEncryption, IMCallback.GetHistoryMessagesCallback getMessagesCallback) {
        // Picks the encrypted or the plain history endpoint; both are given only conversationId
        // and sequenceId.
        Observable<Response<Object, List<Message>>> responseObservable = null;
        if (isEncryption) {
            responseObservable = IMClientImpl.getMessageService().getEncryptionHistoryMessage(conversationId, sequenceId);
        } else {
            responseObservable = IMClientImpl.getMessageService().getHistoryMessage(conversationId, sequenceId);
        }
        // The map step sits before observeOn, so decryption runs on the thread that emits the
        // response rather than the main thread; observeOn then delivers the result to the callback
        // on the main thread.
        responseObservable.subscribeOn(Schedulers.newThread())
        .map(new Function<Response<Object, List<Message>>, Response<Object, List<Message>>>() {
            @Override
            public Response<Object, List<Message>> apply(Response<Object, List<Message>> bean) throws Exception {
                // Failed responses pass through untouched and become onError(-1) below.
                if (bean.isSuccess() && isEncryption) {
                    MessageDecryptUtils.decryptMessages(bean.getResults());
                }
                return bean;
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleObserver<Response<Object, List<Message>>>() {
            @Override
            public void onNext(Response<Object, List<Message>> bean) {
                // A null callback is allowed; the result is then simply dropped.
                if (getMessagesCallback == null) {
                    return;
                }
                // A response whose success flag is false still arrives through onNext, so it is
                // split here into onSuccess or onError(-1).
                if (bean.isSuccess()) {
                    getMessagesCallback.onSuccess(bean);
                } else {
                    getMessagesCallback.onError(-1);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getMessagesCallback != null) {
                    getMessagesCallback.onError(-1);
                }
            }
        });
    }

    @Override
    public void searchMessages(String keyword, long sequenceId, int sortOrder, int perPage, IMCallback.GetHistoryMessagesCallback getMessagesCallback) {
        // Same flow as getConversationMessage but without a decryption step, so search results
        // reach the callback exactly as the server returned them.
        IMClientImpl.getMessageService().searchMessage(keyword, sequenceId, sortOrder, perPage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<Object, List<Message>>>() {
                    @Override
                    public void onNext(Response<Object, List<Message>> bean) {
                        if (getMessagesCallback == null) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            getMessagesCallback.onSuccess(bean);
                        } else {
                            getMessagesCallback.onError(-1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getMessagesCallback != null) {
                            getMessagesCallback.onError(-1);
                        }
                    }
                });
    }

    @Override
    public List<Message> searchMessagesSync(String query, long sequenceId, int sortOrder, int perPage) {
        // Blocks the calling thread until the call finishes. Returns null for an HTTP error
        // status, an empty body or any exception; otherwise it returns the results list without
        // checking the body's success flag.
        Call<Response<Object, List<Message>>> call = IMClientImpl.getMessageService().searchMessageSync(query, sequenceId, sortOrder, perPage);
        try {
            retrofit2.Response<Response<Object, List<Message>>> response = call.execute();
            if (response.isSuccessful()) {
                Response<Object, List<Message>> body = response.body();
                if (body == null) {
                    return null;
                }
                return body.getResults();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response<Object, List<Message>> getTeamMessage(int teamId, int sortOrder, int perPage, long sequenceId) {
        // Packs the team and paging parameters into one input object that is passed to the
        // service.
        TeamMessageInput input = new TeamMessageInput();
        input.setPerPage(perPage);
        input.setSequenceId(sequenceId);
        input.setSortOrder(sortOrder);
        input.setTeamId(teamId);
        // Blocking call that returns the whole body even when its success flag is false, so
        // callers must check isSuccess themselves; null means an HTTP error, an empty body or an
        // exception.
        Call<Response<Object, List<Message>>> call = IMClientImpl.getMessageService().getTeamMessage(input);
        try {
            retrofit2.Response<Response<Object, List<Message>>> response = call.execute();
            if (response.isSuccessful()) {
                Response<Object, List<Message>> body = response.body();
                if (body == null) {
                    return null;
                }
                return body;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response<MaxSeqIdBean, Object> initTeamChat(List<Integer> teamIds) {
        // All team ids go out in one request, and, like the other blocking calls, the method
        // returns the raw body or null.
        InitTeamChatInput input = new InitTeamChatInput();
        input.setTeamIds(teamIds);
        Call<Response<MaxSeqIdBean, Object>> responseCall = IMClientImpl.getMessageService().initTeamChat(input);
        try {
            retrofit2.Response<Response<MaxSeqIdBean, Object>> response = responseCall.execute();
            if (response.isSuccessful()) {
                Response<MaxSeqIdBean, Object> body = response.body();
                if (body == null) {
                    return null;
                }
                return body;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response<Object, List<Message>> getTeamIncrement(int sortOrder, int perPage, long sequenceId) {
        // Carries no team id, only the paging fields, unlike the per-team inputs below.
        TeamChatIncrementInput input = new TeamChatIncrementInput();
        input.setPerPage(perPage);
        input.setSequenceId(sequenceId);
        input.setSortOrder(sortOrder);
        Call<Response<Object, List<Message>>> call = IMClientImpl.getMessageService().getTeamIncrement(input);
        try {
            retrofit2.Response<Response<Object, List<Message>>> response = call.execute();
            if (response.isSuccessful()) {
                Response<Object, List<Message>> body = response.body();
                if (body == null) {
                    return null;
                }
                return body;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response<Object, List<Message>> searchTeamMessage(int teamId, int sortOrder, int perPage, long sequenceId, String query) {
        TeamMessageInput input = new TeamMessageInput();
        input.setPerPage(perPage);
        input.setSequenceId(sequenceId);
        input.setSortOrder(sortOrder);
        input.setTeamId(teamId);
        // Same input as getTeamMessage plus the keyword; a separate search endpoint handles it.
        input.setKeyword(query);
        Call<Response<Object, List<Message>>> call = IMClientImpl.getMessageService().searchTeamMessage(input);
        try {
            retrofit2.Response<Response<Object, List<Message>>> response = call.execute();
            if (response.isSuccessful()) {
                Response<Object, List<Message>> body = response.body();
                if (body == null) {
                    return null;
                }
                return body;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response<Object, List<Message>> getTeamFile(int teamId, int sortOrder, int perPage, long sequenceId) {
        TeamMessageInput input = new TeamMessageInput();
        input.setPerPage(perPage);
        input.setSequenceId(sequenceId);
        input.setSortOrder(sortOrder);
        input.setTeamId(teamId);
        // Same input as getTeamMessage, sent to the team-file endpoint instead.
        Call<Response<Object, List<Message>>> call = IMClientImpl.getMessageService().getTeamChatFile(input);
        try {
            retrofit2.Response<Response<Object, List<Message>>> response = call.execute();
            if (response.isSuccessful()) {
                Response<Object, List<Message>> body = response.body();
                if (body == null) {
                    return null;
                }
                return body;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Response<Object, List<Message>> searchTeamFile(int teamId, int sortOrder, int perPage, long sequenceId, String query) {
        TeamMessageInput input = new TeamMessageInput();
        input.setPerPage(perPage);
        input.setSequenceId(sequenceId);
        input.setSortOrder(sortOrder);
        input.setTeamId(teamId);
        input.setKeyword(query);
        Call<Response<Object, List<Message>>> call = IMClientImpl.getMessageService().searchTeamChatFile(input);
        try {
            retrofit2.Response<Response<Object, List<Message>>> response = call.execute();
            if (response.isSuccessful()) {
                Response<Object, List<Message>> body = response.body();
                if (body == null) {
                    return null;
                }
                return body;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean clearTeamHistory(int teamId) {
        Call<Response<Object, Object>> call = IMClientImpl.getMessageService().clearTeamHistory(teamId);
        try {
            retrofit2.Response<Response<Object, Object>> response = call.execute();
            if (response.isSuccessful()) {
                Response<Object, Object> body = response.body();
                if (body == null) {
                    return false;
                }
                // Unlike the other blocking calls, success here needs both an HTTP success status
                // and the body's own success flag; any other outcome, including an exception,
                // yields false.
                return body.isSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static MessageService getMessageService() {
        // Builds a MessageService proxy from NetWorkManager's Retrofit on every call; nothing is
        // cached in this class.
        return NetWorkManager.getInstance().getRetrofit().create(MessageService.class);
    }
}
