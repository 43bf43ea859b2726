package ai.ralnerel.eachchat.android.base.event.voicevideocall;

import java.io.Serializable;

/**
 * A voice or video call notice of the business server: its status, the call's channel and token, and the caller.
 */
public class AudioVideoChatNoticeValue implements Serializable {

    private int statusType;
    private String channelName;
    private String token;
    private String userAccount;

    public int getStatusType() {
        return statusType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getToken() {
        return token;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
