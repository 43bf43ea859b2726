/*
 * Defines the chat messaging entry points: setup with a context and connection options, the
 * connection lifecycle, queued sending, and history and team-search retrieval. Asynchronous
 * methods report through ConnectCallback, SendCallback or HistoryCallback, while
 * getHistoryPageSync and searchTeam return their results directly.
 */
package app.chat.message;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;

import java.util.List;

public interface MessageService {
    void connect(String token, ConnectCallback connectCallback);

    void disconnect();

    void fetchHistory(String groupId, long sequenceId, int count, boolean isEncryption, HistoryCallback callback);

    Context getContext();

    List<Message> getHistoryPageSync(String groupId, long sequenceId, int preNumber, int backNumber);

    /**
     * In the implementation this must run before connect or sendMessage, since it configures the
     * MQTT manager and starts the send worker.
     */
    void init(Context context, ConnectOptions connectOptions);

    void loadHistoryPage(String groupId, long sequenceId, int preNumber, int backNumber, HistoryCallback callback);

    void reconnect();

    Response<Object, List<Message>> searchTeam(int teamId, int sortOrder, int perPage, long sequenceId, String keyword);

    void sendMessage(Message msg, boolean isEncryption, SendCallback callback);
}
