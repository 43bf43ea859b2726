/*
 * Sends chat messages one at a time on a dedicated thread. enqueue wraps a message, an encryption
 * flag and a callback into a SendTask and puts it on a blocking queue. run takes tasks in order
 * and, for each, reports the start of sending and rejects media that has not been uploaded. It
 * then routes team messages through sendDirect, optionally puts encrypted content into a clone,
 * and makes a blocking Retrofit call. The caller learns the outcome only through the callback:
 * onSendResponse with a status 0 message on success, or onMessageProgress with status 2 and an
 * error code otherwise.
 */
package app.message.send;

import app.encryption.EncryptedResult;
import app.encryption.EncryptionManager;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import app.chat.message.MessageDecryptor;
import app.chat.message.SendCallback;
import app.chat.message.api.MessageApi;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import retrofit2.Call;

public class SendQueueThread extends Thread {
    public Gson gson = new Gson();
    /**
     * The queue is unbounded, so offer never fails for lack of room. Tasks are sent in the order
     * they were enqueued.
     */
    public LinkedBlockingQueue<SendTask> taskQueue = new LinkedBlockingQueue<>();

    public void enqueue(Message message, boolean isEncryption, SendCallback callback) {
        SendTask task = new SendTask(message, isEncryption, callback);
        // This returns at once, and the task is sent only when the running loop reaches it.
        taskQueue.offer(task);
    }

    @Override
    public void run() {
        super.run();
        while (true) {

            SendTask task;
            try {
                // take blocks until a task arrives. An interrupt while waiting is caught at the
                // bottom, and the loop carries on instead of exiting.
                task = taskQueue.take();

                SendCallback callback = task.getCallback();
                Message message = task.getMessage();
                // A task with a null message is dropped without any callback.
                if (message == null)
                    continue;

                if (callback != null) {
                    // Status 1 is set and reported before any network work.
                    message.setStatus(1);
                    callback.onMessageSent(message);
                }

                // Media that has not been uploaded fails at once with status 2 and code -1 and is
                // not sent. The status is changed only when there is a callback.
                if (message.isMediaMessage() && !message.isMediaUploaded()) {
                    if (callback != null) {
                        message.setStatus(2);
                        callback.onMessageProgress(message, -1);
                    }
                    continue;
                }

                // team messages use their own endpoint
                if (message.getTeamId() != 0) {
                    sendDirect(message, callback);
                    continue;
                }

                Call<Response<SendResponseBean, Object>> call;

                if (task.isEncryption()) {
                    Object content = message.getContent();
                    // The content is serialized to JSON by Gson and then encrypted. A null result
                    // fails the task with code -1.
                    String origin = gson.toJson(content);
                    EncryptedResult encrypt = EncryptionManager.getInstance().encrypt(origin);
                    if (encrypt == null) {
                        message.setStatus(2);
                        if (callback != null) {
                            callback.onMessageProgress(message, -1);
                        }
                        continue;
                    }

                    // The task fails with code -1 when clone returns something other than a
                    // Message. If clone throws CloneNotSupportedException, the catch at the bottom
                    // only prints it and no callback runs.
                    Object clone = message.clone();
                    if (!(clone instanceof Message)) {
                        message.setStatus(2);
                        if (callback != null) {
                            callback.onMessageProgress(message, -1);
                        }
                        continue;
                    }

                    // the clone carries the encrypted content, the original keeps the plain one
                    Message messageClone = (Message) clone;

                    // Both copies get the key id, so the plain original also records which key
                    // encrypted what was sent.
                    message.setSecretId(encrypt.getKeyId());
                    messageClone.setSecretId(encrypt.getKeyId());
                    messageClone.setContent(encrypt.getResult());

                    call = NetWorkManager.getInstance().getRetrofit().create(MessageApi.class).sendSecretMessage(messageClone);
                } else {
                    call = NetWorkManager.getInstance().getRetrofit().create(MessageApi.class).sendMessage(message);
                }

                Response<SendResponseBean, Object> result = new Response<>();
                // The result starts at code -1, so a non-2xx response, an empty body or an
                // IOException all end as a failure with code -1.
                result.setCode(-1);
                try {
                    retrofit2.Response<Response<SendResponseBean, Object>> response = call.execute();
                    if (response.isSuccessful() && response.body() != null) {
                        result = response.body();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    // Success needs isSuccess plus a non-null obj and message. The server's copy,
                    // not the local message, is decrypted when encryption was used, given status 0
                    // and passed on.
                    if (result.isSuccess() && result.getObj() != null && result.getObj().getMessage() != null) {
                        Message msg = result.getObj().getMessage();
                        if (task.isEncryption()) {
                            MessageDecryptor.decryptMessage(msg);
                        }
                        msg.setStatus(0);
                        callback.onSendResponse(result.getObj());
                    } else {
                        message.setStatus(2);
                        // The failure reports the server's code, or -1 when the call itself
                        // failed.
                        callback.onMessageProgress(message, result.getCode());
                    }
                }
            } catch (InterruptedException | CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a team message through its own endpoint, with the same -1 preset and the same failure
     * path. The server returns the Message directly, so it is wrapped in a new SendResponseBean
     * and the callback gets the same type as on the regular path.
     */
    public final void sendDirect(Message message, SendCallback callback) {
        Call<Response<Message, Object>> call = NetWorkManager.getInstance().getRetrofit().create(MessageApi.class)
                .sendTeamMessage(message);

        Response<Message, Object> result = new Response<>();
        result.setCode(-1);
        try {
            retrofit2.Response<Response<Message, Object>> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                result = response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (callback != null) {
            if (result.isSuccess() && result.getObj() != null) {
                Message msg = result.getObj();

                msg.setStatus(0);

                SendResponseBean sendResponseBean = new SendResponseBean();
                sendResponseBean.setMessage(msg);

                callback.onSendResponse(sendResponseBean);
            } else {
                message.setStatus(2);
                callback.onMessageProgress(message, result.getCode());
            }
        }
    }
}
