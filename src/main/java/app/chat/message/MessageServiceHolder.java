/*
 * Lazily creates a MessageServiceImpl on the first getInstance call and returns that same object
 * afterwards unless the public field is reassigned.
 */
package app.chat.message;

public class MessageServiceHolder {
    public static MessageService instance;

    public static MessageService getInstance() {
        if (instance == null) {
            instance = new MessageServiceImpl();
        }
        return instance;
    }
}
