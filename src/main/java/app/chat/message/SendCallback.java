/*
 * Reports a queued message's send progress as an integer, its completion, and the server's send
 * response.
 */
package app.chat.message;

import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.Message;

public interface SendCallback {
    void onMessageProgress(Message message, int progress);

    void onMessageSent(Message message);

    void onSendResponse(SendResponseBean response);
}
