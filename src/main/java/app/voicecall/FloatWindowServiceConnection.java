/*
 * Links a VoiceCallActivity to FloatVideoWindowService. On connection it stores the service on the
 * activity and hands it the activity's callManager as presenter. It pushes the call duration to
 * the service only when that duration is above -1.
 */
package app.voicecall;

import ai.ralnerel.eachchat.android.voicevideocall.VoiceCallActivity;
import ai.ralnerel.eachchat.android.voicevideocall.service.FloatVideoWindowService;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class FloatWindowServiceConnection implements ServiceConnection {
    public final VoiceCallActivity activity;

    public FloatWindowServiceConnection(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        FloatVideoWindowService.ServiceBinder b = (FloatVideoWindowService.ServiceBinder) service;
        activity.floatVideoService = b.getService();
        activity.floatVideoService.setPresenter(activity.callManager);
        if (activity.callManager.getDuration() > -1) {
            activity.floatVideoService.updateDuration(activity.callManager.getDuration());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // On disconnection the service reference and the serviceBound flag are both reset; this
        // class only ever sets the flag to false.
        activity.serviceBound = false;
        activity.floatVideoService = null;
    }
}
