package app.receiver;

import app.event.OfflineBean;
import app.util.MqttConnectionState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class SessionResetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MqttConnectionState.clearSession(context);
        EventBus.getDefault().post(new OfflineBean());
    }
}
