/*
 * An action that shows the call manager's loading state. Only when the activity's callType is 101
 * does it also show the caller info for its userId, labelled "video" for a VideoCallActivity and
 * "audio" otherwise.
 */
package app.voicecall;

import app.base.action.ActionBase;

import ai.ralnerel.eachchat.android.voicevideocall.VideoCallActivity;
import ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity;

public class PermissionGrantedCallback extends ActionBase {
    public final VoiceCallActivity activity;

    public PermissionGrantedCallback(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.callManager.showLoading();
        if (activity.callType == 101) {
            activity.callManager.showCallerInfo(activity.userId, activity instanceof VideoCallActivity ? "video" : "audio");
        }
    }
}
