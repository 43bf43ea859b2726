/*
 * Screen-side contract a call presenter drives: closing, showing duration, caller info and call
 * details, ringing and loading states, and toggling camera, microphone, mute, speaker and
 * recording.
 */
package app.call;

import app.backup.prefs.Marker;

import android.widget.TextView;

public interface CallView extends Marker {
	void close();


	/** 主界面显示相关 */
	void showDuration(TextView textView, long duration);
	long getDuration();

	void onRinging();
	void setCameraEnabled(boolean isEnable);
	void setMuted(boolean isOn);
	void setMicEnabled(boolean isEnable);
	void setSpeaker(boolean isOn);
	void switchCamera();
	void setRecording(boolean isRecording);

	void showCallerInfo(String username, String avatar);
	void showLoading();

	/** 视频通话相关信息 */
	void showCallInfoDetail(String callTyp, String webRtcMode, String codecBase64);

}
