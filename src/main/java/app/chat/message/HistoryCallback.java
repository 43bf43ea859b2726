/*
 * Receives a history request's outcome: the successful response carrying a message list, or an
 * error code.
 */
package app.chat.message;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

public interface HistoryCallback {
    void onError(int errorCode);

    void onResponse(Response<Object, List<Message>> response);
}
