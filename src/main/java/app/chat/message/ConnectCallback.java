/*
 * Receives the result of a connection attempt: success, or an integer error code.
 */
package app.chat.message;

public interface ConnectCallback {
    void onError(int errorCode);

    void onSuccess();
}
