/*
 * Request body for editing a published message: the channel id and timeline id name the message,
 * and content replaces its body.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

import java.io.Serializable;

public class EditMessageInput implements Serializable {
    /**
     * Typed as Object so that whatever content shape the message needs is serialized as given.
     */
    private Object content;
    private String channelId;
    private String timelineId;

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
