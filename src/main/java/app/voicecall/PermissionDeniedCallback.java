/*
 * An action for a VoiceCallActivity that shows the permission_defined string as a toast and then
 * calls setRecording(true) on the activity's callManager.
 */
package app.voicecall;

import app.base.action.ActionBase;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity;

public class PermissionDeniedCallback extends ActionBase {
    public final VoiceCallActivity activity;

    public PermissionDeniedCallback(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        ToastUtils2.show(activity, R.string.permission_defined);
        activity.callManager.setRecording(true);
    }
}
