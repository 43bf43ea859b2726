/*
 * Picks the menu strategy from the message content type; each call creates a new instance, and
 * none holds state.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

import ai.ralnerel.eachchat.android.im.model.Message;

public class MenuManager {

    public static MenuOperation getOperation(Message message) {
        MenuOperation operation;
        // 101 maps to TextMessageOperation, 102 to Image, 103 to File, 105 to Voice, 106 to
        // Combine and 109 to Topic; any other code, e.g. 104, falls to UnknowMessageOperation.
        if (message.getMsgContentType() == 101) {
            operation = new TextMessageOperation();
        } else if (message.getMsgContentType() == 103) {
            operation = new FileMessageOperation();
        } else if (message.getMsgContentType() == 102) {
            operation = new ImageMessageOperation();
        } else if (message.getMsgContentType() == 105) {
            operation = new VoiceMessageOperation();
        } else if (message.getMsgContentType() == 106) {
            operation = new CombineMessageOperation();
        } else if (message.getMsgContentType() == 109) {
            operation = new TopicMessageOperation();
        } else {
            operation = new UnknowMessageOperation();
        }

        return operation;
    }
}
