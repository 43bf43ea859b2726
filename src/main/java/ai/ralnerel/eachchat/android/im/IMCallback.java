/*
 * Groups the callback interfaces through which IMClient reports its results: connection outcome,
 * send storage and result, and the results of sync and history queries. Each failure path carries
 * an int code, and IMClientImpl passes -1 in every onError call it makes.
 */
package ai.ralnerel.eachchat.android.im;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.MaxSeqIdBean;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.im.model.SyncMessageBean;

import java.util.List;

public class IMCallback {

    public interface ConnectCallback extends app.chat.message.ConnectCallback {
        void onSuccess();

        void onError(int code);
    }

    public interface SendMessageCallback {
        void onStore(Message response);

        void onSuccess(SendResponseBean resp);

        void onError(Message message, int code);
    }

    /**
     * Adds upload progress on top of the plain send callbacks, so one object can serve both kinds
     * of send.
     */
    public interface SendMediaMessageCallback extends SendMessageCallback {
        void onProgress(Message message, int progress);
    }

    public interface GetMessagesCallback {
        void onSuccess(Response<MaxSeqIdBean, List<SyncMessageBean>> resp);

        void onError(int code);
    }

    public interface GetHistoryMessagesCallback {
        void onSuccess(Response<Object, List<Message>> resp);

        void onError(int code);
    }
}
