/*
 * Maps a message's content type code to its menu handler and returns a new instance on each call.
 * Codes 101, 102, 103, 105, 106 and 109 have dedicated handlers. Any other code, for example 104,
 * gets DefaultOperation, whose menu offers only delete.
 */
package app.chat.menu;

import ai.ralnerel.eachchat.android.im.model.Message;

public class OperationFactory {

    // Picks the menu handler by the message's content type code
    public static MessageOperation create(Message message) {
        if (message.getMsgContentType() == 101) {
            return new TextOperation();
        } else if (message.getMsgContentType() == 103) {
            return new CollectOperation();
        } else if (message.getMsgContentType() == 102) {
            return new FileOperation();
        } else if (message.getMsgContentType() == 105) {
            return new SpeakerOperation();
        } else if (message.getMsgContentType() == 106) {
            return new ForwardOperation();
        } else if (message.getMsgContentType() == 109) {
            return new TopicOperation();
        }
        return new DefaultOperation();
    }
}
