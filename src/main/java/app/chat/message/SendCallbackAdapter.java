/*
 * Extends SendCallback without adding methods, so it declares the same three callbacks.
 */
package app.chat.message;

public interface SendCallbackAdapter extends SendCallback {
}
