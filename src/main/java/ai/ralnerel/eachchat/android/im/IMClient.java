/*
 * Declares the chat client API: lifecycle (init, connect, reconnect, disconnect), sending, and
 * message retrieval for conversations, searches and teams. Methods that take a callback return at
 * once and report later. Methods that return a Response, a list or a boolean block the caller and
 * hand the result back directly, and in IMClientImpl they return null or false when the request
 * fails.
 */
package ai.ralnerel.eachchat.android.im;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.MaxSeqIdBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import app.chat.message.ConnectOptions;

import android.content.Context;

import java.util.List;

public interface IMClient {

    /**
     * Must run first: in IMClientImpl it configures the MQTT manager and creates and starts the
     * send queue that sendMessage depends on.
     */
    void init(Context context, ConnectOptions param);

    Context getContext();

    void connect(String token, IMCallback.ConnectCallback connectCallback);

    void reConnect();

    void disconnect();

    void sendMessage(Message message, boolean isEncryption, IMCallback.SendMessageCallback callback);

    void sendMediaMessage(Message message,  boolean isEncryption, IMCallback.SendMediaMessageCallback callback);

    /**
     * @param maxId 最大的id
     * @param notificationId 最大的消息id
     */
    void getMessage(long maxId, long notificationId, boolean isEncryption, IMCallback.GetMessagesCallback getMessagesCallback);

    //获取最新的群聊消息
    Response<Object, List<Message>> getTeamIncrement(int sortOrder, int perPage, long sequenceId);

    /**
     * @param conversationId 会话ID
     * @param sequenceId 消息ID
     */
    void getConversationMessage(String conversationId, long sequenceId, int perPage, boolean isEncryption, IMCallback.GetHistoryMessagesCallback getMessagesCallback);

    void searchMessages(String query, long sequenceId, int sortOrder, int perPage, IMCallback.GetHistoryMessagesCallback getMessagesCallback);
    /**
     * Blocking counterpart of searchMessages that returns only the message list instead of the
     * whole response.
     */
    List<Message> searchMessagesSync(String query, long sequenceId, int sortOrder, int perPage);

    /**
     * 获取群消息
     */
    Response<Object, List<Message>> getTeamMessage(int teamId, int sortOrder, int perPage, long mid);
    Response<Object, List<Message>> searchTeamMessage(int teamId, int sortOrder, int perPage, long mid, String query);
    Response<Object, List<Message>> getTeamFile(int teamId, int sortOrder, int perPage, long mid);
    Response<Object, List<Message>> searchTeamFile(int teamId, int sortOrder, int perPage, long mid, String query);
    boolean clearTeamHistory(int teamId);
    Response<MaxSeqIdBean, Object> initTeamChat(List<Integer> teamIds);
}
