package app.core.lib.android.call;

import ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The system closes its dialogs when the home or recent-apps key is pressed; these keys reach no
 * onKeyDown, so here they take the call to the float window as the back key does.
 */
public class CloseSystemDialogsReceiver extends BroadcastReceiver {
    public final VoiceCallActivity activity;

    public CloseSystemDialogsReceiver(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            activity.startFloatDialog();
        }
    }
}
