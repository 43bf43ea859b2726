/*
 * Holds one channel id given at construction; with no setter, the id cannot change afterwards.
 */
package ai.ralnerel.eachchat.android.channel.event;

public class UpdateChannelMsgEvent {

    private String channelId;

    public UpdateChannelMsgEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
