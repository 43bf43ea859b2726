/*
 * Sends chat messages one at a time on its own thread: addTask queues a SendMessageTask, and run
 * takes tasks in order, calls the Retrofit MessageService synchronously and reports through the
 * task's callback. When there is a callback, each message first goes to onStore with status 1;
 * failures set status 2 on the local message and call onError, while successes set status 0 on the
 * server's copy and call onSuccess. Team messages take a separate path, and other messages can be
 * encrypted by cloning them and putting ciphertext in the clone. Tasks are processed only after
 * the thread is started.
 */
package ai.ralnerel.eachchat.android.im.send;

import app.encryption.EncryptionManager;
import app.encryption.EncryptedResult;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.IMCallback;
import ai.ralnerel.eachchat.android.im.MessageDecryptUtils;
import ai.ralnerel.eachchat.android.im.http.MessageService;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import retrofit2.Call;

public class SenderManager extends Thread {
    /**
     * Unbounded queue shared by addTask callers and the sender thread, and take blocks the thread
     * while it is empty.
     */
    private LinkedBlockingQueue<SendMessageTask> queue = new LinkedBlockingQueue<>();
    private Gson gson = new Gson();

    /**
     * Callable from any thread, since offer on an unbounded LinkedBlockingQueue does not block.
     */
    public void addTask(Message message, boolean isEncryption, IMCallback.SendMessageCallback callback) {
        SendMessageTask task = new SendMessageTask(message, isEncryption, callback);
        queue.offer(task);
    }

    @Override
    public void run() {
        super.run();
        while (true) {
            SendMessageTask task;
            try {
                task = queue.take();
                Call<Response<SendResponseBean, Object>> call = null;
                IMCallback.SendMessageCallback callback = task.getCallback();
                Message message = task.getMessage();
                // A task with a null message is dropped without calling its callback.
                if (message == null) {
                    continue;
                }
                if (callback != null) {
                    // Status 1 is set before onStore, and the later paths move it to 0 on the
                    // server copy or 2 on this message.
                    message.setStatus(1);
                    callback.onStore(message);
                }
                //media文件需要先上传文件
                if (message.isMediaMessage() && !message.isMediaUploaded()) {
                    // A media message whose file is not yet uploaded fails at once with code -1
                    // and is never sent.
                    if (callback != null) {
                        message.setStatus(2);
                        callback.onError(message, -1);
                    }
                    continue;
                }
                // Any non-zero team id goes to sendTeamMessage, skipping encryption even when the
                // task asks for it.
                if (message.getTeamId() != 0) {
                    sendTeamMessage(message, callback);
                    continue;
                }
                if (task.isEncryption()) {
                    Object content = message.getContent();
                    // Only the content is serialized and encrypted, and the other fields travel
                    // unchanged on the clone.
                    String src = gson.toJson(content);
                    EncryptedResult result = EncryptionManager.getInstance().encrypt(src);
                    // A null encryption result fails with code -1, and the status is set even when
                    // there is no callback.
                    if (result == null) {
                        message.setStatus(2);
                        if (callback != null) callback.onError(message, -1);
                        continue;
                    }
                    // Ciphertext is set on the clone rather than on message, while the key id goes
                    // on both; a clone that is not a Message fails with code -1.
                    Object obj = message.clone();
                    if (!(obj instanceof Message)) {
                        message.setStatus(2);
                        if (callback != null) callback.onError(message, -1);
                        continue;
                    }
                    Message secretMessage = (Message) obj;
                    message.setSecretId(result.getKeyId());
                    secretMessage.setSecretId(result.getKeyId());
                    secretMessage.setContent(result.getResult());
                    call = NetWorkManager.getInstance().getRetrofit().create(MessageService.class).sendEncryptionSync(secretMessage);
                } else {
                    call = NetWorkManager.getInstance().getRetrofit().create(MessageService.class).sendSync(message);
                }
                // It starts at code -1, so a network exception or an unsuccessful or empty HTTP
                // reply reaches onError with -1.
                Response<SendResponseBean, Object> responseBean = new Response<>();
                responseBean.setCode(-1);
                try {
                    retrofit2.Response<Response<SendResponseBean, Object>> response = call.execute();
                    if (response.isSuccessful() && response.body() != null) {
                        responseBean = response.body();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    // Success also needs a SendResponseBean holding a message, and otherwise the
                    // original message fails with the response code.
                    if (responseBean.isSuccess() && responseBean.getObj() != null && responseBean.getObj().getMessage() != null) {
                        Message msg = responseBean.getObj().getMessage();
                        if (task.isEncryption()) {
                            // The server's copy of an encrypted message is decrypted before the
                            // callback sees it.
                            MessageDecryptUtils.decryptMessage(msg);
                        }
                        msg.setStatus(0);
                        callback.onSuccess(responseBean.getObj());
                    } else {
                        // The local message, not a server copy, is reported back with status 2.
                        message.setStatus(2);
                        callback.onError(message, responseBean.getCode());
                    }
                }
            } catch (InterruptedException | CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a team message synchronously on the sender thread and reports like the main path, with
     * code -1 when the call fails or returns no body.
     */
    private void sendTeamMessage(Message message, IMCallback.SendMessageCallback callback) {
        Call<Response<Message, Object>> call = NetWorkManager.getInstance().getRetrofit().create(MessageService.class).sendTeamSync(message);
        Response<Message, Object> responseBean = new Response<>();
        responseBean.setCode(-1);
        try {
            retrofit2.Response<Response<Message, Object>> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                responseBean = response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (callback != null) {
            if (responseBean.isSuccess() && responseBean.getObj() != null) {
                Message msg = responseBean.getObj();
                msg.setStatus(0);
                // Wraps the returned Message in a SendResponseBean so onSuccess gets the same type
                // on both paths.
                SendResponseBean bean = new SendResponseBean();
                bean.setMessage(msg);
                callback.onSuccess(bean);
            } else {
                message.setStatus(2);
                callback.onError(message, responseBean.getCode());
            }
        }
    }
}
