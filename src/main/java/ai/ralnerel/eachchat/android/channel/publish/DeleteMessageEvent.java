/*
 * Holds one PublishMessage so it can be passed around as an event object, returned by getMessage.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;

public class DeleteMessageEvent {
    private PublishMessage message;

    public DeleteMessageEvent(PublishMessage message) {
        this.message = message;
    }

    public PublishMessage getMessage() {
        return message;
    }
}
