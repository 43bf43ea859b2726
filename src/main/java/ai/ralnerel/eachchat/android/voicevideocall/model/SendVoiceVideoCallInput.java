package ai.ralnerel.eachchat.android.voicevideocall.model;

import java.io.Serializable;

/**
 * The body of a call request (VoiceVideoCallService.sendVoiceVideoCall): whom to call and the
 * kind of call. Used by CallManager and VoiceVideoPresenter.
 */
public class SendVoiceVideoCallInput implements Serializable {

    public String toUserId;
    public String requestType;

    public void setToUserId(String toUserId) { this.toUserId = toUserId; }

    public void setRequestType(String requestType) { this.requestType = requestType; }
}
