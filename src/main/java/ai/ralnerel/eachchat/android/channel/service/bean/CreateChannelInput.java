/*
 * Holds a channel name, a description and two integer type codes, set only through setters; unset
 * strings stay null and both codes default to 0.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

public class CreateChannelInput {
    private String channelName;
    private String description;
    private int channelType;
    private int type;

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
