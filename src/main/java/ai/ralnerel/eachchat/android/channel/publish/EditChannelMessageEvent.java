/*
 * Carries a message as an event; EditMessageActivity posts one on EventBus with the server's reply
 * after a successful edit.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;

public class EditChannelMessageEvent {
    private PublishMessage message;

    public EditChannelMessageEvent(PublishMessage message) {
        this.message = message;
    }

    public PublishMessage getMessage() {
        return message;
    }
}
