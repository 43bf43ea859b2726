/*
 * Holds one call status report: a channel name, a status code from the constants below and a talk
 * time, with plain getters and setters. It is Serializable, so it can be written out as a
 * serialized object.
 */
package ai.ralnerel.eachchat.android.voicevideocall.model;

import java.io.Serializable;

public class VoiceVideoCallFeedback implements Serializable {

  //将要发起语音通话
  public static final int CALL_WAIT_FOR_ACCEPT = 100;
  //对方忙
  public static final int BUSY = 101;
  //对方拒绝
  public static final int DECLINE = 102;
  //通话结束
  public static final int HANG_UP = 103;
  //等待响应超时
  public static final int TIME_OUT = 104;
  public static final int ERROR_HANG_UP = 105;
  public static final int WAIT_FOR_ACCEPT = 106;
  public static final int HANG_UP_NOT_ACCEPTED = 107;
  //接听的返回值
  public static final int ACCEPT = 200;

  public String channelName;
  /**
   * Meant to hold one of the constants above, but nothing checks the range.
   */
  public int statusType;
  public int talkTime;

  public VoiceVideoCallFeedback() {
  }

  public String getChannelName() {
    return channelName;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public int getStatusType() {
    return statusType;
  }

  public void setStatusType(int statusType) {
    this.statusType = statusType;
  }


  public int getTalkTime() {
    return talkTime;
  }

  public void setTalkTime(int talkTime) {
    this.talkTime = talkTime;
  }
}
