/*
 * Implements the message service by handing connection work to an MQTT manager, outgoing messages
 * to a send-queue thread, and history and search requests to Retrofit MessageApi proxies. init has
 * to run first: it stores the context and options, initializes the MQTT manager, and creates and
 * starts the worker that sendMessage enqueues into. Asynchronous history calls run the request on
 * a new thread and report to their callbacks on the Android main thread, while getHistoryPageSync
 * and searchTeam block the caller and return results or null.
 */
package app.chat.message;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.im.model.TeamMessageInput;
import ai.ralnerel.eachchat.android.im.mqtt.MQTTManager;

import android.content.Context;

import app.chat.message.api.MessageApi;
import app.message.send.SendQueueThread;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Call;

public class MessageServiceImpl implements MessageService {

    public Context context;
    public ConnectOptions config;

    public MQTTManager mqttManager = new MQTTManager();

    /**
     * Null until init runs, so calling sendMessage before init throws a NullPointerException.
     */
    public SendQueueThread worker;

    @Override
    public void init(Context context, ConnectOptions options) {
        this.context = context;
        this.config = options;
        mqttManager.init(context, options);
        // Each init call creates and starts a fresh worker thread.
        worker = new SendQueueThread();
        worker.start();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void connect(String token, ConnectCallback callback) {
        mqttManager.connect(token, callback);
    }

    @Override
    public void reconnect() {
        mqttManager.reconnect();
    }

    @Override
    public void disconnect() {
        mqttManager.disconnect();
    }

    @Override
    public void sendMessage(Message msg, boolean isEncryption, SendCallback callback) {
        // Sending does not happen on the caller's thread: the message, encryption flag and
        // callback are handed to the worker's queue together.
        worker.enqueue(msg, isEncryption, callback);
    }


    @Override
    public void fetchHistory(String groupId, long sequenceId, int count, final boolean isEncryption, HistoryCallback callback) {

        final Observable<Response<Object, List<Message>>> observable;
        // The flag selects the secret-chat endpoint; both endpoints take the same group id and
        // sequence id.
        if (isEncryption) {
            observable = createApi().getSecretHistory(groupId, sequenceId);
        } else {
            observable = createApi().getGroupHistory(groupId, sequenceId);
        }

        // subscribeOn places the request and the DecryptMapper step on a new thread, so decryption
        // stays off the main thread; observeOn then moves delivery to HistorySubscriber onto the
        // Android main thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(new DecryptMapper(isEncryption))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HistorySubscriber(this, callback));
    }

    /**
     * Decrypts the response's messages in place only when the response succeeded and encryption
     * was requested, then returns that same response object; in every other case the response
     * passes through unchanged. Called by DecryptMapper inside the fetchHistory stream.
     */
    public static Response decryptHistory(boolean isEncryption, Response response) throws Exception {
        if (response.isSuccess() && isEncryption) {
            List<Message> messages = (List<Message>) response.getResults();
            MessageDecryptor.decryptAll(messages);
        }
        return response;
    }


    @Override
    public void loadHistoryPage(String groupId, long sequence, int preNumber, int backNumber, HistoryCallback callback) {
        // Unlike fetchHistory there is no decryption step, so messages reach SequenceSubscriber
        // exactly as the server sent them.
        createApi().getHistoryPage(groupId, sequence, preNumber, backNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SequenceSubscriber(this, callback));
    }


    @Override
    public List<Message> getHistoryPageSync(String groupId, long sequence, int preNumber, int backNumber) {
        Call<Response<Object, List<Message>>> call = createApi().fetchHistoryPage(groupId, sequence, preNumber, backNumber);
        try {
            // call.execute blocks the calling thread until the HTTP exchange completes.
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
        // Null covers a non-2xx status, a missing body and any exception during execution or
        // parsing, so callers cannot tell these cases apart.
        return null;
    }

    @Override
    public Response<Object, List<Message>> searchTeam(int teamId, int sortOrder, int perPage, long sequenceId, String keyword) {
        TeamMessageInput body = new TeamMessageInput();
        body.setPerPage(perPage);
        body.setSequenceId(sequenceId);
        body.setSortOrder(sortOrder);
        body.setTeamId(teamId);
        body.setKeyword(keyword);
        Call<Response<Object, List<Message>>> call = createApi().searchTeamMessages(body);
        try {
            retrofit2.Response<Response<Object, List<Message>>> response = call.execute();
            // The whole wrapper response is returned rather than its results list, leaving its own
            // success flag for the caller to inspect.
            if (response.isSuccessful()) {
                Response<Object, List<Message>> obj = response.body();
                if (obj == null) {
                    return null;
                }
                return obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MessageApi createApi() {
        // Builds a new MessageApi proxy from the network manager's Retrofit instance on every
        // call.
        return NetWorkManager.getInstance().getRetrofit().create(MessageApi.class);
    }

}
